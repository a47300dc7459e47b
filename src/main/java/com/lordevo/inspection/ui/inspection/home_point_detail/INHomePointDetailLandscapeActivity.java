/*
 * Runs the parent's view setup, then points checkDetailClass at the landscape check-detail screen
 * instead.
 */
package com.lordevo.inspection.ui.inspection.home_point_detail;

/**
 * 巡检点详情（横屏，从横屏平面图打开）：与 INHomePointDetailActivity 相同，记录打开横屏的巡检详情
 */
public class INHomePointDetailLandscapeActivity extends INHomePointDetailActivity {

    @Override
    protected void initView() {
        super.initView();
        checkDetailClass = INPointCheckDetailLandcapeActivity.class;
    }
}
