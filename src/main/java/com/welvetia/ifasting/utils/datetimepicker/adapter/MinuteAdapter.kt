/*
 * Shows a list of minute integers as two-digit picker rows, each inflated from the shared item
 * layout. Negative entries bind to blank text, and row ids are simply the list positions.
 */
package com.welvetia.ifasting.utils.datetimepicker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvetia.ifasting.databinding.DateTimePickerItemBinding
import com.welvetia.ifasting.utils.datetimepicker.util.DatePickerViewHolder

class MinuteAdapter(
    val minutes: List<Int>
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
        val itemText = minutes[position].let {
            if (it >= 0) {
                // Only non-negative values below 10 have a one-character string, so 5 becomes "05"
                // while 45 stays "45".
                if (it.toString().length == 1) "0$it" else "$it"
            } else {
                ""
            }
        }
        holder.binding.textView.text = itemText
    }

    override fun getItemCount(): Int = minutes.size

    /**
     * Row ids mirror positions, so position 0 reports id 0.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
