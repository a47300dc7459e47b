/*
 * Shows inspection anomaly points as unlabeled tags on a plan image where a tap leaves at most one
 * point selected and enlarged. setTags applies each point's saved selection; tapping an icon
 * clears every selection, then selects and enlarges the tapped point unless it was already
 * selected and canClickSmallIcon is true, and reports the result. The selected flags are changed
 * on the PointTag objects themselves, so the caller's list reflects the current choice.
 */
package com.lordevo.inspection.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * 巡检异常平面图：选中的点放大显示，点其它点即选中它
 */
public class INErrorImageTagLayout extends TagImageLayout {

    /**
     * Defaults to true, so tapping the selected point deselects it.
     */
    private boolean canClickSmallIcon = true;
    private OnIconClickListener iconClickListener;
    private OnImageDWClickListener dwClickListener;

    public INErrorImageTagLayout(Context context) {
        this(context, null);
    }

    public INErrorImageTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 为 false 时再点已选中（放大）的点不会把它缩回
     */
    public void setCanClickSmallIcon(boolean canClickSmallIcon) {
        this.canClickSmallIcon = canClickSmallIcon;
    }

    /**
     * 每个标注 View 的 tag 为它的 PointTag
     */
    public void setTags(List<PointTag> points) {
        for (PointTag point : points) {
            // 类型 2 为异常
            View tag = addTag("", false, point.type == 2 ? 0xFFF5222D : 0xFF52C41A, point.x, point.y);
            tag.setTag(point);
            setBig(tag, point.selected);
            iconOf(tag).setOnClickListener(v -> {
                // Unselected point → selected; selected point with canClickSmallIcon true →
                // deselected; selected point with it false → stays selected.
                boolean select = !point.selected || !canClickSmallIcon;
                // Every tag, the tapped one included, is cleared first; the cast needs every tag
                // view in this layout to carry a PointTag, as setTags gives them.
                for (View other : tagViews()) {
                    ((PointTag) other.getTag()).selected = false;
                    setBig(other, false);
                }
                point.selected = select;
                setBig(tag, select);
                if (iconClickListener != null) {
                    iconClickListener.onIconClick(tag, select);
                }
            });
        }
    }

    @Override
    void onDWClicked() {
        if (dwClickListener != null) {
            dwClickListener.onDWClick();
        }
    }

    public void setOnIconClickListener(OnIconClickListener listener) {
        this.iconClickListener = listener;
    }

    public void setOnImageDWClickListener(OnImageDWClickListener listener) {
        this.dwClickListener = listener;
    }

    @Override
    public void release() {
        super.release();
        iconClickListener = null;
        dwClickListener = null;
    }

    public static class PointTag {
        public int position;
        public float x;
        public float y;
        public int type;
        public boolean selected;

        /**
         * @param x    相对图片宽度的比例 0-1
         * @param y    相对图片高度的比例 0-1
         * @param type 1 正常，2 异常
         */
        public PointTag(Context context, int position, float x, float y, int type, boolean selected) {
            this.position = position;
            this.x = x;
            this.y = y;
            this.type = type;
            this.selected = selected;
        }
    }

    public interface OnIconClickListener {
        /**
         * @param show 点后该点是否处于选中
         */
        void onIconClick(View tag, boolean show);
    }

    public interface OnImageDWClickListener {
        void onDWClick();
    }
}
