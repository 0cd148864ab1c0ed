/*
 * Gathers the field-name strings of a fasting record as public constants; the class holds no state
 * and no methods.
 */
package com.welvetia.ifasting.data.models;

//@formatter:off
public final class FastingFields {

    public static final String ID = "id";
    public static final String MOOD = "mood";
    public static final String NOTES = "notes";
    public static final String ELAPSE_HOURS = "elapseHours";
    public static final String ELAPSE_MINUTES = "elapseMinutes";
    public static final String PERCENT = "percent";
    public static final String TARGET = "target";
    public static final String START_DATE = "startDate";
    public static final String END_DATE = "endDate";
    public static final String TIMESTAMP = "timestamp";
    /**
     * The same three date-part strings also appear in IntakeFields, IntakeTargetFields and
     * WeightFields, and changing one copy leaves the others unchanged.
     */
    public static final String DATE_OF_MONTH = "dateOfMonth";
    public static final String WEEK_OF_MONTH = "weekOfMonth";
    public static final String MONTH = "month";
    public static final String YEAR = "year";

}
//@formatter:off
