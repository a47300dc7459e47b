/*
 * Stand-in for MPAndroidChart's LineChart: lines (straight, stepped or curved), fills, circles.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        List<DataSet<?>> sets = sets();
        for (DataSet<?> s : sets) {
            LineDataSet set = (LineDataSet) s;
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            Path path = new Path();
            PointF first = null, prev = null;
            for (Entry e : values) {
                PointF p = toPixels(e.getX(), e.getY(), set.getAxisDependency());
                if (prev == null) {
                    first = p;
                    path.moveTo(p.x, p.y);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(p.x, prev.y);
                    path.lineTo(p.x, p.y);
                } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                    path.lineTo(p.x, p.y);
                } else {
                    // For CUBIC_BEZIER both control points stay level with their end points,
                    // offset by the intensity times the x gap (0.2 × 100 px gives 20 px); the
                    // library instead tilts them toward the neighbouring points.
                    float dx = (p.x - prev.x) * (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER ? 0.5f : set.getCubicIntensity());
                    path.cubicTo(prev.x + dx, prev.y, p.x - dx, p.y, p.x, p.y);
                }
                prev = p;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                // The fill always closes along the bottom of the content area, whereas the
                // library's default fill formatter closes at zero when a set's values cross zero.
                fill.lineTo(prev.x, content.bottom);
                fill.lineTo(first.x, content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                // The fill takes the line's first colour here, where the library keeps a separate
                // fill colour.
                paint.setColor(set.getColor(0));
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(9));
            for (Entry e : values) {
                PointF p = toPixels(e.getX(), e.getY(), set.getAxisDependency());
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(p.x, p.y, dp(set.getCircleRadius()), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(p.x, p.y, dp(set.getCircleRadius()) / 2, paint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), p.x, p.y - dp(5), paint);
                }
            }
        }
        if (highlighted != null && highlighted.getDataSetIndex() < sets.size()) {
            LineDataSet set = (LineDataSet) sets.get(highlighted.getDataSetIndex());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(set.getHighLightColor());
            canvas.drawLine(highlighted.getXPx(), content.top, highlighted.getXPx(), content.bottom, paint);
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                canvas.drawLine(content.left, highlighted.getYPx(), content.right, highlighted.getYPx(), paint);
            }
        }
    }

    /** The entry nearest the tap across, then up and down. */
    @Override
    protected Highlight highlightAt(float x, float y) {
        Highlight best = null;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        List<DataSet<?>> sets = sets();
        for (int i = 0; i < sets.size(); i++) {
            DataSet<?> set = sets.get(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (Entry e : set.getValues()) {
                PointF p = toPixels(e.getX(), e.getY(), set.getAxisDependency());
                float dx = Math.abs(p.x - x), dy = Math.abs(p.y - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), p.x, p.y, i, -1);
                }
            }
        }
        return best;
    }

    @Override
    protected Highlight locate(Highlight highlight) {
        Entry e = entryFor(highlight);
        if (e == null) {
            return null;
        }
        PointF p = toPixels(e.getX(), e.getY(), sets().get(highlight.getDataSetIndex()).getAxisDependency());
        return new Highlight(e.getX(), e.getY(), p.x, p.y, highlight.getDataSetIndex(), -1);
    }
}
