/*
 * Lists the field-name strings of a fasting-time setting as constants, with no state or methods.
 */
package com.welvetia.ifasting.data.models;

public final class FastingTimeFields {
    public static final String ID = "id";
    public static final String TARGET = "target";
    public static final String EATING_PERIOD = "eatingPeriod";
    public static final String FASTING_TIME_VARIATION = "fastingTimeVariation";
}
