/*
 * Lets the user switch between two subsystems and then opens that subsystem's home screen. The
 * "status" intent extra marks the subsystem already in use: 1 marks the card_yd side and any other
 * value except -1 marks the card_xj side. Tapping the card already in use just closes the screen.
 * Otherwise the choice is stored under SYS_STATUS (1 or 2), event 4149 is posted, the home screen
 * is opened and this screen finishes. SplashActivity reads SYS_STATUS back on the next launch to
 * pick the same home screen.
 */
package com.lordevo.inspection.ui.common.select_sys;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.inspection.main.InspectionMainActivity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;
import com.lordevo.inspection.ui.pcm.main.EPBMainActivity;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.SpUtils;

public class SelectSysActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_xj_yd)
    ImageView ivXjYd;
    @BindView(R.id.iv_xj_dq)
    ImageView ivXjDq;
    /**
     * Holds the "status" extra read in initData; it stays -1 when there are no system resources,
     * so neither card counts as the one already in use.
     */
    int status = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_select_sys;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isTopBarEnabled() {
        return true;
    }


    @Override
    protected void initView() {
        initToolbar(toolbar);
    }

    @Override
    protected void initData() {
        // With no system resources in AppContext, both markers are hidden and the "status" extra
        // is never read.
        if (AppContext.getInstance().getSystemResources() == null) {
            ivXjYd.setVisibility(View.INVISIBLE);
            ivXjDq.setVisibility(View.INVISIBLE);
        } else {
            status = getIntent().getIntExtra("status", -1);
            // Only ivXjYd or ivXjDq is made visible here, never both; status 1 picks ivXjYd and
            // any other value except -1 picks ivXjDq.
            if (status != -1) {
                if (status == 1) {
                    ivXjYd.setVisibility(View.VISIBLE);
                } else {
                    ivXjDq.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.card_yd, R.id.card_xj})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped here, on top of the debouncing listener the view binding
        // installs.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.card_yd:
                // Status 1 means this subsystem is already showing, so closing the screen returns
                // to it.
                if (status == 1) {
                    finish();
                } else {
                    int type = AppContext.getInstance().getTokenInfo().getType();
                    // Token types 1–3 go to EPBMainActivity and types 4–5 go to
                    // CompanyMainActivity; both store SYS_STATUS 1. Any other type matches neither
                    // branch, so the tap does nothing and the screen stays open.
                    if (type == 1 || type == 2 || type == 3) {
                        SpUtils.put(this, "SYS_STATUS", 1);
                        EventHelper.postThrottled(4149);
                        openActivity(EPBMainActivity.class);
                        finish();
                    } else if (type == 4 || type == 5) {
                        SpUtils.put(this, "SYS_STATUS", 1);
                        EventHelper.postThrottled(4149);
                        openActivity(CompanyMainActivity.class);
                        finish();
                    }
                }
                break;
            case R.id.card_xj:
                if (status == 2) {
                    finish();
                } else {
                    // No token-type check is made on this side; every user who reaches this branch
                    // stores SYS_STATUS 2 and gets InspectionMainActivity.
                    SpUtils.put(this, "SYS_STATUS", 2);
                    EventHelper.postThrottled(4149);
                    openActivity(InspectionMainActivity.class);
                    finish();
                }
                break;
        }
    }
}
