/*
 * Five screen size classes, UNDEFINED through XLARGE, with no extra data.
 */
package com.welvetia.ifasting.data.enums;

public enum ScreenSizeType {
    UNDEFINED,
    SMALL,
    NORMAL,
    LARGE,
    XLARGE
}
