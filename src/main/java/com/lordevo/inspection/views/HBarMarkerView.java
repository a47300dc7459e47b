/*
 * Acts as an invisible marker for a horizontal bar chart: draw only logs, so nothing appears, and
 * each refreshContent passes the highlighted entry's x, cast to int, to an optional listener.
 */
package com.lordevo.inspection.views;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.norvabex.baselib.utils.LogUtils;

import java.util.List;

public class HBarMarkerView extends MarkerView {
    public static final int arrowWidth = 20;
    private static final float arrowHeight = 10;
    private static final float strokeWidth = 3;
    TextView labelView;
    TextView valueView;
    List<GetLineDeviceStatusData.DeviceStatus> devices;
    private OnTouchChartListener touchListener;

    public HBarMarkerView(Context context, List<GetLineDeviceStatusData.DeviceStatus> devices) {
        super(context, R.layout.marker_view_hbar_touch);
        this.devices = devices;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        LogUtils.log("----draw");
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        LogUtils.log("----getOffsetForDrawingAtPoint");
        return getOffset();
    }

    /**
     * The listener is called before super.refreshContent; with no listener set, the selection is
     * only logged.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        LogUtils.log("refreshContent------highlight=" + highlight.toString() + ",e" + e.toString());
        if (touchListener != null) {
            touchListener.onPointSelected((int) e.getX());
        }
        super.refreshContent(e, highlight);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnTouchChartListener(OnTouchChartListener onTouchChartListener) {
        touchListener = onTouchChartListener;
    }

    /**
     * Receives the entry's x value truncated toward zero by the int cast.
     */
    public interface OnTouchChartListener {
        void onPointSelected(int index);
    }
}
