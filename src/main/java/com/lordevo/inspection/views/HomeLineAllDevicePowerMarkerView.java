/*
 * Shows a callout for a point on a multi-line power chart: the name of the device owning the line,
 * the point's y value as power in kw, and the device's run limit when it has one. In value mode it
 * hides the name and limit rows and shows only the y value. getOffsetForDrawingAtPoint picks above
 * or below the point and a left shift, and draw paints a bordered box with an arrow at that spot
 * and then the layout. The three constructors inflate the same layout and differ only in the flags
 * they set.
 */
package com.lordevo.inspection.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class HomeLineAllDevicePowerMarkerView extends MarkerView {
    public static final int arrowWidth = 20;
    private static final float arrowHeight = 10;
    private static final float strokeWidth = 3;
    private static final float arrowHalf = 10;
    TextView nameView;
    TextView valueView;
    TextView limitView;
    /**
     * Indexed by the highlight's data set index, so the list order must match the order of data
     * sets in the chart for names and limits to match their lines.
     */
    List<GetLineDeviceStatusData.DeviceStatus> devices;
    boolean showAll = true;
    /**
     * When true, refreshContent shows only the y value; it is set only by the three- and
     * four-argument constructors.
     */
    boolean valueMode = false;

    /**
     * Leaves valueMode false, so markers built this way show the device name, power and limit.
     */
    public HomeLineAllDevicePowerMarkerView(Context context, List<GetLineDeviceStatusData.DeviceStatus> devices) {
        super(context, R.layout.marker_view_all_device_power);
        nameView = findViewById(R.id.tv_x);
        valueView = findViewById(R.id.tv_y);
        limitView = findViewById(R.id.tv_z);
        this.devices = devices;
        showAll = true;
    }

    /**
     * Paints the fill and then the border on one path, translates to the box's corner and draws
     * the layout; restoring the save count undoes that translation.
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Paint borderPaint = new Paint();
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        borderPaint.setColor(Color.parseColor("#EEEBEE"));
        Paint glowPaint = new Paint();
        glowPaint.setStrokeWidth(arrowHalf);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setColor(Color.parseColor("#FCF9FC"));
        Paint fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        ViewGroup activity = getChartView();

        float width = getWidth();
        float height = getHeight();
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        Path mClickLine = new Path();
        // Near the top of the chart the box opens below the point with the arrow on its top edge;
        // lower points get the box above with the arrow on its bottom edge.
        if (posY < height + arrowWidth) {
            // 上方绘制箭头
            mClickLine = new Path();
            mClickLine.moveTo(0, 0);
            if (posX > activity.getWidth() - width) {
                mClickLine.lineTo(width - arrowWidth, 0);
                mClickLine.lineTo(width, -arrowHeight);
                mClickLine.lineTo(width, 0);
            } else {
                // Between the left zone and the right edge the box is centred on the point (offset
                // minus half the width), so the arrow goes at mid-width.
                if (posX > width / 2) {
                    mClickLine.lineTo(width / 2 - arrowHalf, 0);
                    mClickLine.lineTo(width / 2, -arrowHeight);
                    mClickLine.lineTo(width / 2 + arrowHalf, 0);
                } else {
                    // Near the left edge the box starts at the point, so the arrow uses its left
                    // corner.
                    mClickLine.lineTo(0, -arrowHeight);
                    mClickLine.lineTo(arrowWidth, 0);
                }
            }
            mClickLine.lineTo(width, 0);
            mClickLine.lineTo(width, height);
            mClickLine.lineTo(0, height);
            mClickLine.lineTo(0, 0);
            mClickLine.offset(offset.x + posX, offset.y + posY);
        } else {
            // 下方绘制箭头
            mClickLine = new Path();
            mClickLine.moveTo(0, 0);
            mClickLine.lineTo(width, 0);
            mClickLine.lineTo(width, height);
            // The right-edge arrow tip lies on the box's right side, straight above the point,
            // because the box is shifted left by its full width.
            if (posX > activity.getWidth() - width) {
                mClickLine.lineTo(width, height + arrowWidth - arrowHalf);
                mClickLine.lineTo(width - arrowWidth, height);
                mClickLine.lineTo(0, height);
            } else {
                if (posX > width / 2) {
                    mClickLine.lineTo(width / 2 + arrowHalf, height);
                    mClickLine.lineTo(width / 2, height + arrowWidth - arrowHalf);
                    mClickLine.lineTo(width / 2 - arrowHalf, height);
                    mClickLine.lineTo(0, height);
                } else {
                    mClickLine.lineTo(arrowWidth, height);
                    mClickLine.lineTo(0, height + arrowWidth - arrowHalf);
                    mClickLine.lineTo(0, height);
                }
            }
            mClickLine.lineTo(0, 0);
            mClickLine.offset(offset.x + posX, offset.y + posY);
        }
        canvas.drawPath(mClickLine, fillPaint);
        canvas.drawPath(mClickLine, borderPaint);
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);

    }

    /**
     * Example with a 240 wide, 90 high box on a 1080 wide chart: posY 110 is within 110, so y =
     * 20; posY 400 gives y = -113. posX 900 exceeds 840, so x = -240; posX 500 exceeds 120, so x =
     * -120; posX 100 keeps x = 0.
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        ViewGroup activity = getChartView();
        float width = getWidth();
        float height = getHeight();
        if (posY <= height + arrowWidth) {
            offset.y = arrowWidth;// 图的上部
        } else {
            offset.y = -height - arrowWidth - strokeWidth;// 图的下部
        }
        if (posX > activity.getWidth() - width) {
            offset.x = -width;
        } else {
            offset.x = 0;
            if (posX > width / 2) {
                offset.x = -(width / 2);
            }
        }
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Both branches set the visibility of the name and limit rows on every call, so a row
        // hidden for one highlight does not stay hidden for the next.
        if (valueMode) {
            nameView.setVisibility(GONE);
            valueView.setText("数值:" + e.getY());
            limitView.setVisibility(GONE);
        } else {
            nameView.setVisibility(VISIBLE);
            // In the default mode the highlight's data set index picks the device, so each line
            // maps to one entry of devices.
            nameView.setText(devices.get(highlight.getDataSetIndex()).getEquipName());

            // The y value is printed as a float, so 12.5 shows as 12.5 followed by kw.
            valueView.setText("功率:" + e.getY() + "kw");
            // The limit row appears only when the run limit text is non-empty; null counts as
            // empty.
            if (!TextUtils.isEmpty(devices.get(highlight.getDataSetIndex()).getRunLimit())) {
                limitView.setVisibility(VISIBLE);
                limitView.setText("阈值:" + devices.get(highlight.getDataSetIndex()).getRunLimit() + "kw");
            } else {
                limitView.setVisibility(GONE);
            }
        }
        super.refreshContent(e, highlight);
    }

    /**
     * Keeps showAll at true and takes valueMode from the caller.
     */
    public HomeLineAllDevicePowerMarkerView(Context context, List<GetLineDeviceStatusData.DeviceStatus> devices, boolean valueMode) {
        super(context, R.layout.marker_view_all_device_power);
        nameView = findViewById(R.id.tv_x);
        valueView = findViewById(R.id.tv_y);
        limitView = findViewById(R.id.tv_z);
        this.devices = devices;
        this.valueMode = valueMode;
        showAll = true;
    }

    /**
     * Sets both flags from the caller; the layout and view lookups match the other constructors.
     */
    public HomeLineAllDevicePowerMarkerView(Context context, List<GetLineDeviceStatusData.DeviceStatus> devices, boolean valueMode, boolean showAll) {
        super(context, R.layout.marker_view_all_device_power);
        nameView = findViewById(R.id.tv_x);
        valueView = findViewById(R.id.tv_y);
        limitView = findViewById(R.id.tv_z);
        this.devices = devices;
        this.valueMode = valueMode;
        this.showAll = showAll;
    }
}
