/*
 * Lets a caller ask a view to reload itself for a given time in milliseconds.
 */
package com.welvetia.ifasting.ui.calendar.callback;

public interface Refreshable {
    void refresh(long timeInMillis);
}
