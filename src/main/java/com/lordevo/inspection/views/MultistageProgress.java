/*
 * Horizontal bar drawn as a light grey track with consecutive coloured segments whose widths are
 * fractions of the view width, colours cycling through a four-colour list. setStages replaces the
 * fractions and redraws.
 */
package com.lordevo.inspection.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 多段进度条：各段按给定比例依次铺满横条，颜色依次取蓝、红、黄、灰
 */
public class MultistageProgress extends View {

    private static final int[] COLORS = {Color.parseColor("#0C73FF"), Color.parseColor("#F5222D"),
            Color.parseColor("#FAAD14"), Color.parseColor("#BFBFBF")};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts empty so onDraw shows only the track until setStages is called.
     */
    private float[] stages = new float[0];

    public MultistageProgress(Context context) {
        this(context, null);
    }

    public MultistageProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param stages 各段占比；总和小于 1 时余下部分留底色
     */
    public void setStages(float... stages) {
        this.stages = stages;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        paint.setColor(Color.parseColor("#F0F0F0"));
        canvas.drawRect(0, 0, w, h, paint);
        float left = 0;
        for (int i = 0; i < stages.length && left < w; i++) {
            // Negative shares count as 0 and each segment is clipped at the right edge, e.g.
            // stages 0.5 and 0.7 on 200 px draw 0–100 and then 100–200, after which the loop stops
            // because left has reached w.
            float right = Math.min(w, left + Math.max(0, stages[i]) * w);
            // A fifth stage reuses the first colour.
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawRect(left, 0, right, h, paint);
            left = right;
        }
    }
}
