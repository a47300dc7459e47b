/*
 * Records a signature: while draw mode is on, each finger gesture is built into a smoothed Path,
 * kept in a list once the finger lifts, and all kept paths plus the one in progress are redrawn
 * with one shared Paint. onTouchEvent builds the paths, onDraw paints them, and the listener hears
 * the stroke count after each finished stroke and after clear().
 */
package com.lordevo.inspection.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 签名画板：绘制模式下手指轨迹画成笔画，每画完一笔回调笔画数
 */
public class SignView extends View {

    /**
     * Finished strokes in drawing order; current is the stroke still under the finger, null
     * between gestures.
     */
    private final List<Path> lines = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path current;
    /**
     * Previous touch point, used as the curve control point on the next move.
     */
    private float lastX, lastY;
    private boolean drawMode;
    private OnLineChangeListener listener;

    public SignView(Context context) {
        this(context, null);
    }

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Width is in pixels, not dp.
        paint.setStrokeWidth(6);
    }

    public void setDrawMode(boolean drawMode) {
        this.drawMode = drawMode;
    }

    public boolean getDrawMode() {
        return drawMode;
    }

    public void setStrokeWidth(int width) {
        paint.setStrokeWidth(width);
        // All strokes, old and new, share this one Paint, so the new width applies to every stroke
        // on the redraw.
        invalidate();
    }

    public void setOnLineChangeListener(OnLineChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 清空所有笔画
     */
    public void clear() {
        lines.clear();
        current = null;
        invalidate();
        if (listener != null) {
            listener.onLineCountChanged(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawMode) {
            // Returning false lets the parent handle the whole gesture, so scrolling still works
            // when draw mode is off.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking the gesture over mid-stroke.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                current = new Path();
                current.moveTo(x, y);
                // 点一下也留下一个点
                current.lineTo(x + 0.1f, y + 0.1f);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // Curves through the previous point to the midpoint of it and the new one:
                    // previous (10,10) and new (20,30) give control (10,10) and end (15,20), which
                    // smooths the jagged touch samples.
                    current.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    // Closes the gap between the last midpoint and the lift point before the
                    // stroke is kept.
                    current.lineTo(x, y);
                    lines.add(current);
                    current = null;
                    if (listener != null) {
                        listener.onLineAdded(lines.size());
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled stroke is dropped and never reported.
                current = null;
                break;
        }
        // Stored for every action, so ACTION_DOWN primes the control point for the first move.
        lastX = x;
        lastY = y;
        invalidate();
        // True for every action, which keeps the MOVE and UP events of the gesture coming after
        // DOWN.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path line : lines) {
            canvas.drawPath(line, paint);
        }
        if (current != null) {
            canvas.drawPath(current, paint);
        }
    }

    public interface OnLineChangeListener {
        /**
         * 画完一笔，sum 为现有笔画数
         */
        void onLineAdded(int sum);

        /**
         * 笔画被清空等，sum 为现有笔画数
         */
        void onLineCountChanged(int sum);
    }
}
