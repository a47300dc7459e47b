/*
 * Inherits all its behaviour from MapRelativeLayout and adds only the two standard view
 * constructors.
 */
package com.lordevo.inspection.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 包住可缩放的条形图：设置了 scrollView 时，手指按在图上期间外层不滚动；传 null 则照常滚动（同 MapRelativeLayout）
 */
public class InterceptScrollRelativeLayout extends MapRelativeLayout {

    public InterceptScrollRelativeLayout(Context context) {
        super(context);
    }

    public InterceptScrollRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
