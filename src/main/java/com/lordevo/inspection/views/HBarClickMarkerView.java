/*
 * Draws a white bordered callout with a pointer arrow for a tapped horizontal bar and fills it
 * with the device's name and a coloured status row. The chart calls refreshContent to fill the
 * layout, then draw, which asks getOffsetForDrawingAtPoint where to place the box: below the point
 * when it sits near the top of the chart and above it otherwise, shifted left near the right edge
 * or from mid-width on. draw builds the outline in the box's own coordinates, moves it to the
 * point by that same offset, paints it, and then renders the inflated layout on top. The device
 * list and the status map come from the caller and are only read here.
 */
package com.lordevo.inspection.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HBarClickMarkerView extends MarkerView {
    /**
     * Gap in pixels between the touched point and the box in both placements, and the base width
     * of the arrows drawn at a box corner.
     */
    public static final int arrowWidth = 20;
    private static final float arrowHeight = 10;
    private static final float strokeWidth = 3;
    private static final float arrowHalf = 10;
    TextView nameView;
    TextView statusView;
    LinearLayout statusLayout;
    View pointView;
    /**
     * Indexed by the entry's x value to find the tapped bar's device name.
     */
    List<GetLineDeviceStatusData.DeviceStatus> devices;
    /**
     * Keyed first by the highlight's x and then by stack index, giving the status code of one bar
     * segment; the constructor may set it to null.
     */
    Map<Integer, Map<Integer, Integer>> statusMap = new HashMap<>();

    public HBarClickMarkerView(Context context, List<GetLineDeviceStatusData.DeviceStatus> devices, Map<Integer, Map<Integer, Integer>> statusList) {
        super(context, R.layout.marker_view_hbar_device_name_status);
        this.devices = devices;
        this.statusMap = statusList;
        statusLayout = findViewById(R.id.ll_status);
        nameView = findViewById(R.id.tv_name);
        pointView = findViewById(R.id.view_point);
        statusView = findViewById(R.id.tv_status);
    }

    /**
     * Each call builds fresh paints and a path, paints the fill before the border so the stroke
     * stays visible, and restores the saved count so the translation does not leak into later
     * chart drawing.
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
        // Near the top the box hangs below the point, so the arrow sits on its top edge pointing
        // up, at the right corner, the centre or the left corner to match the horizontal offset.
        if (posY < height + arrowWidth) {
            // 上方绘制箭头
            mClickLine = new Path();
            mClickLine.moveTo(0, 0);
            // Example: a box 200 wide on a chart 1000 wide; posX 900 exceeds 800, so the box is
            // shifted fully left and the arrow goes at its right corner, right above the point.
            if (posX > activity.getWidth() - width) {
                mClickLine.lineTo(width - arrowWidth, 0);
                mClickLine.lineTo(width, -arrowHeight);
                mClickLine.lineTo(width, 0);
            } else {
                if (posX > width / 2) {
                    mClickLine.lineTo(width / 2 - arrowHalf, 0);
                    mClickLine.lineTo(width / 2, -arrowHeight);
                    mClickLine.lineTo(width / 2 + arrowHalf, 0);
                } else {
                    mClickLine.lineTo(0, -arrowHeight);
                    mClickLine.lineTo(arrowWidth, 0);
                }
            }
            mClickLine.lineTo(width, 0);
            mClickLine.lineTo(width, height);
            mClickLine.lineTo(0, height);
            mClickLine.lineTo(0, 0);
            // The outline is built at the origin and then moved by posX plus offset, the same
            // amount the canvas is translated by below, so outline and content line up.
            mClickLine.offset(offset.x + posX, offset.y + posY);
        } else {
            // 下方绘制箭头
            mClickLine = new Path();
            mClickLine.moveTo(0, 0);
            mClickLine.lineTo(width, 0);
            mClickLine.lineTo(width, height);
            // The bottom arrow's tip ends 10 px below the box (arrowWidth minus arrowHalf), inside
            // the 23 px gap that getOffsetForDrawingAtPoint leaves above the point.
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
        // Renders the marker's own inflated layout on the translated canvas, over the bubble just
        // painted.
        draw(canvas);
        canvas.restoreToCount(saveId);

    }

    /**
     * Adjusts the point from getOffset and returns it. Example with an 80 high, 200 wide box on a
     * 1000 wide chart: posY 60 is within 100, so y = 20 and the box hangs below; posY 300 gives y
     * = -103, so it sits above. posX 900 gives x = -200, posX 300 gives -100 (centred), posX 80
     * keeps x = 0.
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

    /**
     * Sets the name from devices at the entry's x, then looks up the status code by highlight x
     * and stack index; any exception is only printed, and super.refreshContent still runs so the
     * view is laid out again.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        try {
            nameView.setText(devices.get((int) e.getX()).getEquipName());
            int dataSetIndex = (int) highlight.getX();
            int stackIndex = highlight.getStackIndex();
            // A highlight that is not on a stacked segment reports a negative stack index, so such
            // bars read key 0 of the inner map.
            if (stackIndex < 0) {
                stackIndex = 0;
            }
            // With no map, or no entry for this bar, the status row is hidden.
            statusLayout.setVisibility(GONE);
            if (statusMap != null) {
                Map<Integer, Integer> dataMap = statusMap.get(dataSetIndex);
                if (dataMap != null) {
                    int status = -1;
                    // A missing key yields null, and unboxing it throws; the catch keeps status at
                    // -1, so the row is hidden.
                    try {
                        status = dataMap.get(stackIndex);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                    // Codes 0 to 8 and 99 each set a label and a dot drawable; any other code
                    // besides -1 shows the row with the text and dot it already held.
                    if (status != -1) {
                        statusLayout.setVisibility(VISIBLE);
                        if (status == 2) {
                            statusView.setText("异常");
                            pointView.setBackgroundResource(R.drawable.shape_yc_point);
                        } else if (status == 0) {
                            statusView.setText("关机");
                            pointView.setBackgroundResource(R.drawable.shape_gj_point);
                        } else if (status == 1) {
                            statusView.setText("正常");
                            pointView.setBackgroundResource(R.drawable.shape_kj_point);
                        } else if (status == 4) {
                            statusView.setText("离线");
                            pointView.setBackgroundResource(R.drawable.shape_wsj_point);
                        } else if (status == 3) {
                            statusView.setText("无效用电");
                            pointView.setBackgroundResource(R.drawable.shape_wxyd_point);
                        } else if (status == 5) {
                            statusView.setText("低功率");
                            pointView.setBackgroundResource(R.drawable.shape_dgl_point);
                        } else if (status == 6) {
                            statusView.setText("故障");
                            pointView.setBackgroundResource(R.drawable.shape_gz_point);
                        } else if (status == 7) {
                            statusView.setText("破坏");
                            pointView.setBackgroundResource(R.drawable.shape_ph_point);
                        } else if (status == 8) {
                            statusView.setText("错峰生产");
                            pointView.setBackgroundResource(R.drawable.shape_cfsc_point);
                        } else if (status == 99) {
                            statusView.setText("过渡");
                            pointView.setBackgroundResource(R.drawable.shape_gd_point);
                        }
                    }else {
                        statusLayout.setVisibility(GONE);
                    }
                }
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        super.refreshContent(e, highlight);
    }
}
