package com.welvetia.ifasting.utils.datetimepicker.event

import com.welvetia.ifasting.data.enums.DateTimeTypeEnum
import java.time.LocalDateTime

data class DateTimePickerSelectedEvent(
    val triggeredTag : String,
    val localDateTime: LocalDateTime,
    val dateTimeTypeEnum: DateTimeTypeEnum
)
