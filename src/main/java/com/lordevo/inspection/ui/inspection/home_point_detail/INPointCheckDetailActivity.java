package com.lordevo.inspection.ui.inspection.home_point_detail;

/**
 * 巡检点的一次巡检详情（竖屏）：与横屏的 INPointCheckDetailLandcapeActivity 相同，视图由它的绑定取得
 */
public class INPointCheckDetailActivity extends INPointCheckDetailLandcapeActivity {
}
