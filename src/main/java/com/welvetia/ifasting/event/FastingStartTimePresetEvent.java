/*
 * Pairs a start-time enum value with a LocalTime. Both are fixed at construction and read through
 * getters, with no setters.
 */
package com.welvetia.ifasting.event;

import com.welvetia.ifasting.data.enums.FastingStartTimeEnum;

import java.time.LocalTime;

public class FastingStartTimePresetEvent {

    private FastingStartTimeEnum fastingStartTimeEnum;
    /**
     * A LocalTime holds only a time of day, with no date or time zone, so a receiver must supply
     * those itself.
     */
    private LocalTime startTime;

    /**
     * Neither argument is checked, so either may be stored as null.
     */
    public FastingStartTimePresetEvent(FastingStartTimeEnum fastingStartTimeEnum, LocalTime startTime) {
        this.fastingStartTimeEnum = fastingStartTimeEnum;
        this.startTime = startTime;
    }

    public FastingStartTimeEnum getFastingStartTimeEnum() {
        return fastingStartTimeEnum;
    }

    public LocalTime getStartTime() {
        return startTime;
    }
}
