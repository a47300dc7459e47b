/*
 * Calls the static helpers of DateUtils with fixed dates and compares the results with literal
 * expected strings and numbers. The one check that depends on today builds its expectation from
 * Calendar.getInstance at run time. Inputs are parsed in the default time zone, so the round trip
 * through formatDate holds only if it formats in that zone too.
 */
package com.norvabex.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The dates the screens show and send: days as yyyy-MM-dd, times as yyyy-MM-dd HH:mm:ss, the
 * range checks of the date pickers and the default ranges.
 */
public class DateUtilsTest {

    /**
     * Parses a full date-time text; a text in another pattern throws ParseException and fails the
     * test.
     */
    private static Date at(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
    }

    @Test
    public void formatsTheScreensShow() throws Exception {
        Date picked = at("2024-03-07 09:05:02");
        String full = DateUtils.formatDate(picked);
        assertEquals("2024-03-07 09:05:02", full);
        assertEquals("2024-03-07", DateUtils.formatDay(full));
        assertEquals("2024-03-07", DateUtils.toDayString("2024-03-07"));
        assertEquals("2024-03-07 09:05", DateUtils.formatToMinute(full));
        assertEquals("09:05", DateUtils.formatHourMinute(full));
        assertEquals("03-07 09:05", DateUtils.formatMonthDayHourMinute(full));
        assertEquals("3月7日", DateUtils.toMonthDay("2024-03-07"));
        assertEquals("2024年03", DateUtils.formatMonth("2024-03"));
        // 3665 seconds is 1 hour (3600), 1 minute (60) and 5 seconds, hence 01:01:05.
        assertEquals("01:01:05", DateUtils.formatSeconds(3665));
        // text that is no date stays as it is
        assertEquals("-", DateUtils.formatDay("-"));
    }

    @Test
    public void pickerChecksAndRanges() throws Exception {
        // 1 when the first comes first; the pickers refuse -1 (start after end)
        assertEquals(1, DateUtils.compareDate("2024-03-01 00:00:00", "2024-03-02 00:00:00"));
        // Equal times give 0.
        assertEquals(0, DateUtils.compareDate("2024-03-02 00:00:00", "2024-03-02 00:00:00"));
        // compare works on Date objects and, like compareDate, gives -1 when the first is later.
        assertEquals(-1, DateUtils.compare(at("2024-03-03 00:00:00"), at("2024-03-02 00:00:00")));
        // the shift status: 0 not started, 1 running, 2 ended
        assertEquals(0, DateUtils.compareToRange("2024-03-02 07:59:59", "2024-03-02 08:00:00", "2024-03-02 17:00:00"));
        // 12:00:00 lies inside 08:00 to 17:00 and gives 1; the cases either side sit one second
        // outside each bound (07:59:59 and 17:00:01).
        assertEquals(1, DateUtils.compareToRange("2024-03-02 12:00:00", "2024-03-02 08:00:00", "2024-03-02 17:00:00"));
        assertEquals(2, DateUtils.compareToRange("2024-03-02 17:00:01", "2024-03-02 08:00:00", "2024-03-02 17:00:00"));

        // The expectation is computed from the current clock, so this checks daysAgo(7) against
        // today minus 7 days, compared as days only.
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_MONTH, -7);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(weekAgo.getTime()), DateUtils.formatDay(DateUtils.daysAgo(7)));
        // Going back one day from 2024-03-01 lands on 2024-02-29 because 2024 is a leap year; the
        // time of day is kept.
        assertEquals("2024-02-29 10:00:00", DateUtils.getPastDate("2024-03-01 10:00:00", 1));
        // toCalendar keeps the day but drops the time: 09:05:02 becomes hour 0 of the 7th.
        Calendar day = DateUtils.toCalendar("2024-03-07 09:05:02");
        assertEquals(0, day.get(Calendar.HOUR_OF_DAY));
        assertEquals(7, day.get(Calendar.DAY_OF_MONTH));
        // 2024-03-01 plus 7 days is 2024-03-08, exactly the end bound, so isBetween must count an
        // equal end as inside.
        assertTrue(DateUtils.isBetween(at("2024-03-08 00:00:00"), at("2024-03-01 00:00:00"), DateUtils.addDays(at("2024-03-01 00:00:00"), 7)));
    }
}
