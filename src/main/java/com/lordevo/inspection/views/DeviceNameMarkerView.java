/*
 * Marker for a stacked bar chart of devices: when a segment is highlighted it shows the name of
 * that bar's device and, if known, the status of the tapped segment with a matching dot. The chart
 * library calls refreshContent before drawing the marker, and getOffset places it centred above
 * the touch point.
 */
package com.lordevo.inspection.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;

import java.util.List;
import java.util.Map;

/**
 * 条形图点击标记：显示点中条目的设备名，以及点中分段的状态
 */
public class DeviceNameMarkerView extends MarkerView {

    private final List<GetLineDeviceStatusData.DeviceStatus> devices;
    /**
     * 分段下标 → 状态：0 关机，1 正常，2 故障，3 停机，4 离线
     */
    private final Map<Integer, Integer> statusMap;
    private final TextView nameView;
    private final TextView statusView;
    private final LinearLayout statusLayout;
    private final View pointView;

    public DeviceNameMarkerView(Context context, List<GetLineDeviceStatusData.DeviceStatus> devices, Map<Integer, Integer> statusMap) {
        super(context, R.layout.marker_view_hbar_device_name_status);
        this.devices = devices;
        this.statusMap = statusMap;
        nameView = findViewById(R.id.tv_name);
        statusView = findViewById(R.id.tv_status);
        statusLayout = findViewById(R.id.ll_status);
        pointView = findViewById(R.id.view_point);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's x is used as the device's position in devices; an out-of-range index shows
        // an empty name instead of throwing.
        int index = (int) e.getX();
        nameView.setText(index >= 0 && index < devices.size() ? devices.get(index).getEquipName() : "");
        // getStackIndex is negative for a highlight that is not on a stacked segment, so such
        // highlights fall back to segment 0; a null map or a missing key hides the status row.
        Integer status = statusMap == null ? null : statusMap.get(Math.max(highlight.getStackIndex(), 0));
        // Only codes 0–4 have labels and dots; any other code hides the row instead of indexing
        // past the arrays.
        if (status == null || status < 0 || status > 4) {
            statusLayout.setVisibility(GONE);
        } else {
            statusLayout.setVisibility(VISIBLE);
            // The label and dot arrays follow the status-code order, e.g. status 2 shows the third
            // label with shape_gz_point.
            statusView.setText(new String[]{"关机", "正常", "故障", "停机", "离线"}[status]);
            pointView.setBackgroundResource(new int[]{R.drawable.shape_gj_point, R.drawable.shape_kj_point,
                    R.drawable.shape_gz_point, R.drawable.shape_yc_point, R.drawable.shape_wsj_point}[status]);
        }
        // The base MarkerView measures and lays out in refreshContent, so calling it after setting
        // the text sizes the marker to the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting by minus half the width and minus the full height puts the marker's bottom
        // centre on the highlighted point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
