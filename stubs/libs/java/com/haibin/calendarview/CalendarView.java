/*
 * Stand-in for CalendarView (haibin): month pages that swipe, days that are picked by a tap, scheme
 * days drawn in their colour, and a year layout of twelve months. As in the library's default
 * mode, a month turned to selects its first day (or today) and reports it as not clicked.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.icu.util.ChineseCalendar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private static final int MIN_YEAR = 1971, MAX_YEAR = 2055;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月",
            "九月", "十月", "冬月", "腊月"};
    private static final String DIGITS = "一二三四五六七八九";

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final ViewPager monthPager;
    private final LinearLayout yearLayout;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selected = day(getCurYear(), today.get(java.util.Calendar.MONTH) + 1, getCurDay());
        monthPager = new ViewPager(context);
        monthPager.setId(View.generateViewId());
        monthPager.setAdapter(new MonthAdapter());
        monthPager.setCurrentItem(index(selected), false);
        monthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int year = MIN_YEAR + position / 12, month = position % 12 + 1;
                if (selected.year != year || selected.month != month) {
                    boolean current = year == getCurYear() && month == today.get(java.util.Calendar.MONTH) + 1;
                    select(day(year, month, current ? getCurDay() : 1), false);
                }
            }
        });
        addView(monthPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));
        yearLayout = new LinearLayout(context);
        yearLayout.setOrientation(LinearLayout.VERTICAL);
        yearLayout.setBackgroundColor(Color.WHITE);
        yearLayout.setVisibility(GONE);
        addView(yearLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(300)));
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    private static int index(Calendar c) {
        return (c.year - MIN_YEAR) * 12 + c.month - 1;
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        c.lunar = lunar(year, month, day);
        return c;
    }

    /** The lunar day (初一 … 三十), or the lunar month's name on its first day. */
    private static String lunar(int year, int month, int day) {
        // Only the lunar day or month name comes out here, while the library's lunar text also
        // gives solar terms and festivals on their days.
        java.util.Calendar solar = java.util.Calendar.getInstance();
        solar.clear();
        solar.set(year, month - 1, day);
        ChineseCalendar chinese = new ChineseCalendar();
        chinese.setTimeInMillis(solar.getTimeInMillis());
        int d = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        if (d == 1) {
            return (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "")
                    + LUNAR_MONTHS[chinese.get(ChineseCalendar.MONTH)];
        }
        if (d % 10 == 0) {
            return d == 10 ? "初十" : d == 20 ? "二十" : "三十";
        }
        return "初十廿".charAt(d / 10) + "" + DIGITS.charAt(d % 10 - 1);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        monthPager.getAdapter().notifyDataSetChanged();
        if (listener != null) {
            listener.onCalendarSelect(calendar, isClick);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        monthPager.getAdapter().notifyDataSetChanged();
    }

    /** Turns to the month of the date and selects it. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = day(year, month, day);
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (listener != null) {
                listener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        yearLayout.setVisibility(GONE);
        selected = calendar;
        monthPager.setCurrentItem(index(calendar), false);
        select(calendar, false);
    }

    public void scrollToCurrent() {
        scrollToCalendar(getCurYear(), today.get(java.util.Calendar.MONTH) + 1, getCurDay());
    }

    /** Shows the twelve months of the year; a month tapped turns the calendar to it. */
    public void showYearSelectLayout(int year) {
        yearLayout.removeAllViews();
        yearLayout.addView(cell(String.valueOf(year), Color.BLACK));
        GridLayout months = new GridLayout(getContext());
        months.setColumnCount(3);
        for (int m = 1; m <= 12; m++) {
            final int month = m;
            TextView tv = cell(m + "月", Color.DKGRAY);
            tv.setOnClickListener(v -> {
                boolean current = year == getCurYear() && month == today.get(java.util.Calendar.MONTH) + 1;
                scrollToCalendar(year, month, current ? getCurDay() : 1);
            });
            months.addView(tv, new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f)));
        }
        yearLayout.addView(months);
        yearLayout.setVisibility(VISIBLE);
    }

    private TextView cell(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, dp(8), 0, dp(8));
        return tv;
    }

    private View monthPage(int year, int month) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(7);
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // Cells before the 1st stay blank, while the library's default month view fills them with
        // the last days of the previous month.
        for (int i = 0; i < 7 + blanks + days; i++) {
            TextView tv;
            if (i < 7) {
                tv = cell(WEEK[i], Color.GRAY);
            } else if (i < 7 + blanks) {
                tv = cell("", Color.BLACK);
            } else {
                Calendar c = day(year, month, i - 6 - blanks);
                Calendar scheme = schemes.get(c.toString());
                tv = cell(c.day + "\n" + (scheme != null && scheme.scheme != null ? scheme.scheme : c.lunar),
                        scheme != null ? scheme.schemeColor : Color.BLACK);
                if (c.toString().equals(selected.toString())) {
                    tv.setBackgroundColor(0xFF1890FF);
                    tv.setTextColor(Color.WHITE);
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                }
                tv.setOnClickListener(v -> select(c, true));
            }
            grid.addView(tv, new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f)));
        }
        page.addView(grid);
        return page;
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return (MAX_YEAR - MIN_YEAR + 1) * 12;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = monthPage(MIN_YEAR + position / 12, position % 12 + 1);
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

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
