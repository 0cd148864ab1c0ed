/*
 * Three calendar display modes, FASTING, DRINK and WEIGHT, with no extra data.
 */
package com.welvetia.ifasting.data.enums;

public enum CalendarDisplayType {
    FASTING,
    DRINK,
    WEIGHT
}
