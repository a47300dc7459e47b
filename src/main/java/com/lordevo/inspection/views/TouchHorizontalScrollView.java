/*
 * Horizontal scroller whose touch handling can be switched off from outside: while intercept is
 * set it claims every touch event without scrolling, so its children get none.
 */
package com.lordevo.inspection.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动容器；setIntercept(true) 期间（联动的另一列表正在滚动）吞掉触摸，不交给子视图
 */
public class TouchHorizontalScrollView extends HorizontalScrollView {

    private boolean intercept;

    public TouchHorizontalScrollView(Context context) {
        super(context);
    }

    public TouchHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits, so the scroller's own drag logic is skipped entirely while intercept is
        // set.
        return intercept || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return intercept || super.onTouchEvent(ev);
    }
}
