/*
 * Checks the week, month and year boundaries DateTimeUtils returns: each period starts at midnight
 * and ends at 23:59:59.999 on its last day. getDatesBetween then gives one entry per day, so its
 * size counts the days in the period. The last test rebuilds a whole month from
 * getDatesWithinWeekOfMonth, week by week, and compares the result with the month's full list of
 * dates. at builds exact local times and endOf gives a day's last millisecond.
 */
package com.welvetia.ifasting.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The stat periods' boundaries as DateTimeUtils gives them to the stat screens and range queries. */
@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilsTest {

    @Test
    public void weekOfASundayRunsFromTheMondayBeforeToThatSundaysLastMillisecond() {
        // June 18 2023 is a Sunday, and its week runs back to Monday the 12th: the Sunday closes a
        // week, it does not open one.
        Pair<Date, Date> week = DateTimeUtils.getWeekStartDateAndEndDate(at(2023, Calendar.JUNE, 18, 15, 0, 0));
        assertEquals(at(2023, Calendar.JUNE, 12, 0, 0, 0).getTime(), week.first);
        assertEquals(endOf(2023, Calendar.JUNE, 18), week.second);
        assertEquals(7, DateTimeUtils.getDatesBetween(week.first, week.second).size());

        // The Monday after starts the next week.
        Pair<Date, Date> next = DateTimeUtils.getWeekStartDateAndEndDate(at(2023, Calendar.JUNE, 19, 0, 0, 0));
        assertEquals(at(2023, Calendar.JUNE, 19, 0, 0, 0).getTime(), next.first);
    }

    @Test
    public void monthAndYearBoundariesAtMonthEndLeapFebruaryAndYearEnd() {
        // The last evening of a 30-day month.
        Pair<Date, Date> april = DateTimeUtils.getMonthStartDateAndEndDate(at(2023, Calendar.APRIL, 30, 23, 30, 0));
        // Even at 23:30 on the month's last day, the period starts on the 1st at midnight and ends
        // on the 30th, giving 30 dates.
        assertEquals(at(2023, Calendar.APRIL, 1, 0, 0, 0).getTime(), april.first);
        assertEquals(endOf(2023, Calendar.APRIL, 30), april.second);
        assertEquals(30, DateTimeUtils.getDatesBetween(april.first, april.second).size());

        // February has 29 days in a leap year, 28 otherwise.
        Pair<Date, Date> leap = DateTimeUtils.getMonthStartDateAndEndDate(at(2024, Calendar.FEBRUARY, 10, 12, 0, 0));
        // 2024 is a leap year, so February ends on the 29th and has 29 dates; 2023's ends on the
        // 28th.
        assertEquals(endOf(2024, Calendar.FEBRUARY, 29), leap.second);
        assertEquals(29, DateTimeUtils.getDatesBetween(leap.first, leap.second).size());
        Pair<Date, Date> plain = DateTimeUtils.getMonthStartDateAndEndDate(at(2023, Calendar.FEBRUARY, 28, 12, 0, 0));
        assertEquals(endOf(2023, Calendar.FEBRUARY, 28), plain.second);

        // The year of its last second; the next millisecond is the next year.
        Pair<Date, Date> year = DateTimeUtils.getYearStartDateAndEndDate(at(2023, Calendar.DECEMBER, 31, 23, 59, 59));
        assertEquals(at(2023, Calendar.JANUARY, 1, 0, 0, 0).getTime(), year.first);
        assertEquals(endOf(2023, Calendar.DECEMBER, 31), year.second);
        // One millisecond after the year's end is exactly midnight on January 1 of the next year,
        // so consecutive periods leave no gap.
        assertEquals(at(2024, Calendar.JANUARY, 1, 0, 0, 0).getTimeInMillis(), year.second.getTime() + 1);
        assertEquals(365, DateTimeUtils.getDatesBetween(year.first, year.second).size());
        Pair<Date, Date> leapYear = DateTimeUtils.getYearStartDateAndEndDate(at(2024, Calendar.JUNE, 1, 0, 0, 0));
        // A leap year gives 366 dates against 365 for 2023.
        assertEquals(366, DateTimeUtils.getDatesBetween(leapYear.first, leapYear.second).size());

        // Whole days across a leap month end, times of day ignored.
        assertEquals(30, DateTimeUtils.getNoOfDay(at(2024, Calendar.JANUARY, 31, 23, 0, 0), at(2024, Calendar.MARCH, 1, 1, 0, 0)));
    }

    @Test
    public void weeksOfAMonthCoverEachOfItsDaysOnceAndNoneIsEmpty() {
        // April 2023 starts on a Saturday, February 2024 is a leap month, and December 2023 starts
        // on a Friday and ends on a Sunday.
        for (Calendar month : new Calendar[]{at(2023, Calendar.APRIL, 15, 12, 0, 0), at(2024, Calendar.FEBRUARY, 15, 12, 0, 0),
                at(2023, Calendar.DECEMBER, 15, 12, 0, 0)}) {
            // As the stat screens count them: weeks 1 to the month's actual maximum WEEK_OF_MONTH.
            List<Date> days = new ArrayList<>();
            // The number of weeks depends on the default locale's first day of week; with Sunday
            // first, April 2023 spans six weeks, the last holding only the 30th.
            for (int week = 1; week <= month.getActualMaximum(Calendar.WEEK_OF_MONTH); week++) {
                List<Date> weekDays = DateTimeUtils.getDatesWithinWeekOfMonth(month, week, true);
                assertFalse(weekDays.isEmpty());
                days.addAll(weekDays);
            }
            Pair<Date, Date> bounds = DateTimeUtils.getMonthStartDateAndEndDate(month);
            // Comparing whole lists shows each day appears once, in order, with none missing or
            // added.
            assertEquals(DateTimeUtils.getDatesBetween(bounds.first, bounds.second), days);
        }
    }

    private static Calendar at(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, milliseconds included, so the result is exact to the second
        // rather than carrying the current time.
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    private static Date endOf(int year, int month, int day) {
        Calendar calendar = at(year, month, day, 23, 59, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }
}
