/*
 * The panel moves by scrolling its own content: scrollY runs from 0 when open down to minus
 * closedOffset when closed, and closedOffset is 65% of the height. onInterceptTouchEvent decides
 * whether a vertical drag belongs to the panel. onTouchEvent then follows the finger within that
 * range, and on release animates to the nearer end through a Scroller. computeScroll steps that
 * animation. Progress is reported during drags and animations; the finish is reported only when an
 * animation ends.
 */
package com.norvabex.baselib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A panel that the finger drags between open (its content at the top) and closed (its content
 * lowered so that only the upper part shows). While open it takes a downward drag only when its
 * scrolling content is at its top. It starts open.
 */
public class ScrollLayout extends FrameLayout {

    public enum Status {
        OPENED, CLOSED
    }

    public interface OnScrollChangedListener {
        /**
         * From 0 (closed) to 1 (open) while the panel moves.
         */
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        /**
         * The scroll position of the content scroll view.
         */
        void onChildScroll(int top);
    }

    /**
     * The part of the panel's height that stays visible when it is closed.
     */
    private static final float CLOSED_VISIBLE = 0.35f;

    private final Scroller scroller;
    /**
     * The least finger travel, in pixels, before a move counts as a drag rather than a tap.
     */
    private final int touchSlop;
    private Status status = Status.OPENED;
    private OnScrollChangedListener listener;
    private ContentScrollView scrollView;
    /**
     * Only read in contentAtTop; the RecyclerView handed in with it is not kept.
     */
    private LinearLayoutManager listManager;
    private float downY;
    private float lastY;
    private boolean dragging;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public void setAssociatedScrollView(ContentScrollView scrollView) {
        this.scrollView = scrollView;
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (listener != null) {
                listener.onChildScroll(scrollView.getScrollY());
            }
        });
    }

    public void setRecycleView(RecyclerView recyclerView, LinearLayoutManager manager) {
        this.listManager = manager;
    }

    public void scrollToOpen() {
        smoothTo(0, Status.OPENED);
    }

    private int closedOffset() {
        // For a height of 1000 pixels this is 650, which leaves 350 in view when closed.
        return (int) (getHeight() * (1 - CLOSED_VISIBLE));
    }

    private boolean contentAtTop() {
        return (scrollView == null || scrollView.getScrollY() == 0)
                && (listManager == null || listManager.getItemCount() == 0 || listManager.findFirstCompletelyVisibleItemPosition() == 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                // A touch during an animation stops it where it is and takes the gesture at once,
                // so the finger picks the panel up mid-flight.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // When closed, any vertical drag moves the panel. When open, only a downward drag
                // with the content at its top does, so upward drags still scroll the content.
                if (Math.abs(dy) > touchSlop && (status == Status.CLOSED || (dy > 0 && contentAtTop()))) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger down by 20 pixels lowers scrollY by 20, which slides the
                // content down; the clamp below keeps it between minus closedOffset and 0.
                int target = (int) (getScrollY() - (event.getY() - lastY));
                lastY = event.getY();
                scrollTo(0, Math.max(-closedOffset(), Math.min(0, target)));
                notifyProgress();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A release past half way settles closed: with closedOffset 650, scrollY -400
                // closes and -300 opens.
                if (-getScrollY() > closedOffset() / 2) {
                    smoothTo(-closedOffset(), Status.CLOSED);
                } else {
                    smoothTo(0, Status.OPENED);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void smoothTo(int y, Status target) {
        // status is set at the start, so it already names the target while the 300 ms animation
        // runs.
        status = target;
        scroller.startScroll(0, getScrollY(), 0, y - getScrollY(), 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            notifyProgress();
            if (scroller.isFinished()) {
                if (listener != null) {
                    listener.onScrollFinished(status);
                }
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void notifyProgress() {
        if (listener != null && closedOffset() > 0) {
            // scrollY -325 with closedOffset 650 reports 0.5; the check above avoids dividing by
            // zero before the panel has a height.
            listener.onScrollProgressChanged(1 + (float) getScrollY() / closedOffset());
        }
    }
}
