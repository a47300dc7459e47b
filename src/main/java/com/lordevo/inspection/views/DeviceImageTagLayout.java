/*
 * Places alarm-device points on a plan image and controls whether their names are shown. While
 * showName is on every tag stays expanded and icon taps can only change size; while it is off,
 * tapping an icon opens or closes that tag. setShowName updates tags already added and also sets
 * the state later addTags calls apply.
 */
package com.lordevo.inspection.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * 告警设备在企业平面图上的位置：可常显设备名，或点设备点时显示
 */
public class DeviceImageTagLayout extends TagImageLayout {

    private boolean showName;
    private boolean clickCanChangeBig;

    public DeviceImageTagLayout(Context context) {
        this(context, null);
    }

    public DeviceImageTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
        // Applies to existing tags at once; tags added later pick the flag up in addTags.
        for (View tag : tagViews()) {
            setExpanded(tag, showName);
        }
    }

    public void setClickCanChangeBig(boolean clickCanChangeBig) {
        this.clickCanChangeBig = clickCanChangeBig;
    }

    public void addTags(List<DeviceTagPoint> points) {
        for (DeviceTagPoint point : points) {
            // 状态 2 为告警
            View tag = addTag(point.name, false, point.status == 2 ? 0xFFF5222D : 0xFF0C73FF, point.x, point.y);
            setExpanded(tag, showName);
            iconOf(tag).setOnClickListener(v -> {
                // With names always shown, taps leave the expanded state alone.
                if (!showName) {
                    setExpanded(tag, !isExpanded(tag));
                }
                if (clickCanChangeBig) {
                    // The current size is judged by icon width: narrower than dp(22) counts as
                    // small, so the tap enlarges it; otherwise it shrinks.
                    setBig(tag, iconOf(tag).getLayoutParams().width < dp(22));
                }
            });
        }
    }

    public static class DeviceTagPoint {
        public int index;
        public String name;
        public float x;
        public float y;
        public int status;

        /**
         * @param x 相对图片宽度的比例 0-1
         * @param y 相对图片高度的比例 0-1
         */
        public DeviceTagPoint(int index, String name, float x, float y, int status) {
            this.index = index;
            this.name = name;
            this.x = x;
            this.y = y;
            this.status = status;
        }
    }
}
