/*
 * Single-point detail screen that inflates its layout, sets up the toolbar and a top view, and has
 * no presenter.
 */
package com.lordevo.inspection.ui.inspection.start_inspection.single_point_detail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.R;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.views.ImageTagLayout;

/**
 * 名称:单点详情
 */
public class SinglePointDetailActivity extends BaseActivity{
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_point_name1) TextView tvPointName1;
    @BindView(R.id.tv_use_time) TextView tvUseTime;
    @BindView(R.id.iv_tag) ImageTagLayout ivTag;
    @BindView(R.id.tv_point_name2) TextView tvPointName2;
    @BindView(R.id.tv_feedback_err) TextView tvFeedbackErr;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_single_point_detail;
    }

    @Override
    protected void initView() {
        // Relies on the toolbar field already being bound when initView runs.
        initToolbar(toolbar);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so the base class gets no presenter for this screen.
        return null;
    }

    @Override
    protected boolean hasTopView() {
        return true;
    }

    @Override
    protected int getTopViewId() {
        // Used because hasTopView returns true; R.id.view_top must exist in the layout.
        return R.id.view_top;
    }
    /**
     * Registers clicks on five ids. Three of them (rl_img_wj, rl_img_site, rl_video_site) have no
     * field and exist here only as click targets. All five must be present in
     * ac_in_single_point_detail, or binding throws.
     */
    @OnClick({R.id.tv_point_name1,R.id.tv_feedback_err,R.id.rl_img_wj,R.id.rl_img_site,R.id.rl_video_site})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_point_name1:
                break;
            case R.id.tv_feedback_err:
                break;
            case R.id.rl_img_wj:
                break;
            case R.id.rl_img_site:
                break;
            case R.id.rl_video_site:
                break;
        }
    }
}
