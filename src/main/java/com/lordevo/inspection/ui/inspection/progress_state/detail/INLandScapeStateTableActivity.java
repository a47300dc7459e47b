/*
 * Reuses the state table screen in landscape: after the parent's setup it points the point-detail
 * target at the landscape detail screen and hides the landscape entry.
 */
package com.lordevo.inspection.ui.inspection.progress_state.detail;

import android.view.View;

import com.lordevo.inspection.ui.inspection.home_point_detail.INPointCheckDetailLandcapeActivity;

/**
 * 工作进度状态表（横屏）：与 INStateTableActivity 相同的表格（同样的 extras），点位巡检详情也以横屏打开
 */
public class INLandScapeStateTableActivity extends INStateTableActivity {

    @Override
    protected void initView() {
        super.initView();
        pointCheckDetailClass = INPointCheckDetailLandcapeActivity.class;
        // 已是横屏，不再显示横屏入口
        tvLandscape.setVisibility(View.GONE);
    }
}
