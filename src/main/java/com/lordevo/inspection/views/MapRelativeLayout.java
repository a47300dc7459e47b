/*
 * Container that, once given a NestedScrollView, asks it not to intercept touches while a finger
 * is down inside, so child maps or charts keep their drags. Without a scroll view set, touches
 * pass through unchanged.
 */
package com.lordevo.inspection.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

/**
 * 放在 NestedScrollView 里的地图/图表容器：手指按在上面时不让外层滚动抢走手势
 */
public class MapRelativeLayout extends RelativeLayout {

    private NestedScrollView scrollView;

    public MapRelativeLayout(Context context) {
        super(context);
    }

    public MapRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (scrollView != null) {
            int action = ev.getActionMasked();
            // Disallow is requested on every event except UP and CANCEL, where it is lifted again;
            // without that reset the scroll view would stay unable to scroll after the gesture.
            scrollView.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
