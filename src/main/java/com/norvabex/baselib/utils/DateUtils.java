package com.norvabex.baselib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show and send them: a day is "yyyy-MM-dd", a time "yyyy-MM-dd HH:mm:ss".
 * Text is read in either form (or "yyyy-MM-dd HH:mm", or "yyyy-MM"); text that is none of them
 * comes back unchanged from the formatters. The callers reach one rule under several names.
 */
public class DateUtils {

    private static final String FULL = "yyyy-MM-dd HH:mm:ss";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";
    private static final String DAY = "yyyy-MM-dd";
    private static final String MONTH = "yyyy-MM";

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String text) throws ParseException {
        if (text == null) {
            throw new ParseException("null", 0);
        }
        for (String pattern : new String[]{FULL, MINUTE, DAY}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            } catch (ParseException ignored) {
            }
        }
        return new SimpleDateFormat(MONTH, Locale.CHINA).parse(text);
    }

    private static String convert(String text, String pattern) {
        try {
            return format(parse(text), pattern);
        } catch (ParseException e) {
            return text;
        }
    }

    private static String now(String pattern) {
        return format(new Date(), pattern);
    }

    private static String offset(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, amount);
        return format(calendar.getTime(), FULL);
    }

    // A Date as "yyyy-MM-dd HH:mm:ss".

    public static String format(Date date) {
        return format(date, FULL);
    }

    public static String formatDate(Date date) {
        return format(date, FULL);
    }

    public static String formatDateTime(Date date) {
        return format(date, FULL);
    }

    public static String toDateString(Date date) {
        return format(date, FULL);
    }

    // Text reduced to its day, "yyyy-MM-dd".

    public static String formatDay(String text) {
        return convert(text, DAY);
    }

    public static String formatDate(String text) {
        return formatDay(text);
    }

    public static String toDayString(String text) {
        return formatDay(text);
    }

    public static String toDateString(String text) {
        return formatDay(text);
    }

    public static String toDisplayDate(String text) {
        return formatDay(text);
    }

    public static String toQueryDate(String text) {
        return formatDay(text);
    }

    public static String toRequestDate(String text) {
        return formatDay(text);
    }

    public static String normalizeDate(String text) {
        return formatDay(text);
    }

    public static String getDatePart(String text) {
        return formatDay(text);
    }

    public static String formatDisplayDate(String text) {
        return formatDay(text);
    }

    public static String formatDayText(String text) {
        return formatDay(text);
    }

    public static String toDayText(String text) {
        return formatDay(text);
    }

    // Other parts of a time text.

    public static String toMinuteText(String text) {
        return convert(text, MINUTE);
    }

    public static String formatToMinute(String text) {
        return convert(text, MINUTE);
    }

    public static String formatDateTime(String text) {
        return convert(text, MINUTE);
    }

    public static String toTimeText(String text) {
        return convert(text, "HH:mm:ss");
    }

    public static String formatTime(String text) {
        return convert(text, "HH:mm");
    }

    public static String formatHourMinute(String text) {
        return convert(text, "HH:mm");
    }

    public static String formatMonthDay(String text) {
        return convert(text, "MM-dd");
    }

    public static String formatMonthDayHourMinute(String text) {
        return convert(text, "MM-dd HH:mm");
    }

    /**
     * "2024-05" (or a day of it) as "2024年05", which the titles follow with "月报".
     */
    public static String formatMonth(String text) {
        return convert(text, "yyyy年MM");
    }

    /**
     * "2024-05-07" as "5月7日".
     */
    public static String toMonthDay(String text) {
        return convert(text, "M月d日");
    }

    // Now.

    public static String getToday() {
        return now(DAY);
    }

    public static String today() {
        return now(DAY);
    }

    public static String getTodayDate() {
        return now(DAY);
    }

    public static String currentDate() {
        return now(DAY);
    }

    public static String getCurrentDate() {
        return now(DAY);
    }

    /**
     * Type 1 gives the date and time, any other type the day.
     */
    public static String getCurrentDate(int type) {
        return now(type == 1 ? FULL : DAY);
    }

    public static String getCurrentTime() {
        return now(FULL);
    }

    public static String getNowTime() {
        return now(FULL);
    }

    public static String getNowDateTime() {
        return now(FULL);
    }

    public static String getNowMinuteTime() {
        return now(MINUTE);
    }

    /**
     * "yyyy-MM-dd HH", to which the callers add the minute.
     */
    public static String getCurrentHour() {
        return now("yyyy-MM-dd HH");
    }

    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static String getCurrentMonth() {
        return now(MONTH);
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The current time in milliseconds as text, used to build unique keys.
     */
    public static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getTimestamp() {
        return getTimeStamp();
    }

    // Now moved by some days, months or years, as "yyyy-MM-dd HH:mm:ss".

    public static String getDateBefore(int days) {
        return offset(Calendar.DAY_OF_MONTH, -days);
    }

    public static String daysAgo(int days) {
        return getDateBefore(days);
    }

    public static String daysBefore(int days) {
        return getDateBefore(days);
    }

    public static String getDaysAgo(int days) {
        return getDateBefore(days);
    }

    public static String getDateBeforeDays(int days) {
        return getDateBefore(days);
    }

    public static String offsetDays(int days) {
        return getDateBefore(days);
    }

    public static String getDate(int days) {
        return getDateBefore(days);
    }

    public static String getOffsetTime(int days) {
        return getDateBefore(days);
    }

    public static String dateOffset(int days) {
        return offset(Calendar.DAY_OF_MONTH, days);
    }

    public static String getMonthOffsetTime(int months) {
        return offset(Calendar.MONTH, -months);
    }

    public static String getYearOffsetTime(int years) {
        return offset(Calendar.YEAR, -years);
    }

    /**
     * The given day or time moved back by some days.
     */
    public static String getPastDate(String text, int days) {
        try {
            return format(addDays(parse(text), -days), FULL);
        } catch (ParseException e) {
            return text;
        }
    }

    public static String getBeforeDate(String text, int days) {
        return getPastDate(text, days);
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    // Text as Date, Calendar or milliseconds; unreadable text gives null (or 0).

    public static Date toDate(String text) {
        try {
            return parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The day of the text, at midnight.
     */
    public static Calendar toCalendar(String text) {
        return toCalendar(text, DAY);
    }

    /**
     * The minute of the text.
     */
    public static Calendar toMinuteCalendar(String text) {
        return toCalendar(text, MINUTE);
    }

    private static Calendar toCalendar(String text, String pattern) {
        Date date = toDate(text);
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(toDate(format(date, pattern)));
        return calendar;
    }

    /**
     * Milliseconds of a text in the given pattern ("yyyy-MM-dd HH:mm:ss" when null).
     */
    public static long toMillis(String text, String pattern) {
        try {
            return pattern == null ? parse(text).getTime() : new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Milliseconds given as text, in the given pattern ("yyyy-MM-dd HH:mm:ss" when null).
     */
    public static String formatMillis(String millis, String pattern) {
        return format(new Date(Long.parseLong(millis)), pattern == null ? FULL : pattern);
    }

    // Order: 1 when the first comes before the second, 0 when equal, -1 when after.

    public static int compare(Date first, Date second) {
        return Integer.compare(second.compareTo(first), 0);
    }

    public static int compareDate(String first, String second) {
        return compare(toDate(first), toDate(second));
    }

    /**
     * 0 before start, 1 from start to end, 2 after end.
     */
    public static int compareToRange(String time, String start, String end) {
        Date date = toDate(time);
        if (date.before(toDate(start))) {
            return 0;
        }
        return date.after(toDate(end)) ? 2 : 1;
    }

    public static boolean isBetween(Date date, Date start, Date end) {
        return !date.before(start) && !date.after(end);
    }

    // A duration in seconds as "HH:mm:ss".

    public static String formatSeconds(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static String formatTime(int seconds) {
        return formatSeconds(seconds);
    }
}
