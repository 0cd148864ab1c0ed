/*
 * Shows a list of hour integers as two-digit picker rows, each inflated from the shared item
 * layout. Negative entries bind to blank text, and row ids are simply the list positions.
 */
package com.welvetia.ifasting.utils.datetimepicker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvetia.ifasting.databinding.DateTimePickerItemBinding
import com.welvetia.ifasting.utils.datetimepicker.util.DatePickerViewHolder

class HourAdapter(
    val hours: List<Int>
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
        // Negative values render as blank; single digits get a leading zero
        val itemText = hours[position].let {
            if (it >= 0) {
                // Negatives are already excluded, so only 0 through 9 have a one-character string:
                // 7 becomes "07", 12 stays "12", and 100 would show unchanged.
                if (it.toString().length == 1) "0$it" else "$it"
            } else {
                ""
            }
        }

        holder.binding.textView.text = itemText
    }

    override fun getItemCount(): Int = hours.size

    /**
     * Position 4 reports id 4, whatever hour is stored there.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
