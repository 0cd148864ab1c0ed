/*
 * Builds the value lists for a time picker's hour, minute and AM/PM wheels, and turns a 12-hour
 * selection back into a LocalTime.
 */
package com.welvetia.onehealth.util.datetimepicker.util

import android.content.Context
import android.text.format.DateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object DatePickerUtil {

    const val AM = "AM"
    const val PM = "PM"

    fun getHours(context: Context): ArrayList<Int> {
        val hours = ArrayList<Int>()
        // Devices set to 24-hour time get hours 0 to 23; all others get 1 to 12, which pair with
        // the getMeridiem values.
        if (DateFormat.is24HourFormat(context)) {
            for (hh in 0..23) {
                hours.add(hh)
            }
            return hours
        }

        for (hh in 1..12) {
            hours.add(hh)
        }
        return hours
    }

    /**
     * The range is inclusive, so until = 3 gives four entries, 00:00 to 03:00; a value above 23
     * makes LocalTime.of throw.
     */
    fun getLocalTimes(until: Int): ArrayList<LocalTime> {
        val localTimes = arrayListOf<LocalTime>()
        (0..until).iterator().forEach {
            localTimes.add(LocalTime.of(it, 0))
        }
        return localTimes
    }

    fun getMinutes(): ArrayList<Int> {
        val minutes = ArrayList<Int>()
        for (mm in 0..59) {
            minutes.add(mm)
        }

        return minutes
    }


    fun getMeridiem(): ArrayList<String> {
        val meridiems = ArrayList<String>()
        meridiems.add(AM)
        meridiems.add(PM)

        return meridiems
    }


    fun convert12HTo24H(hour: String, minute: String, meridiem: String): LocalTime {
        val dTime = "$hour:$minute $meridiem"
        // Locale.US makes "a" match the AM and PM constants, and "h:m" accepts unpadded values, so
        // "9:5 PM" parses to 21:05; an hour outside 1 to 12 throws DateTimeParseException.
        val time = LocalTime.parse(dTime, DateTimeFormatter.ofPattern("h:m a", Locale.US))
        return time
    }
}
