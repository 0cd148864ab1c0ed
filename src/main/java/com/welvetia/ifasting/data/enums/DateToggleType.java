/*
 * Three date range toggles, WEEK, MONTH and YEAR, with no extra data.
 */
package com.welvetia.ifasting.data.enums;

public enum DateToggleType {
    WEEK,
    MONTH,
    YEAR
}
