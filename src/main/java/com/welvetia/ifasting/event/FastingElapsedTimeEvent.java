/*
 * Holds one int value set at construction and exposed only by a getter.
 */
package com.welvetia.ifasting.event;

public class FastingElapsedTimeEvent {

    /**
     * Stored as whole seconds in an int, so finer precision is not carried.
     */
    private int timeInSeconds;

    public FastingElapsedTimeEvent(int timeInSeconds) {
        this.timeInSeconds = timeInSeconds;
    }

    public int getTimeInSeconds() {
        return timeInSeconds;
    }
}
