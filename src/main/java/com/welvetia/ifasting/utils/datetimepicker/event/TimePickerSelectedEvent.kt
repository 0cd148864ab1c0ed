/*
 * Bundles a selected LocalTime with a string tag and a DateTimeTypeEnum value.
 */
package com.welvetia.ifasting.utils.datetimepicker.event

import com.welvetia.ifasting.data.enums.DateTimeTypeEnum

import java.time.LocalTime

data class TimePickerSelectedEvent(
    val triggeredTag: String,
    val localTime: LocalTime,
    val dateTimeTypeEnum: DateTimeTypeEnum,
)
