package com.welvetia.ifasting.utils;

import android.content.Context;
import android.util.Pair;

import com.welvetia.ifasting.data.models.viewmodel.TimeModel;
import com.welvetia.ifasting.utils.datetimepicker.extension.ExtensionKt;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.Days;
import org.joda.time.LocalDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers for the stat periods and range queries. Weeks run Monday to Sunday, months are
 * zero-based (Calendar.MONTH), and a period ends at 23:59:59.999 of its last day.
 */
public final class DateTimeUtils {

    private static final int[] MONTHS = {
            Calendar.JANUARY, Calendar.FEBRUARY, Calendar.MARCH, Calendar.APRIL,
            Calendar.MAY, Calendar.JUNE, Calendar.JULY, Calendar.AUGUST,
            Calendar.SEPTEMBER, Calendar.OCTOBER, Calendar.NOVEMBER, Calendar.DECEMBER
    };

    private DateTimeUtils() {

    }

    public static String formatDate(String pattern, long timeInMillis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeInMillis));
    }

    /**
     * "HH:mm" on a 24-hour device, "hh:mm a" otherwise.
     */
    public static String formatHourMin(Context context, Date date) {
        return ExtensionKt.formatTimeToHourMin(date, context).toString();
    }

    public static String formatHourMin(Context context, Calendar calendar) {
        return formatHourMin(context, calendar.getTime());
    }

    /**
     * Whole days and hours of a duration, minutes dropped: 97200 s gives "1d 3h", 7200 s "2h",
     * 172800 s "2d" and anything under an hour "0h".
     */
    public static String formatTimeInHoursAndDayWithPrefix(long seconds) {
        long days = seconds / DateTimeConstants.SECONDS_PER_DAY;
        long hours = (seconds % DateTimeConstants.SECONDS_PER_DAY) / DateTimeConstants.SECONDS_PER_HOUR;

        if (days == 0) {
            return hours + "h";
        }
        if (hours == 0) {
            return days + "d";
        }
        return days + "d " + hours + "h";
    }

    /**
     * Hours are not wrapped at a day: 90061 s gives 25 h 1 min 1 s.
     */
    public static TimeModel convertSecondsToFormattedTime(long seconds) {
        int hours = (int) (seconds / 3600);
        int minutes = (int) ((seconds % 3600) / 60);
        int secs = (int) (seconds % 60);
        return new TimeModel(hours, minutes, secs);
    }

    /**
     * The day of the date at 00:00:00.000.
     */
    public static Calendar setStartTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The day of the date at 23:59:59.999.
     */
    public static Calendar setEndTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar;
    }

    /**
     * Every day from the start's day to the end's day, both included, ascending, each at the start
     * of its day: 7 dates for a week, 28 to 31 for a month.
     */
    public static List<Date> getDatesBetween(Date startDate, Date endDate) {
        List<Date> dates = new ArrayList<>();
        LocalDate last = LocalDate.fromDateFields(endDate);
        for (LocalDate day = LocalDate.fromDateFields(startDate); !day.isAfter(last); day = day.plusDays(1)) {
            dates.add(day.toDate());
        }
        return dates;
    }

    public static boolean isToday(DateTime dateTime) {
        return dateTime.toLocalDate().equals(LocalDate.now());
    }

    public static boolean isYesterday(DateTime dateTime) {
        return dateTime.toLocalDate().equals(LocalDate.now().minusDays(1));
    }

    public static boolean isTomorrow(DateTime dateTime) {
        return dateTime.toLocalDate().equals(LocalDate.now().plusDays(1));
    }

    /**
     * Monday 00:00 to Sunday 23:59:59.999 of the week holding the calendar's day.
     */
    public static Pair<Date, Date> getWeekStartDateAndEndDate(Calendar calendar) {
        LocalDate monday = LocalDate.fromCalendarFields(calendar).withDayOfWeek(DateTimeConstants.MONDAY);
        LocalDate sunday = monday.plusDays(6);
        return new Pair<>(setStartTime(monday.toDate()).getTime(), setEndTime(sunday.toDate()).getTime());
    }

    /**
     * The first day 00:00 to the last day 23:59:59.999 of the calendar's month.
     */
    public static Pair<Date, Date> getMonthStartDateAndEndDate(Calendar calendar) {
        LocalDate day = LocalDate.fromCalendarFields(calendar);
        LocalDate first = day.dayOfMonth().withMinimumValue();
        LocalDate last = day.dayOfMonth().withMaximumValue();
        return new Pair<>(setStartTime(first.toDate()).getTime(), setEndTime(last.toDate()).getTime());
    }

    /**
     * January 1 00:00 to December 31 23:59:59.999 of the calendar's year.
     */
    public static Pair<Date, Date> getYearStartDateAndEndDate(Calendar calendar) {
        LocalDate day = LocalDate.fromCalendarFields(calendar);
        LocalDate first = day.dayOfYear().withMinimumValue();
        LocalDate last = day.dayOfYear().withMaximumValue();
        return new Pair<>(setStartTime(first.toDate()).getTime(), setEndTime(last.toDate()).getTime());
    }

    /**
     * The days of week number weekOfMonth (1-based) of the calendar's month. Weeks start on the
     * calendar's first day of week, and week 1 is the one holding the 1st of the month, so the
     * week count matches calendar.getActualMaximum(Calendar.WEEK_OF_MONTH). With withinMonth the
     * days outside the month are left out; otherwise all seven days are given.
     */
    public static List<Date> getDatesWithinWeekOfMonth(Calendar calendar, int weekOfMonth, boolean withinMonth) {
        Calendar day = setStartTime(calendar.getTime());
        day.set(Calendar.DAY_OF_MONTH, 1);
        int month = day.get(Calendar.MONTH);

        // Back to the first day of the week holding the 1st, then forward by whole weeks.
        int offset = (day.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
        day.add(Calendar.DAY_OF_MONTH, -offset + (weekOfMonth - 1) * 7);

        List<Date> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            if (!withinMonth || day.get(Calendar.MONTH) == month) {
                dates.add(day.getTime());
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    public static boolean isDateInBetweenIncludingEndPoints(Date startDate, Date endDate, Date date) {
        return !date.before(startDate) && !date.after(endDate);
    }

    /**
     * Calendar days from the first to the second, times of day ignored: Mar 1 to Mar 7 gives 6.
     */
    public static long getNoOfDay(Calendar from, Calendar to) {
        return Days.daysBetween(LocalDate.fromCalendarFields(from), LocalDate.fromCalendarFields(to)).getDays();
    }

    /**
     * Sets the target's year, month and day to the day a material date picker selection stands
     * for, keeping its time of day. A selection is that day's midnight in UTC, so it is read in
     * UTC; read in local time it would be the day before west of UTC.
     */
    public static void setPickedDate(Calendar target, long selection) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(selection);
        target.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The month numbers 0 (January) to 11 (December).
     */
    public static int[] getMonths() {
        return MONTHS.clone();
    }
}
