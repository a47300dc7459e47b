/*
 * Reuses the power contrast screen for a fixed line and a start-to-end range taken from the
 * intent, with the line and time labels no longer clickable.
 */
package com.lordevo.inspection.ui.pcm.company.all_device_power_contrast;

/**
 * 从告警/申报详情进入的用电对比：产线固定为告警的产线，时间为告警开始到结束（未结束到当前）。
 */
public class FromDetailAllDevicePowerContrastActivity extends AllDevicePowerContrastActivity {

    String startTime;
    String endTime;

    @Override
    protected void initData() {
        companyId = getIntent().getStringExtra("companyId");
        lineId = getIntent().getStringExtra("lineId");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        tvLineName.setText(getIntent().getStringExtra("lineName"));
        tvTime.setText(startTime + "~" + endTime);
        tvLineName.setOnClickListener(null);
        tvTime.setOnClickListener(null);
        loadPower();
    }

    @Override
    protected void loadPower() {
        presenter.loadPowerTime(lineId, startTime, endTime, null);
    }
}
