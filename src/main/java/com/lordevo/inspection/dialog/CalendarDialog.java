/*
 * Shows a bottom-sheet date picker built on the haibin CalendarView and returns the picked day as
 * a zero-padded year-month-day string. onCreate splits the given date on '-', scrolls the calendar
 * to it, fills the header labels and marks each listed date with a red "异" scheme. Each selection
 * through onCalendarSelect updates the header labels, curYear and selectedDate. The finish label
 * passes selectedDate to the listener before dismissing, and cancel only dismisses. The month-day
 * label expands a collapsed calendar or, when it is already expanded, opens the year picker on
 * curYear.
 */
package com.lordevo.inspection.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordevo.inspection.R;
import com.lordevo.inspection.util.NumberUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.norvabex.baselib.utils.DateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarDialog extends Dialog implements CalendarView.OnCalendarSelectListener {

    RelativeLayout toolLayout;
    TextView tvMonthDay;
    TextView tvYear;
    TextView tvLunar;
    CalendarView calendarView;
    TextView tvCurrentDay;
    List<String> schemeDates;
    CalendarLayout calendarLayout;

    private int curYear;
    /**
     * Starts as the caller's date and is rebuilt in onCalendarSelect; if that never runs, finish
     * returns the constructor value unchanged.
     */
    private String selectedDate;
    DateSelectListener listener;

    /**
     * selectedDate must split on '-' into at least three parts, or onCreate fails with
     * ArrayIndexOutOfBoundsException. schemeDates may be null or empty.
     */
    public CalendarDialog(@NonNull Context context, String selectedDate, List<String> schemeDates) {
        super(context, R.style.custom_dialog);
        this.selectedDate = selectedDate;
        this.schemeDates = schemeDates;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar);
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        setCancelable(false);

        ButtonClickListener2 buttonClickListener = new ButtonClickListener2();
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvOK = findViewById(R.id.tv_finish);
        tvCancel.setOnClickListener(buttonClickListener);
        tvOK.setOnClickListener(buttonClickListener);

        tvMonthDay = findViewById(R.id.tv_month_day);
        tvYear = findViewById(R.id.tv_year);
        tvLunar = findViewById(R.id.tv_lunar);
        toolLayout = findViewById(R.id.rl_tool);
        calendarView = findViewById(R.id.calendarView);

        String[] split = selectedDate.split("-");
        calendarView.scrollToCalendar(NumberUtils.parseInt(split[0]),
                NumberUtils.parseInt(split[1]), NumberUtils.parseInt(split[2]));
        tvCurrentDay = findViewById(R.id.tv_current_day);
        tvMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // calendarLayout is assigned only further down in onCreate, which works because
                // clicks arrive after onCreate has returned.
                if (!calendarLayout.isExpand()) {
                    calendarLayout.expand();
                } else {
                    // The year view shows curYear, which is the given date's year until the user
                    // picks a date. The year and lunar labels are hidden here, and
                    // onCalendarSelect makes them visible again.
                    calendarView.showYearSelectLayout(curYear);
                    tvLunar.setVisibility(View.GONE);
                    tvYear.setVisibility(View.GONE);
                    tvMonthDay.setText(String.valueOf(curYear));
                }
            }
        });
        findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToCurrent();
            }
        });
        calendarLayout = findViewById(R.id.calendarLayout);

        calendarView.setOnCalendarSelectListener(this);
        tvYear.setText(String.valueOf(NumberUtils.parseInt(split[0])));
        // curYear starts as the given date's year. It is replaced by the selected year on every
        // selection.
        curYear = NumberUtils.parseInt(split[0]);
        tvMonthDay.setText(DateUtils.toMonthDay(selectedDate));
        tvLunar.setText("");
        tvCurrentDay.setText(String.valueOf(calendarView.getCurDay()));

        //设置异常日期
        if (schemeDates != null && schemeDates.size() > 0) {
            // Keyed by each scheme Calendar's own toString(), so a date listed twice keeps a
            // single entry.
            Map<String, Calendar> selectedDateScheme = new HashMap<>();
            for (String schemeDate : schemeDates) {
                String[] splitDate = schemeDate.split("-");
                // Entries with fewer than three '-' parts are skipped instead of failing.
                if (splitDate != null && splitDate.length > 2) {
                    int year = NumberUtils.parseInt(splitDate[0]);
                    int month = NumberUtils.parseInt(splitDate[1]);
                    int day = NumberUtils.parseInt(splitDate[2]);
                    // Two equal Calendars are built: one only to produce the map key, the other
                    // stored as the value.
                    selectedDateScheme.put(buildScheme(year, month, day, 0xFFFF0000, "异").toString(), buildScheme(year, month, day, 0xFFFF0000, "异"));
                }
            }
            // If every entry was skipped, the map is empty and the calendar's schemes are left
            // untouched.
            if (selectedDateScheme.size() > 0) {
                calendarView.setSchemeDate(selectedDateScheme);
            }
        }

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

        tvLunar.setVisibility(View.VISIBLE);
        tvYear.setVisibility(View.VISIBLE);
        tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        tvYear.setText(String.valueOf(calendar.getYear()));
        tvLunar.setText(calendar.getLunar());
        // curYear is also the year the month-day label's year picker opens on.
        curYear = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        // Month and day get a leading zero below 10: month 3 and day 7 yield curYear + "-03-07",
        // and month 11 and day 5 yield curYear + "-11-05".
        if (month < 10) {
            if (day < 10) {
                selectedDate = curYear + "-0" + month + "-0" + day;
            } else {
                selectedDate = curYear + "-0" + month + "-" + day;
            }
        } else {
            if (day < 10) {
                selectedDate = curYear + "-" + month + "-0" + day;
            } else {
                selectedDate = curYear + "-" + month + "-" + day;
            }
        }

    }

    /**
     * Sets the given color and text on a new Calendar for one day and adds one empty Scheme entry
     * to its list.
     */
    private Calendar buildScheme(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    private class ButtonClickListener2 implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Finish reports selectedDate before dismissing, so the listener sees the last
            // selection; with a null listener the dialog just closes.
            if (v.getId() == R.id.tv_cancel) {
                dismiss();
            } else if (v.getId() == R.id.tv_finish) {
                if (listener != null) {
                    listener.onDateSelected(selectedDate);
                }
                dismiss();
            }
        }

    }

    public interface DateSelectListener {
        void onDateSelected(String date);
    }

}
