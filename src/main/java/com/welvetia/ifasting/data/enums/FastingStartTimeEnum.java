/*
 * Three ordinal start-time slots, FIRST, SECOND and THIRD, with no extra data.
 */
package com.welvetia.ifasting.data.enums;

public enum FastingStartTimeEnum {
    FIRST,
    SECOND,
    THIRD,
}
