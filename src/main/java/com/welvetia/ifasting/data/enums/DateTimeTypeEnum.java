/*
 * Six constants naming date-time slots: a progress start, a result start and end, and three preset
 * times.
 */
package com.welvetia.ifasting.data.enums;

public enum DateTimeTypeEnum {
    FASTING_PROGRESS_PAGE_DATE_TIME_START,
    FASTING_RESULT_DATE_TIME_START,
    FASTING_RESULT_DATE_TIME_END,
    FASTING_PRESET_TIME_ONE,
    FASTING_PRESET_TIME_TWO,
    FASTING_PRESET_TIME_THREE,
}
