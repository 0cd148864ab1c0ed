/*
 * Holds a calendar display type and a time in milliseconds. Unlike the other event classes shown,
 * it has setters, so an instance can be changed after construction.
 */
package com.welvetia.ifasting.event;

import com.welvetia.ifasting.data.enums.CalendarDisplayType;

public class ViewCalendarEvent {

    private CalendarDisplayType calendarDisplayType;
    /**
     * A plain long that is stored and returned unchanged; nothing here validates or converts it.
     */
    private long calendarTimeInMillis;

    /**
     * Because the setters change this same object, anyone still holding a reference sees the new
     * value.
     */
    public void setCalendarDisplayType(CalendarDisplayType calendarDisplayType) {
        this.calendarDisplayType = calendarDisplayType;
    }

    public void setCalendarTimeInMillis(long calendarTimeInMillis) {
        this.calendarTimeInMillis = calendarTimeInMillis;
    }

    /**
     * Neither argument is checked, so a null display type is stored as given.
     */
    public ViewCalendarEvent(CalendarDisplayType calendarDisplayType, long calendarTimeInMillis) {
        this.calendarDisplayType = calendarDisplayType;
        this.calendarTimeInMillis = calendarTimeInMillis;
    }

    public CalendarDisplayType getCalendarDisplayType() {
        return calendarDisplayType;
    }

    public long getCalendarTimeInMillis() {
        return calendarTimeInMillis;
    }
}
