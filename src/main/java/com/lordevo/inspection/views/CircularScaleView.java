/*
 * Draws a gauge of radial ticks over a 270° arc, colouring ticks up to the current value and
 * printing the rounded value in the centre. setValue clamps the input to 0–100 and invalidates,
 * and onDraw derives every size from the smaller side of the view so the gauge scales with its
 * layout.
 */
package com.lordevo.inspection.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形刻度表：270° 的刻度弧，按 0-100 的分值点亮刻度，中间显示分值
 */
public class CircularScaleView extends View {

    /**
     * Number of gaps between ticks; the loop draws SCALES + 1 ticks, covering both ends of the
     * arc.
     */
    private static final int SCALES = 50;
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;

    public CircularScaleView(Context context) {
        this(context, null);
    }

    public CircularScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scalePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    /**
     * @param value 0-100 的分值，超出按边界算
     */
    public void setValue(float value) {
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Ticks run inward from a size/40 margin for a tenth of the size, e.g. a 400 px view gives
        // outer radius 190 and inner radius 150.
        float outer = size / 2f - size / 40f;
        float inner = outer - size / 10f;
        scalePaint.setStrokeWidth(size / 60f);
        // Value 50 lights round(25.0) = 25, so ticks 0–25 are blue; value 0 lights none because of
        // the value > 0 check, even though i <= 0 would match tick 0.
        int lit = Math.round(value / 100f * SCALES);
        for (int i = 0; i <= SCALES; i++) {
            // With y pointing down, angles run clockwise from 135° at the lower left through the
            // top to 405° (45°) at the lower right, leaving the gap at the bottom.
            double angle = Math.toRadians(135 + 270.0 * i / SCALES);
            scalePaint.setColor(i <= lit && value > 0 ? Color.parseColor("#0C73FF") : Color.parseColor("#E5E5E5"));
            canvas.drawLine(cx + (float) Math.cos(angle) * inner, cy + (float) Math.sin(angle) * inner,
                    cx + (float) Math.cos(angle) * outer, cy + (float) Math.sin(angle) * outer, scalePaint);
        }
        textPaint.setTextSize(size / 5f);
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        // drawText places the baseline, so adding a third of the text size to the centre y roughly
        // centres the digits vertically.
        canvas.drawText(String.valueOf(Math.round(value)), bounds.centerX(), cy + textPaint.getTextSize() / 3f, textPaint);
    }
}
