/*
 * Shows inspection points on a plan image, one expandable tag each, coloured by whether the point
 * is abnormal. addTags stores each PointTag on its view, toggles the tag when its icon is tapped
 * and reports the resulting state, and reports the point's index when the detail part is tapped.
 * Image taps and onDWClicked collapse all tags before any listener runs, and release clears the
 * three listeners after the base class release.
 */
package com.lordevo.inspection.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lordevo.inspection.bean.in_bean.GetINCompanyImageDetail;

import java.util.List;

/**
 * 巡检平面图与巡检点：点巡检点展开点名和“查看详情”
 */
public class INCompanyImagePointTagLayout extends TagImageLayout {

    private OnIconClickListener iconClickListener;
    private OnSeeDetailClickListener seeDetailClickListener;
    private OnImageClickListener imageClickListener;

    public INCompanyImagePointTagLayout(Context context) {
        this(context, null);
    }

    public INCompanyImagePointTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 每个标注 View 的 tag 为它的 PointTag
     */
    public void addTags(List<PointTag> points) {
        for (PointTag point : points) {
            // Abnormal points use 0xFFF5222D and normal ones 0xFF52C41A.
            View tag = addTag(point.name, true, point.abnormal ? 0xFFF5222D : 0xFF52C41A, point.x, point.y);
            // Storing the PointTag lets code that only receives the view get the point back
            // through getTag().
            tag.setTag(point);
            detailOf(tag).setOnClickListener(v -> {
                if (seeDetailClickListener != null) {
                    // Unlike the company layout, the whole tag view is passed rather than the
                    // tapped detail view, so getTag() on it returns the PointTag.
                    seeDetailClickListener.onSeeDetailClick(tag, point.index);
                }
            });
            iconOf(tag).setOnClickListener(v -> {
                // Passes true where the company layout passes clickCanChangeBig, and forwards
                // toggle's result as the expanded state after the tap.
                boolean expand = toggle(tag, true);
                if (iconClickListener != null) {
                    iconClickListener.onIconClick(tag, expand);
                }
            });
        }
    }

    @Override
    void onImageClicked() {
        // Collapsing first means onImageClick sees no tag open.
        collapseAll();
        if (imageClickListener != null) {
            imageClickListener.onImageClick();
        }
    }

    @Override
    void onDWClicked() {
        collapseAll();
    }

    public void setOnIconClickListener(OnIconClickListener listener) {
        this.iconClickListener = listener;
    }

    public void setOnSeeDetailClickListener(OnSeeDetailClickListener listener) {
        this.seeDetailClickListener = listener;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.imageClickListener = listener;
    }

    @Override
    public void release() {
        super.release();
        iconClickListener = null;
        seeDetailClickListener = null;
        imageClickListener = null;
    }

    /**
     * 巡检点；index 在 onSeeDetailClick 中原样传回
     */
    public static class PointTag {
        public int index;
        public String name;
        public float x;
        public float y;
        public boolean abnormal;

        public PointTag(int index, GetINCompanyImageDetail.INCompanyImagePoint point) {
            this.index = index;
            this.name = point.getPointName();
            this.x = point.getX();
            this.y = point.getY();
            // Only status 1 marks a point abnormal.
            this.abnormal = point.getStatus() == 1;
        }
    }

    public interface OnIconClickListener {
        /**
         * @param expand 点后是否展开
         */
        void onIconClick(View tag, boolean expand);
    }

    public interface OnSeeDetailClickListener {
        void onSeeDetailClick(View tag, int index);
    }

    public interface OnImageClickListener {
        void onImageClick();
    }
}
