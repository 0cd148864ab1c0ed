/*
 * Binds a list of nullable dates to picker rows. Each holder inflates the shared item layout.
 * Binding shows the localized today string for the current date, a short month-day label for other
 * dates, and blank text for null entries.
 */
package com.welvetia.ifasting.utils.datetimepicker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvetia.ifasting.R
import com.welvetia.ifasting.databinding.DateTimePickerItemBinding
import com.welvetia.ifasting.utils.datetimepicker.util.DatePickerViewHolder

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import java.util.Locale

class DateAdapter(
    val context: Context,
    val localDates: List<LocalDate?>,
) : RecyclerView.Adapter<DatePickerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatePickerViewHolder {
        val binding = DateTimePickerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DatePickerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DatePickerViewHolder, position: Int) {
        // The formatter is built on every bind with the default locale, so a date in March with
        // day 5 reads "Mar 5" in an English locale, with no zero padding on the day.
        val dateFormat = DateTimeFormatter.ofPattern("MMM d", Locale.getDefault())
        val itemText = localDates[position]?.let {
            // LocalDate.now() is read again on each bind, so the today label follows the device
            // clock at the moment the row binds.
            if (it == LocalDate.now()) {
                context.getString(R.string.str_today)
            } else {
                it.format(dateFormat)
            }
        }.orEmpty()
        holder.binding.textView.text = itemText
    }

    override fun getItemCount(): Int = localDates.size

    /**
     * Row ids equal positions, from 0 to size minus 1.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
