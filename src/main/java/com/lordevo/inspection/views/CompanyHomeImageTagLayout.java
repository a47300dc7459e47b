/*
 * Shows device points on a company plan image through TagImageLayout, one expandable tag per
 * device, and routes taps out through listeners. addTags colours each tag by its abnormal flag,
 * toggles it when its icon is tapped and reports its index when its detail part is tapped. Taps on
 * the image or through onDWClicked collapse every tag first, and release clears this class's
 * listeners after super.release().
 */
package com.lordevo.inspection.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lordevo.inspection.bean.CompanyImageList;

import java.util.List;

/**
 * 企业平面图与设备点：点设备点展开设备名和“查看详情”
 */
public class CompanyHomeImageTagLayout extends TagImageLayout {

    /**
     * Read at tap time by the icon handlers, so changing it also affects tags already added.
     */
    private boolean clickCanChangeBig;
    private OnSeeDetailClickListener seeDetailClickListener;
    private ImageClickListener imageClickListener;

    public CompanyHomeImageTagLayout(Context context) {
        this(context, null);
    }

    public CompanyHomeImageTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 点中的设备点是否放大显示
     */
    public void setClickCanChangeBig(boolean clickCanChangeBig) {
        this.clickCanChangeBig = clickCanChangeBig;
    }

    public void addTags(List<DeviceTag> tags) {
        for (DeviceTag deviceTag : tags) {
            // Abnormal devices get 0xFFF5222D and the rest 0xFF0C73FF.
            View tag = addTag(deviceTag.equipName, true, deviceTag.abnormal ? 0xFFF5222D : 0xFF0C73FF, deviceTag.x, deviceTag.y);
            detailOf(tag).setOnClickListener(v -> {
                if (seeDetailClickListener != null) {
                    // The listener receives the tapped detail view and the index stored in
                    // DeviceTag, not the tag's position in this layout.
                    seeDetailClickListener.onSeeDetailClick(v, deviceTag.index);
                }
            });
            iconOf(tag).setOnClickListener(v -> toggle(tag, clickCanChangeBig));
        }
    }

    @Override
    void onImageClicked() {
        // Collapsing happens before the outside listener runs, so it sees every tag already
        // closed.
        collapseAll();
        if (imageClickListener != null) {
            imageClickListener.onImageClick();
        }
    }

    @Override
    void onDWClicked() {
        collapseAll();
    }

    public void setOnSeeDetailClickListener(OnSeeDetailClickListener listener) {
        this.seeDetailClickListener = listener;
    }

    public void setOnImageClickListener(ImageClickListener listener) {
        this.imageClickListener = listener;
    }

    @Override
    public void release() {
        super.release();
        seeDetailClickListener = null;
        imageClickListener = null;
    }

    /**
     * 设备点；index 在 onSeeDetailClick 中原样传回
     */
    public static class DeviceTag {
        public int index;
        public String equipId;
        public String equipName;
        public float x;
        public float y;
        public boolean abnormal;

        public DeviceTag(int index, CompanyImageList.DevicePoint point) {
            this.index = index;
            this.equipId = point.getId();
            this.equipName = point.getName();
            this.x = point.getX();
            this.y = point.getY();
            // A device counts as abnormal when either its abnormal status or its warning flag
            // equals 1.
            this.abnormal = point.getAbnormalStatus() == 1 || point.getIsWarn() == 1;
        }
    }

    public interface OnSeeDetailClickListener {
        void onSeeDetailClick(View view, int index);
    }

    public interface ImageClickListener {
        void onImageClick();
    }
}
