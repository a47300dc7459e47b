/*
 * Stand-in for MPAndroidChart's Chart: keeps its data and draws it plainly (no animation, zoom or
 * drag); a tap selects the value under it, tells the listener and shows the marker there; a tap
 * on the selected value clears the selection.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    protected T data;
    protected Highlight highlighted;
    protected final XAxis xAxis = new XAxis();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This description is kept but never drawn in this stub; MPAndroidChart draws the description
     * text in the chart's corner when it is enabled.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    /**
     * This view port handler is a separate object that drawing never updates, unlike
     * MPAndroidChart, where it tracks the chart's content area and zoom.
     */
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private String noDataText = "No chart data available.";
    private OnChartValueSelectedListener selectionListener;
    private MarkerView marker;
    private boolean touchEnabled = true;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    public void clearValues() {
        if (data != null) {
            data.clearValues();
        }
        highlighted = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Draws at once: this chart does not animate. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** Draws at once: this chart does not animate. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /** Selects the value without telling the listener; null clears the selection. */
    public void highlightValue(Highlight highlight) {
        highlighted = highlight == null || data == null ? null : locate(highlight);
        invalidate();
    }

    /** The highlight of the same value with its pixel position, or null if there is no such value. */
    protected abstract Highlight locate(Highlight highlight);

    /** The value under a tap, or null. */
    protected abstract Highlight highlightAt(float x, float y);

    protected abstract Entry entryFor(Highlight highlight);

    protected abstract void drawChart(Canvas canvas);

    private boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasData()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawChart(canvas);
        if (legend.isEnabled()) {
            paint.setTextSize(dp(legend.getTextSize()));
            paint.setTextAlign(Paint.Align.LEFT);
            float x = dp(8), y = getHeight() - dp(6);
            for (Object set : data.getDataSets()) {
                DataSet<?> dataSet = (DataSet<?>) set;
                paint.setColor(dataSet.getColor(0));
                canvas.drawRect(x, y - dp(8), x + dp(8), y, paint);
                paint.setColor(legend.getTextColor());
                String label = String.valueOf(dataSet.getLabel());
                canvas.drawText(label, x + dp(11), y, paint);
                x += dp(19) + paint.measureText(label);
            }
        }
        if (highlighted != null && marker != null) {
            Entry entry = entryFor(highlighted);
            if (entry != null) {
                marker.refreshContent(entry, highlighted);
                marker.draw(canvas, highlighted.getXPx(), highlighted.getYPx());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasData()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight tapped = highlightAt(event.getX(), event.getY());
            if (tapped == null || tapped.equalTo(highlighted)) {
                highlighted = null;
                if (selectionListener != null) {
                    selectionListener.onNothingSelected();
                }
            } else {
                highlighted = tapped;
                if (selectionListener != null) {
                    selectionListener.onValueSelected(entryFor(tapped), tapped);
                }
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
