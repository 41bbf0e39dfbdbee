/*
 * Date helpers built on Calendar and SimpleDateFormat in the default time zone, formatting with
 * Locale.CHINA. Periods are found by truncating a time to midnight with startOfDay and then moving
 * to a Monday or to the first of a month; the result is then formatted as text. A new
 * SimpleDateFormat is made on each call, so no formatter is shared between threads.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the history screens key and show them: days "yyyy-MM-dd", weeks from Monday to Sunday,
 * months "yyyy年MM月".
 */
public class DateUtil {
    /**
     * One day in milliseconds. Adding it steps by 24 hours, not by a calendar day.
     */
    private static final long DAY = 86400000L;

    public static String formatDate(long time) {
        return formatDate(time, "yyyy-MM-dd");
    }

    public static String formatDate(Date date) {
        return formatDate(date.getTime());
    }

    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String formatWeek(long time) {
        long monday = getWeekStart(time).getTimeInMillis();
        // The text spans Monday to the Sunday six days later. A Wednesday gives its Monday's full
        // date followed by that Sunday's month and day.
        return formatDate(monday, "yyyy年MM月dd日") + "-" + formatDate(monday + 6 * DAY, "MM月dd日");
    }

    public static String formatMonth(long time) {
        return formatDate(time, "yyyy年MM月");
    }

    public static String getToday() {
        return formatDate(System.currentTimeMillis());
    }

    public static String getYesterday() {
        return formatDate(System.currentTimeMillis() - DAY);
    }

    public static String getTodayText() {
        return formatDate(System.currentTimeMillis(), "yyyy年MM月dd日");
    }

    public static String getLastWeek(long time) {
        return formatWeek(time - 7 * DAY);
    }

    public static String getLastMonth(long time) {
        // getMonthStart steps back one month, so this names the previous month: any day in March
        // gives February.
        return formatMonth(getMonthStart(time));
    }

    /** Monday 00:00 of the week of time. */
    public static Calendar getWeekStart(long time) {
        Calendar calendar = startOfDay(time);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7. Adding 5 and taking mod 7 gives the days
        // since Monday: Monday 2 gives 0, and Sunday 1 gives 6.
        int fromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -fromMonday);
        return calendar;
    }

    /** The first day, 00:00, of the month before the month of time. */
    public static long getMonthStart(long time) {
        return monthStart(time, -1);
    }

    /** The first day, 00:00, of the month after the month of time. */
    public static long getNextMonth(long time) {
        return monthStart(time, 1);
    }

    public static int getDayOfMonth(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** A "yyyy-MM-dd" date, or null where the text is none. */
    public static Date parseDate(String text) {
        // Null returns null instead of reaching SimpleDateFormat.parse, which throws on null.
        if (text == null) return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static long monthStart(long time, int months) {
        Calendar calendar = startOfDay(time);
        // Day 1 is set before the month step, so 31 Mar with months -1 gives 1 Feb at 00:00.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTimeInMillis();
    }

    private static Calendar startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
