/*
 * Two chart styles, Bar and Line, with no extra data or behavior.
 */
package com.welvetia.ifasting.data.enums;

public enum ChartType {
    Bar,
    Line
}
