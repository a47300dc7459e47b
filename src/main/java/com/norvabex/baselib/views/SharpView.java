/*
 * SharpView itself holds no state; the work is in RenderProxy, a Drawable bound to one view. Each
 * setter stores a value, converting dp to pixels where noted. update then pads the view on the
 * arrow's side and redraws both. draw builds the rounded box inset on that side, adds a triangle
 * reaching to the edge, and fills and outlines their union.
 */
package com.norvabex.baselib.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A bubble: a rounded box with an arrow on one side. Its look is set through the render proxy,
 * which SharpRelativeLayout draws with.
 */
public class SharpView {

    public enum ArrowDirection {
        LEFT, TOP, RIGHT, BOTTOM
    }

    /**
     * Holds the bubble's settings and draws it as the view's background; the view gets padding on
     * the arrow's side so its content stays in the box.
     */
    public static class RenderProxy extends Drawable {

        private final View view;
        private final float density;
        private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF box = new RectF();
        private ArrowDirection direction = ArrowDirection.BOTTOM;
        private float radius;
        private float sharpSize;
        /**
         * The arrow starts at the middle of its side, while radius and sharpSize start at 0,
         * giving a square box with no arrow until they are set.
         */
        private float relativePosition = 0.5f;

        RenderProxy(View view) {
            this.view = view;
            density = view.getResources().getDisplayMetrics().density;
            border.setStyle(Paint.Style.STROKE);
            // The border is one dp wide: 2 pixels at a density of 2.
            border.setStrokeWidth(density);
            // Becoming the background at creation is what makes draw run, with bounds set to the
            // view's size.
            view.setBackground(this);
        }

        public void setArrowDirection(ArrowDirection direction) {
            this.direction = direction;
            update();
        }

        public void setBackgroundColor(int color) {
            fill.setColor(color);
            update();
        }

        public void setBorderColor(int color) {
            border.setColor(color);
            update();
        }

        /**
         * Corner radius in dp.
         */
        public void setRadius(float radius) {
            this.radius = radius * density;
            update();
        }

        /**
         * Arrow height in dp.
         */
        public void setSharpSize(float sharpSize) {
            this.sharpSize = sharpSize * density;
            update();
        }

        /**
         * Where the arrow sits along its side, from 0 to 1.
         */
        public void setRelativePosition(float relativePosition) {
            this.relativePosition = relativePosition;
            update();
        }

        private void update() {
            int s = (int) sharpSize;
            // Padding goes only on the arrow's side and every other side is set to 0, so any
            // padding given earlier is replaced.
            view.setPadding(direction == ArrowDirection.LEFT ? s : 0, direction == ArrowDirection.TOP ? s : 0,
                    direction == ArrowDirection.RIGHT ? s : 0, direction == ArrowDirection.BOTTOM ? s : 0);
            invalidateSelf();
            view.invalidate();
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            // With direction BOTTOM, a 200 x 100 view and a 10-pixel arrow, the box is 0,0 to
            // 200,90, and the arrow tip is at 100,100 when relativePosition is 0.5.
            box.set(direction == ArrowDirection.LEFT ? sharpSize : 0, direction == ArrowDirection.TOP ? sharpSize : 0,
                    w - (direction == ArrowDirection.RIGHT ? sharpSize : 0), h - (direction == ArrowDirection.BOTTOM ? sharpSize : 0));
            path.reset();
            path.addRoundRect(box, radius, radius, Path.Direction.CW);
            boolean vertical = direction == ArrowDirection.TOP || direction == ArrowDirection.BOTTOM;
            // relativePosition is measured along the whole view side, not the box, so 0 or 1 puts
            // half of the arrow's base outside it.
            float along = vertical ? w * relativePosition : h * relativePosition;
            Path arrow = new Path();
            switch (direction) {
                case TOP:
                    arrow.moveTo(along - sharpSize, sharpSize);
                    arrow.lineTo(along, 0);
                    arrow.lineTo(along + sharpSize, sharpSize);
                    break;
                case BOTTOM:
                    arrow.moveTo(along - sharpSize, h - sharpSize);
                    arrow.lineTo(along, h);
                    arrow.lineTo(along + sharpSize, h - sharpSize);
                    break;
                case LEFT:
                    arrow.moveTo(sharpSize, along - sharpSize);
                    arrow.lineTo(0, along);
                    arrow.lineTo(sharpSize, along + sharpSize);
                    break;
                default:
                    arrow.moveTo(w - sharpSize, along - sharpSize);
                    arrow.lineTo(w, along);
                    arrow.lineTo(w - sharpSize, along + sharpSize);
                    break;
            }
            arrow.close();
            // The union makes one outline, so the border is not drawn across the arrow's base.
            path.op(arrow, Path.Op.UNION);
            canvas.drawPath(path, fill);
            canvas.drawPath(path, border);
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and the colour filter reach only the fill, not the border.
            fill.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            fill.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
