package com.welvetia.ifasting.utils.datetimepicker.event

import com.welvetia.ifasting.data.enums.DateTimeTypeEnum
import `j$`.time.LocalDateTime

data class DateTimePickerSelectedEvent(
    val triggeredTag : String,
    val localDateTime: LocalDateTime,
    val dateTimeTypeEnum: DateTimeTypeEnum
)
