/*
 * Stand-in for BannerViewPager 2.6 (zhpan): a ViewPager whose pages come from the holder creator,
 * with a dot indicator, page clicks, looping and timed auto-play.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page per data item in a framework ViewPager, with a row of dots that is rebuilt on
 * each page change to mark the current item. With looping on and more than one item, the adapter
 * offers 1000 copies of the list, and create() starts at the middle copy. For example, three items
 * give 3000 pages starting at 1500, which maps to item 0 by position modulo size. Auto-play posts
 * a runnable that advances one page per interval while looping stays set, and stopLoop() or
 * detaching from the window clears it. Each page is inflated from a fresh holder, and a click
 * reports the item index, not the pager position.
 */
public class BannerViewPager<T, VH extends ViewHolder<T>> extends FrameLayout {
    /** Pages a looping banner offers on each side of the start. */
    private static final int LOOP_PAGES = 500;

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<T> list = new ArrayList<>();
    private HolderCreator<VH> holderCreator;
    private OnPageClickListener pageClickListener;
    private int interval = 3000;
    private int scrollDuration = 800;
    private boolean canLoop = true, autoPlay, looping;
    private int normalColor = 0x80FFFFFF, checkedColor = 0xFFFFFFFF;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (looping && list.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount(), true);
                postDelayed(this, interval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        indicator.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    /** 0 centre, 2 start, 4 end, as in the library's IndicatorGravity. */
    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        int horizontal = gravity == 2 ? Gravity.START : gravity == 4 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        indicator.requestLayout();
        return this;
    }

    /** Kept only: the framework ViewPager turns pages at its own speed. */
    public BannerViewPager<T, VH> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        return this;
    }

    public List<T> getList() {
        return list;
    }

    /** Shows the pages of the given data, starting at the first. */
    public void create(List<T> data) {
        stopLoop();
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(loops() ? LOOP_PAGES * list.size() : 0, false);
        showIndicator();
        startLoop();
    }

    private boolean loops() {
        return canLoop && list.size() > 1;
    }

    private int realPosition(int position) {
        return list.isEmpty() ? 0 : position % list.size();
    }

    private void showIndicator() {
        indicator.removeAllViews();
        int checked = realPosition(viewPager.getCurrentItem());
        for (int i = 0; i < list.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == checked ? checkedColor : normalColor);
            dot.setBackground(shape);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            indicator.addView(dot, lp);
        }
    }

    public void startLoop() {
        if (!looping && autoPlay && list.size() > 1) {
            looping = true;
            postDelayed(next, interval);
        }
    }

    public void stopLoop() {
        looping = false;
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return loops() ? list.size() * LOOP_PAGES * 2 : list.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int real = realPosition(position);
            VH holder = holderCreator.createViewHolder();
            View page = LayoutInflater.from(getContext()).inflate(holder.getLayoutId(), container, false);
            holder.onBind(page, list.get(real), real, list.size());
            page.setOnClickListener(v -> {
                if (pageClickListener != null) {
                    pageClickListener.onPageClick(real);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
