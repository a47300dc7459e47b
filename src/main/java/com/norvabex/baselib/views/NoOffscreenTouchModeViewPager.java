/*
 * Both constructors only forward to NoOffscreenViewPager, so this view behaves exactly like it,
 * offscreen limit of zero included.
 */
package com.norvabex.baselib.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Another name of NoOffscreenViewPager, which holds the behaviour.
 */
public class NoOffscreenTouchModeViewPager extends NoOffscreenViewPager {

    public NoOffscreenTouchModeViewPager(Context context) {
        super(context);
    }

    public NoOffscreenTouchModeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
