package com.lordevo.inspection.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

/**
 * 包住可缩放的条形图：设置了 scrollView 时，手指按在图上期间外层不滚动；传 null 则照常滚动
 */
public class InterceptScrollRelativeLayout extends RelativeLayout {

    private NestedScrollView scrollView;

    public InterceptScrollRelativeLayout(Context context) {
        super(context);
    }

    public InterceptScrollRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (scrollView != null) {
            int action = ev.getActionMasked();
            scrollView.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
