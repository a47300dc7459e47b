package com.norvabex.baselib.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager that builds only the page shown: ViewPager keeps at least one page on each side,
 * so its limit is set to 0 behind its back. Pages are built when they are selected.
 */
public class NoOffscreenViewPager extends ViewPager {

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public NoOffscreenViewPager(Context context) {
        this(context, null);
    }

    public NoOffscreenViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            Field limit = ViewPager.class.getDeclaredField("mOffscreenPageLimit");
            limit.setAccessible(true);
            limit.setInt(this, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
