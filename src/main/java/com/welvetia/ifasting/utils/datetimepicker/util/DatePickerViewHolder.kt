package com.welvetia.ifasting.utils.datetimepicker.util

import androidx.recyclerview.widget.RecyclerView

import com.welvetia.ifasting.databinding.DateTimePickerItemBinding

/**
 * Row holder shared by the picker adapters; it keeps the item binding so they can set its text.
 */
class DatePickerViewHolder(val binding: DateTimePickerItemBinding) : RecyclerView.ViewHolder(binding.root)
