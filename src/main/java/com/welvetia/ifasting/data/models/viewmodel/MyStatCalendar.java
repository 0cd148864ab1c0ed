/*
 * Lets implementers expose separate Calendar values for year, month and week views.
 */
package com.welvetia.ifasting.data.models.viewmodel;

import java.util.Calendar;

public interface MyStatCalendar {
    Calendar getYearCalendar();
    Calendar getMonthCalendar();
    Calendar getWeekCalendar();
}
