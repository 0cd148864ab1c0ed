@file:JvmName("ExtensionKt")

package com.welvetia.ifasting.utils.datetimepicker.extension

import android.content.Context
import android.text.format.DateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Month
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

//LocalDateTime
fun LocalDateTime.formatTimeToHourMin(context: Context): CharSequence =
    this.format(DateTimeFormatter.ofPattern(if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a"))

fun LocalDateTime.formatDateAndTimeToHourMin(context: Context): CharSequence =
    this.format(DateTimeFormatter.ofPattern(if (DateFormat.is24HourFormat(context)) "HH:mm, d MMM" else "hh:mm a, d MMM"))


fun LocalDateTime.formatDate(format: String): CharSequence =
    this.format(DateTimeFormatter.ofPattern(format))

fun LocalDate.formatDate(format: String): CharSequence =
    this.format(DateTimeFormatter.ofPattern(format))

fun Date.formatDate(pattern: String): CharSequence {
    return SimpleDateFormat(pattern, Locale.getDefault()).format(this)
}

fun Date.formatTimeToHourMin(context: Context): CharSequence {
    return SimpleDateFormat(if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a", Locale.getDefault()).format(
        this
    )
}

fun Date.toLocalDateTime(): LocalDateTime {
    return this.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
}

fun Date.toLocalDate(): LocalDate {
    return this.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
}

fun LocalDateTime.toDate(): Date {
    return Date.from(this.atZone(ZoneId.systemDefault()).toInstant())
}

fun LocalDateTime.toFormattedText(context: Context, excludeCurrentDateInFormat: Boolean = true): String {
    val pattern = if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a"
    return if (LocalDate.now() == this.toLocalDate()  && excludeCurrentDateInFormat) {
        this.format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()))
    } else {
        this.format(DateTimeFormatter.ofPattern("MMM d $pattern", Locale.getDefault()))
    }
}

fun LocalDate.toFormattedText(format: String): String {
    return this.format(DateTimeFormatter.ofPattern(format, Locale.getDefault()))
}

//LocalTime
fun LocalTime.formatTimeToHourMin(context: Context): CharSequence =
    this.format(DateTimeFormatter.ofPattern(if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a"))

fun LocalTime.formatTimeToHour(context: Context): CharSequence =
    this.format(DateTimeFormatter.ofPattern(if (DateFormat.is24HourFormat(context)) "HH" else "hh a"))

fun Double.round(decimalPlace: Int): Double {
    return BigDecimal(this).setScale(decimalPlace, RoundingMode.HALF_UP).toDouble()
}

fun YearMonth.displayText(isShort : Boolean = false): String {
    return "${this.month.displayText(isShort)} ${this.year}"
}

fun Month.displayText(isShort: Boolean = true): String {
    return this.getDisplayName(if (isShort) TextStyle.SHORT else TextStyle.FULL, Locale.getDefault()) // SHORT for "Jan.", "Feb.", etc. / FULL for "January", "February", etc.
}

fun DayOfWeek.displayText(isShort: Boolean = true): String {
    return this.getDisplayName(if (isShort) TextStyle.SHORT else TextStyle.FULL, Locale.getDefault()) // SHORT for "Mon.", "Tue.", etc. / FULL for "Monday", "Tuesday", etc.
}

fun String.trimTrailZero(): String {
    // Without a decimal separator the trailing zeros are the number's own, as in "100".
    if (none { it == '.' || it == ',' }) return this
    return this.dropLastWhile { it =='0'}.dropLastWhile { it =='.' }.dropLastWhile { it ==',' }
}
