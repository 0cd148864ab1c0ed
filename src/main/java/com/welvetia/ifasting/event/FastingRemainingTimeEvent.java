/*
 * Holds one int value fixed at construction, with no setter.
 */
package com.welvetia.ifasting.event;

public class FastingRemainingTimeEvent {

    /**
     * Whole seconds as an int, so finer precision is lost.
     */
    private int timeInSeconds;

    public FastingRemainingTimeEvent(int timeInSeconds) {
        this.timeInSeconds = timeInSeconds;
    }

    public int getTimeInSeconds() {
        return timeInSeconds;
    }
}
