/*
 * Stand-in for MPAndroidChart's BarLineChartBase: an x axis, left and right value axes with grid
 * and limit lines around the plotting area. Dragging and zooming are not offered: their settings
 * are accepted and change nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final RectF content = new RectF();
    private boolean drawGridBackground = true;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * Dragging does nothing in this stub, since the body is empty; in MPAndroidChart, dragging is
     * on by default and this setting turns panning on or off. The other drag, scale, pinch-zoom
     * and double-tap setters below are empty in the same way, so the chart never pans or zooms.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setDragXEnabled(boolean enabled) {
    }

    public void setDragYEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /**
     * This stub ignores the limit and always shows the whole x range; in MPAndroidChart, this call
     * caps how much of the x axis is visible at once, and the rest is reached by dragging.
     */
    public void setVisibleXRangeMaximum(float maxXRange) {
    }

    /** True when x runs up the chart and values across it (horizontal bars). */
    protected boolean rotated() {
        return false;
    }

    /** Bars take a whole unit around their x, lines run from the first x to the last. */
    protected float xMargin() {
        return 0;
    }

    protected List<DataSet<?>> sets() {
        List<DataSet<?>> sets = new ArrayList<>();
        for (Object set : data.getDataSets()) {
            sets.add((DataSet<?>) set);
        }
        return sets;
    }

    protected float[] xRange() {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (DataSet<?> set : sets()) {
            for (Entry e : set.getValues()) {
                min = Math.min(min, e.getX());
                max = Math.max(max, e.getX());
            }
        }
        return new float[]{min - xMargin(), max == min ? max + 1 : max + xMargin()};
    }

    /** The axis' fixed ends, or its data's (those of all data when no set uses it) with 10% room. */
    protected float[] yRange(YAxis axis) {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (int pass = 0; pass < 2 && min > max; pass++) {
            for (DataSet<?> set : sets()) {
                if (pass == 1 || set.getAxisDependency() == axis.getAxisDependency()) {
                    for (Entry e : set.getValues()) {
                        min = Math.min(min, e.getY());
                        max = Math.max(max, e.getY());
                    }
                }
            }
        }
        if (rotated()) {
            min = Math.min(min, 0);
        }
        float space = (max - min) * 0.1f;
        float lo = axis.getAxisMinimum() != null ? axis.getAxisMinimum() : min - (rotated() ? 0 : space);
        float hi = axis.getAxisMaximum() != null ? axis.getAxisMaximum() : max + space;
        return new float[]{lo, hi > lo ? hi : lo + 1};
    }

    protected PointF toPixels(float x, float y, YAxis.AxisDependency dependency) {
        float[] xr = xRange(), yr = yRange(dependency == YAxis.AxisDependency.LEFT ? axisLeft : axisRight);
        float fx = (x - xr[0]) / (xr[1] - xr[0]), fy = (y - yr[0]) / (yr[1] - yr[0]);
        return rotated() ? new PointF(content.left + fy * content.width(), content.bottom - fx * content.height())
                : new PointF(content.left + fx * content.width(), content.bottom - fy * content.height());
    }

    private List<Float> ticks(AxisBase axis, float[] range) {
        // Ticks split the range evenly, and the step is rounded only when a granularity is set;
        // MPAndroidChart instead rounds the step to a rounded, significant interval.
        float step = (range[1] - range[0]) / (axis.getLabelCount() - 1);
        float first = range[0];
        if (axis.getGranularity() > 0) {
            step = (float) Math.ceil(step / axis.getGranularity()) * axis.getGranularity();
            first = (float) Math.ceil(range[0] / step) * step;
        }
        List<Float> ticks = new ArrayList<>();
        for (float v = first; v <= range[1] + step / 1000 && ticks.size() < 50; v += step) {
            ticks.add(v);
        }
        return ticks;
    }

    private boolean outside(YAxis axis) {
        return axis.isEnabled() && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        // The margins for axis labels and the legend are fixed dp sizes; MPAndroidChart measures
        // the label text to find its offsets.
        float pad = dp(8), label = dp(36), line = dp(14);
        XAxis.XAxisPosition xPosition = xAxis.getPosition();
        boolean xLow = xAxis.isEnabled() && (xPosition == XAxis.XAxisPosition.BOTTOM || xPosition == XAxis.XAxisPosition.BOTH_SIDED);
        boolean xHigh = xAxis.isEnabled() && (xPosition == XAxis.XAxisPosition.TOP || xPosition == XAxis.XAxisPosition.BOTH_SIDED);
        float left = pad, top = pad, right = pad, bottom = pad + (getLegend().isEnabled() ? line : 0);
        if (rotated()) {
            top += outside(axisLeft) ? line : 0;
            bottom += outside(axisRight) ? line : 0;
            left += xLow ? label : 0;
            right += xHigh ? label : 0;
        } else {
            left += outside(axisLeft) ? label : 0;
            right += outside(axisRight) ? label : 0;
            bottom += xLow ? line : 0;
            top += xHigh ? line : 0;
        }
        content.set(left, top, getWidth() - right, getHeight() - bottom);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        // No axis lines are drawn here, only grid lines and labels; MPAndroidChart draws an axis
        // line for each enabled axis by default.
        drawXAxis(canvas);
        drawYAxis(canvas, axisLeft);
        drawYAxis(canvas, axisRight);
        drawData(canvas);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float[] yr = yRange(axisLeft);
        XAxis.XAxisPosition position = xAxis.getPosition();
        boolean inside = position == XAxis.XAxisPosition.BOTTOM_INSIDE || position == XAxis.XAxisPosition.TOP_INSIDE;
        boolean low = position != XAxis.XAxisPosition.TOP && position != XAxis.XAxisPosition.TOP_INSIDE;
        for (float v : ticks(xAxis, xRange())) {
            PointF p = toPixels(v, yr[0], YAxis.AxisDependency.LEFT);
            if (xAxis.isDrawGridLinesEnabled()) {
                gridLine(canvas, xAxis.getGridColor(), rotated(), rotated() ? p.y : p.x);
            }
            String text = xAxis.getValueFormatter().getFormattedValue(v);
            label(xAxis);
            if (rotated()) {
                paint.setTextAlign(low == inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float x = low ? content.left : content.right;
                canvas.drawText(text, x + (low == inside ? dp(4) : -dp(4)), p.y + paint.getTextSize() / 3, paint);
            } else {
                paint.setTextAlign(Paint.Align.CENTER);
                float y = low ? content.bottom + (inside ? -dp(4) : paint.getTextSize() + dp(2))
                        : content.top + (inside ? paint.getTextSize() + dp(2) : -dp(4));
                canvas.drawText(text, p.x, y, paint);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean leftSide = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        float[] xr = xRange();
        for (float v : ticks(axis, yRange(axis))) {
            PointF p = toPixels(xr[0], v, axis.getAxisDependency());
            // Only the left axis draws horizontal grid lines here; in MPAndroidChart, the right
            // axis also draws its own grid lines when they are enabled.
            if (axis.isDrawGridLinesEnabled() && leftSide) {
                gridLine(canvas, axis.getGridColor(), !rotated(), rotated() ? p.x : p.y);
            }
            String text = axis.getValueFormatter().getFormattedValue(v);
            label(axis);
            if (rotated()) {
                paint.setTextAlign(Paint.Align.CENTER);
                float y = leftSide ? content.top + (inside ? paint.getTextSize() + dp(2) : -dp(4))
                        : content.bottom + (inside ? -dp(4) : paint.getTextSize() + dp(2));
                canvas.drawText(text, p.x, y, paint);
            } else {
                paint.setTextAlign(leftSide == inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
                float x = (leftSide ? content.left : content.right) + (leftSide == inside ? dp(4) : -dp(4));
                canvas.drawText(text, x, p.y + paint.getTextSize() / 3, paint);
            }
        }
        for (LimitLine limit : axis.getLimitLines()) {
            PointF p = toPixels(xr[0], limit.getLimit(), axis.getAxisDependency());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(limit.getLineColor());
            paint.setStrokeWidth(dp(limit.getLineWidth()));
            paint.setPathEffect(limit.getDashPathEffect());
            if (rotated()) {
                canvas.drawLine(p.x, content.top, p.x, content.bottom, paint);
            } else {
                canvas.drawLine(content.left, p.y, content.right, p.y, paint);
            }
            paint.setPathEffect(null);
            label(limit);
            paint.setTextAlign(Paint.Align.RIGHT);
            // A null limit label is drawn as the text "null", and every label sits at the top
            // right, whatever its configured position; MPAndroidChart skips null or empty labels
            // and places them by the label position setting.
            canvas.drawText(String.valueOf(limit.getLabel()), rotated() ? p.x - dp(4) : content.right - dp(4),
                    rotated() ? content.top + paint.getTextSize() : p.y - dp(4), paint);
        }
    }

    private void label(com.github.mikephil.charting.components.ComponentBase component) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(component.getTextColor());
        paint.setTextSize(dp(component.getTextSize()));
    }

    /** A grid line across the plotting area, horizontal when across is true. */
    private void gridLine(Canvas canvas, int color, boolean across, float at) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(1);
        if (across) {
            canvas.drawLine(content.left, at, content.right, at, paint);
        } else {
            canvas.drawLine(at, content.top, at, content.bottom, paint);
        }
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected Entry entryFor(Highlight highlight) {
        DataSet<?> set = highlight.getDataSetIndex() < sets().size() ? sets().get(highlight.getDataSetIndex()) : null;
        if (set != null) {
            for (Entry e : set.getValues()) {
                if (e.getX() == highlight.getX()) {
                    return e;
                }
            }
        }
        return null;
    }
}
