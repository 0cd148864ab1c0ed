/*
 * Binds a list of nullable times to picker rows, inflating the shared item layout for each holder.
 * Non-null times go to formatTimeToHourMin together with the adapter's context, and null entries
 * show as blank text.
 */
package com.welvetia.ifasting.utils.datetimepicker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvetia.ifasting.databinding.DateTimePickerItemBinding
import com.welvetia.ifasting.utils.datetimepicker.extension.formatTimeToHourMin
import com.welvetia.ifasting.utils.datetimepicker.util.DatePickerViewHolder

import java.time.LocalTime

class LocalTimeAdapter(
    val context: Context,
    val localTimes: List<LocalTime?>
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
        val itemText = localTimes[position]?.let {
            // The adapter's own context is handed to the extension rather than the parent view's
            // context used in onCreateViewHolder.
            it.formatTimeToHourMin(context)
        } ?: ""
        holder.binding.textView.text = itemText
    }

    override fun getItemCount(): Int = localTimes.size

    /**
     * Ids equal positions, so position 3 reports id 3 regardless of the time stored there.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
