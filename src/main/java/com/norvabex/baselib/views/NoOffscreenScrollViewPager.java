package com.norvabex.baselib.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Another name of NoOffscreenViewPager, which holds the behaviour.
 */
public class NoOffscreenScrollViewPager extends NoOffscreenViewPager {

    public NoOffscreenScrollViewPager(Context context) {
        super(context);
    }

    public NoOffscreenScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
