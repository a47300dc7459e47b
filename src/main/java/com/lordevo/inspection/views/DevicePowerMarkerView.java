/*
 * Chart marker for a power curve: for the highlighted entry it looks up the record at the entry's
 * x and shows its time and its power in kw, and it sits centred above the point.
 */
package com.lordevo.inspection.views;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.DeviceRunTimePowerList;
import com.lordevo.inspection.util.KeyboardUtils;

import java.util.List;

/**
 * 设备功率曲线的点击标记：显示点中位置的时间和功率
 */
public class DevicePowerMarkerView extends MarkerView {

    private final List<DeviceRunTimePowerList.DeviceRunTimePower> powers;
    private final TextView timeView;
    private final TextView powerView;

    public DevicePowerMarkerView(Context context, List<DeviceRunTimePowerList.DeviceRunTimePower> powers) {
        super(context, R.layout.marker_view_all_device_power);
        this.powers = powers;
        timeView = findViewById(R.id.tv_x);
        powerView = findViewById(R.id.tv_y);
        // tv_z is not used by this marker, so it is hidden once at construction.
        findViewById(R.id.tv_z).setVisibility(GONE);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = (int) e.getX();
        // An x outside the list leaves the previous text in place instead of clearing it.
        if (index >= 0 && index < powers.size()) {
            timeView.setText(powers.get(index).getMD_HM());
            // Power goes through KeyboardUtils.formatDouble before the label and unit are added.
            powerView.setText("功率:" + KeyboardUtils.formatDouble(powers.get(index).getPower()) + "kw");
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
