/*
 * Lets the user pick one of two industries passed in the "industries" extra, then stores the
 * chosen industry code on AppContext and opens EPBMainActivity. initData fills the two labels only
 * when the list has exactly two entries. Taps on the two rows set selectedIndex and swap the
 * selected and unselected circle icons. The OK button does nothing until a row has been chosen.
 */
package com.lordevo.inspection.ui.common.select_hy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.Token;
import com.lordevo.inspection.ui.pcm.main.EPBMainActivity;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;

import java.util.List;

public class SelectHYActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_select_my)
    ImageView iv_select_my;
    @BindView(R.id.iv_select_qt)
    ImageView iv_select_qt;
    @BindView(R.id.tv_name1)
    TextView tv_name1;
    @BindView(R.id.tv_name2)
    TextView tv_name2;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    private List<Token.HYIndustries> hyIndustries;
    /**
     * Holds -1 until a row is tapped, then 0 for the first row or 1 for the second; while it is -1
     * the OK branch returns early.
     */
    private int selectedIndex =-1;
    @Override
    protected void initView() {
        initToolbar(toolbar);
    }

    @Override
    protected void initData() {
        // Unchecked cast of the serialized extra; a null list or one of any size other than two
        // leaves both labels unset.
        hyIndustries = (List<Token.HYIndustries>) getIntent().getSerializableExtra("industries");
        if (hyIndustries!=null&&hyIndustries.size()==2){
            tv_name1.setText(hyIndustries.get(0).getIndustryDesc());
            tv_name2.setText(hyIndustries.get(1).getIndustryDesc());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_select_hy;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @OnClick({R.id.ll_my, R.id.ll_qt,R.id.btn_ok})
    public void onViewClicked(View view) {
        // Taps rejected by isFastClick are dropped before selectedIndex or any icon changes.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.ll_my:
                selectedIndex = 0;
                iv_select_my.setImageResource(R.mipmap.ic_select_cricle_s);
                iv_select_qt.setImageResource(R.mipmap.ic_select_cricle_n);
                btn_ok.setBackgroundResource(R.drawable.shape_blue_bg_2r);
                break;
            case R.id.ll_qt:
                selectedIndex = 1;
                iv_select_my.setImageResource(R.mipmap.ic_select_cricle_n);
                iv_select_qt.setImageResource(R.mipmap.ic_select_cricle_s);
                btn_ok.setBackgroundResource(R.drawable.shape_blue_bg_2r);
                break;
            case R.id.btn_ok:
                if(selectedIndex==-1){
                    return;
                }
                String industryId = "-";
                // The index is only used against the list when the list has exactly two entries.
                // For example, with two entries and selectedIndex 1, the second entry's code is
                // used. With no usable list, index 0 gives "C99" and index 1 keeps "-".
                if (hyIndustries!=null&&hyIndustries.size()==2){
                    industryId = hyIndustries.get(selectedIndex).getIndustryCode();
                }else if(selectedIndex==0){
                    industryId = "C99";
                }
                //进入首页
                AppContext.getInstance().setIndustryCode(industryId);
                openActivity(EPBMainActivity.class);
                finish();
                break;
        }
    }
}
