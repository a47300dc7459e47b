/*
 * Stand-in for MPAndroidChart's HorizontalBarChart (with the app's patched touch mode): one bar per
 * x, rising up the chart, its value across; stacked segments take the data set's colours in
 * drawing order across all bars. With setTouchHBar(true) a tap anywhere in a bar's row selects it,
 * otherwise only a tap on the bar does.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class HorizontalBarChart extends BarLineChartBase<BarData> {
    private static final float BAR_WIDTH = 0.85f;
    private boolean touchHBar;
    private boolean highlightFullBar;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchHBar(boolean touchHBar) {
        this.touchHBar = touchHBar;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    @Override
    protected boolean rotated() {
        return true;
    }

    @Override
    protected float xMargin() {
        return 0.5f;
    }

    private float rowHeight() {
        float[] xr = xRange();
        return content.height() / (xr[1] - xr[0]);
    }

    /** The segment ends of a bar: 0, then each running total. */
    private static float[] ends(BarEntry e) {
        float[] vals = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
        float[] ends = new float[vals.length + 1];
        for (int i = 0; i < vals.length; i++) {
            ends[i + 1] = ends[i] + vals[i];
        }
        return ends;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = rowHeight() * BAR_WIDTH / 2;
        List<DataSet<?>> sets = sets();
        for (int i = 0; i < sets.size(); i++) {
            BarDataSet set = (BarDataSet) sets.get(i);
            int shape = 0;
            for (BarEntry e : set.getValues()) {
                float y = toPixels(e.getX(), 0, set.getAxisDependency()).y;
                if (drawBarShadow) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(content.left, y - half, content.right, y + half, paint);
                }
                float[] ends = ends(e);
                for (int k = 0; k + 1 < ends.length; k++) {
                    float from = toPixels(e.getX(), ends[k], set.getAxisDependency()).x;
                    float to = toPixels(e.getX(), ends[k + 1], set.getAxisDependency()).x;
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor(shape++));
                    canvas.drawRect(Math.min(from, to), y - half, Math.max(from, to), y + half, paint);
                    boolean selected = highlighted != null && highlighted.getDataSetIndex() == i
                            && highlighted.getX() == e.getX()
                            && (highlightFullBar || highlighted.getStackIndex() < 0 || highlighted.getStackIndex() == k);
                    if (selected && set.isHighlightEnabled()) {
                        paint.setColor(set.getHighLightColor());
                        paint.setAlpha(set.getHighLightAlpha());
                        canvas.drawRect(Math.min(from, to), y - half, Math.max(from, to), y + half, paint);
                    }
                    if (set.isDrawValuesEnabled()) {
                        float value = e.getYVals() != null ? e.getYVals()[k] : e.getY();
                        paint.setColor(Color.DKGRAY);
                        paint.setTextSize(dp(9));
                        boolean stacked = e.getYVals() != null;
                        paint.setTextAlign(stacked ? Paint.Align.CENTER : drawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
                        // A value outside a plain bar always goes to the right of the bar's end,
                        // even for a negative value whose bar runs left; MPAndroidChart places a
                        // negative value's text on the left side.
                        float x = stacked ? (from + to) / 2 : drawValueAboveBar ? to + dp(4) : to - dp(4);
                        canvas.drawText(set.getValueFormatter().getFormattedValue(value), x, y + paint.getTextSize() / 3, paint);
                    }
                }
            }
        }
    }

    /** The bar of the row under the tap and, for a stack, the segment under it. */
    @Override
    protected Highlight highlightAt(float x, float y) {
        float row = rowHeight(), reach = touchHBar ? row / 2 : row * BAR_WIDTH / 2;
        List<DataSet<?>> sets = sets();
        for (int i = 0; i < sets.size(); i++) {
            BarDataSet set = (BarDataSet) sets.get(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (BarEntry e : set.getValues()) {
                PointF zero = toPixels(e.getX(), 0, set.getAxisDependency());
                float[] ends = ends(e);
                float endX = toPixels(e.getX(), ends[ends.length - 1], set.getAxisDependency()).x;
                boolean onBar = x >= Math.min(zero.x, endX) && x <= Math.max(zero.x, endX);
                if (Math.abs(y - zero.y) <= reach && (touchHBar || onBar)) {
                    int stack = -1;
                    if (e.getYVals() != null) {
                        stack = 0;
                        while (stack < ends.length - 2
                                && x > toPixels(e.getX(), ends[stack + 1], set.getAxisDependency()).x) {
                            stack++;
                        }
                    }
                    return locate(new Highlight(e.getX(), i, stack));
                }
            }
        }
        return null;
    }

    @Override
    protected Highlight locate(Highlight highlight) {
        Entry e = entryFor(highlight);
        if (e == null) {
            return null;
        }
        BarEntry bar = (BarEntry) e;
        float[] ends = ends(bar);
        int stack = highlight.getStackIndex();
        float end = stack >= 0 && stack + 1 < ends.length ? ends[stack + 1] : ends[ends.length - 1];
        PointF p = toPixels(e.getX(), end, sets().get(highlight.getDataSetIndex()).getAxisDependency());
        return new Highlight(e.getX(), e.getY(), p.x, p.y, highlight.getDataSetIndex(), stack);
    }
}
