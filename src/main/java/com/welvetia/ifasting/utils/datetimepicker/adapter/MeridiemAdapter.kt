/*
 * Binds a list of strings to picker rows using the shared item layout. Each row shows its string
 * as stored, and row ids are the row positions.
 */
package com.welvetia.ifasting.utils.datetimepicker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvetia.ifasting.databinding.DateTimePickerItemBinding
import com.welvetia.ifasting.utils.datetimepicker.util.DatePickerViewHolder

class MeridiemAdapter(
    val meridiem: List<String>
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
        // ifEmpty substitutes another empty string, so an empty entry still renders as a blank
        // row.
        val itemText = meridiem[position].ifEmpty { "" }
        holder.binding.textView.text = itemText
    }

    override fun getItemCount(): Int = meridiem.size

    /**
     * Ids run from 0 to size minus 1, matching positions.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
