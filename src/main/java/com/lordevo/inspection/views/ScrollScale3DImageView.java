/*
 * Draws a line layout of devices as rounded blocks at caller-computed view coordinates and lets
 * the user drag it sideways when the blocks reach past the view's right edge. setDataList replaces
 * the items and resets the scroll, onTouchEvent turns horizontal drags into offsetX clamped to the
 * content, and onDraw shifts the canvas by offsetX before painting each block's fill and outline.
 */
package com.lordevo.inspection.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lordevo.inspection.bean.Device3DBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 生产线设备布置图：按换算好的位置画出各设备块，内容比视图宽时可左右拖动
 */
public class ScrollScale3DImageView extends View {

    private final List<Scale3DItem> items = new ArrayList<>();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Horizontal scroll position; drags keep it between -(contentWidth() - getWidth()) and 0,
     * where 0 shows the left edge.
     */
    private float offsetX;
    /**
     * x of the previous touch event, so each move adds only the finger's travel since then.
     */
    private float lastX;

    public ScrollScale3DImageView(Context context) {
        this(context, null);
    }

    public ScrollScale3DImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2);
        strokePaint.setColor(Color.parseColor("#0C73FF"));
    }

    public void setDataList(List<Scale3DItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        offsetX = 0;
        invalidate();
    }

    /**
     * Width is the rightmost block edge measured from x = 0, so space left of the first block
     * counts too; an empty list gives 0.
     */
    private float contentWidth() {
        float right = 0;
        for (Scale3DItem item : items) {
            right = Math.max(right, item.left + item.width);
        }
        return right;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Recomputed on every event; when everything fits, touches go to the default View handling
        // and the parent can scroll.
        float overflow = contentWidth() - getWidth();
        if (overflow <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (getParent() != null) {
                    // Stops an enclosing scroll container from taking over the drag once this view
                    // handles it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: view 300 wide, content 500, overflow 200; a 50 px drag to the left from
                // offset 0 gives -50, and further drags stop at -200, rightward ones at 0.
                offsetX = Math.max(-overflow, Math.min(0, offsetX + event.getX() - lastX));
                lastX = event.getX();
                invalidate();
                return true;
            default:
                // UP, CANCEL and other actions are consumed too so the gesture stays with this
                // view.
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // save and restore keep the translation from affecting anything drawn after the blocks.
        canvas.save();
        canvas.translate(offsetX, 0);
        RectF rect = new RectF();
        for (Scale3DItem item : items) {
            rect.set(item.left, item.top, item.left + item.width, item.top + item.height);
            // 带数据标记的设备（xZoom > 0）用深色
            fillPaint.setColor(item.xZoom > 0 ? Color.parseColor("#A6C8FF") : Color.parseColor("#E6F0FF"));
            // The fill is drawn before the stroke so the outline stays on top.
            canvas.drawRoundRect(rect, 4, 4, fillPaint);
            canvas.drawRoundRect(rect, 4, 4, strokePaint);
        }
        canvas.restore();
    }

    /**
     * 一个设备块：位置尺寸为视图坐标；xZoom 为数据标记的横向缩放（无标记为 0）
     */
    public static class Scale3DItem {
        public int index;
        public Device3DBean.Device3DBeanData data;
        public float left;
        public float top;
        public float width;
        public float height;
        public float xZoom;
        public int type;

        /**
         * Values are stored as given; nothing is scaled or checked here.
         */
        public Scale3DItem(int index, Device3DBean.Device3DBeanData data, float left, float top, float width, float height, float xZoom, int type) {
            this.index = index;
            this.data = data;
            this.left = left;
            this.top = top;
            this.width = width;
            this.height = height;
            this.xZoom = xZoom;
            this.type = type;
        }
    }
}
