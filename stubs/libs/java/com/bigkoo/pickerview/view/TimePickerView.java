/*
 * Stand-in for Android-PickerView's TimePickerView: one wheel per shown field (year, month, day,
 * hour, minute, second), each limited to the range date and, for minutes, to the given list.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Each shown field gets an Android NumberPicker here, unlike the library, which draws its own
 * wheel views.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final int[] cur, start, end;
    private final NumberPicker[] pickers = new NumberPicker[6];
    @SuppressWarnings("unchecked")
    private final List<Integer>[] values = new List[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar from = options.startDate, to = options.endDate;
        if (from == null) {
            from = Calendar.getInstance();
            from.set(1900, 0, 1, 0, 0, 0);
        }
        if (to == null) {
            to = Calendar.getInstance();
            to.set(2100, 11, 31, 23, 59, 59);
        }
        start = fields(from);
        end = fields(to);
        cur = fields(options.date != null ? options.date : Calendar.getInstance());
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) {
                final int field = i;
                pickers[i] = addWheel();
                pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    cur[field] = values[field].get(newVal);
                    refresh();
                    if (options.timeSelectChangeListener != null) {
                        options.timeSelectChangeListener.onTimeSelectChanged(getTime());
                    }
                });
            }
        }
        refresh();
    }

    private static int[] fields(Calendar c) {
        int[] f = new int[6];
        for (int i = 0; i < 6; i++) {
            f[i] = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        return f;
    }

    /** Clamps each field, from the year down, to what the range and the fields above allow. */
    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int lo = atStart ? start[i] : (i == 1 || i == 2 ? 1 : 0);
            int hi = atEnd ? end[i] : new int[]{0, 12, daysInMonth(), 23, 59, 59}[i];
            List<Integer> vs = new ArrayList<>();
            for (int v = lo; v <= hi; v++) {
                if (i != 4 || options.minutes == null || options.minutes.contains(v)) {
                    vs.add(v);
                }
            }
            if (vs.isEmpty()) {
                vs.add(lo);
            }
            int v = vs.get(vs.size() - 1);
            for (int candidate : vs) {
                if (candidate >= cur[i]) {
                    v = candidate;
                    break;
                }
            }
            cur[i] = v;
            values[i] = vs;
            atStart &= v == start[i];
            atEnd &= v == end[i];
            if (pickers[i] != null) {
                String[] texts = new String[vs.size()];
                for (int k = 0; k < texts.length; k++) {
                    texts[k] = vs.get(k) + options.labels[i];
                }
                fill(pickers[i], texts, vs.indexOf(v));
            }
        }
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(cur[0], cur[1] - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(cur[0], cur[1] - 1, cur[2], cur[3], cur[4], cur[5]);
        return c.getTime();
    }

    @Override
    protected void returnData(View clicked) {
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null) {
                cur[i] = values[i].get(pickers[i].getValue());
                refresh();
            }
        }
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getTime(), clicked);
        }
    }
}
