/*
 * Padding on every side equal to the blur radius leaves room for the shadow. onDraw paints it as a
 * rounded rectangle inset by that radius behind the children, blurred and shifted down by a third
 * of the radius.
 */
package com.norvabex.baselib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws a soft coloured shadow around its content; updateBackground changes the colour.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;
    private final float corner;
    private int shadowColor = Color.parseColor("#A6dcdcdc");

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 8 * density;
        corner = 24 * density;
        int pad = (int) radius;
        setPadding(pad, pad, pad, pad);
        // A FrameLayout skips onDraw by default; this turns it back on.
        setWillNotDraw(false);
        // The blurred shadow that setShadowLayer adds to a shape needs software drawing, hence the
        // software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void updateBackground(int color) {
        shadowColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(radius, radius, getWidth() - radius, getHeight() - radius);
        paint.setColor(shadowColor);
        paint.setShadowLayer(radius, 0, radius / 3, shadowColor);
        canvas.drawRoundRect(rect, corner, corner, paint);
    }
}
