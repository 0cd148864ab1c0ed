package com.welvetia.ifasting.utils.datetimepicker

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.welvetia.ifasting.R
import com.welvetia.ifasting.data.enums.DateTimeTypeEnum
import com.welvetia.ifasting.data.prefs.PreferencesHelper
import com.welvetia.ifasting.databinding.FragmentDateTimePickerBottomSheetBinding
import com.welvetia.ifasting.ui.base.DaggerBottomSheetDialogFragment
import com.welvetia.ifasting.utils.ThemeUtils
import com.welvetia.ifasting.utils.datetimepicker.event.DateTimePickerSelectedEvent

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

import java.util.Date

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * @Description:
 * Date and time picker - UI and handler
 * Wheel pickers for date, hour, minute and AM/PM; the selection is published as an event when OK is pressed
 * The defaults only give the no-arg constructor that the system uses to recreate the sheet.
 */
class DateTimePickerBottomSheetFragment(
    private val triggeredTag: String = "",
    private val title: String = "",
    private val localDateTime: LocalDateTime = LocalDateTime.now(),
    private val colorId: Int = Color.parseColor("#7165E3"),
    private val dateTimeTypeEnum: DateTimeTypeEnum = DateTimeTypeEnum.FASTING_PROGRESS_PAGE_DATE_TIME_START,
    private val startDateRange: LocalDate = LocalDate.now(),
    private val endDateRange: LocalDate = LocalDate.now(),
    private val applyDaysLimiter: Boolean = true,
    private val showDateTimePickerButton: Boolean = false,
    private val is24Hour: Boolean = false
) : DaggerBottomSheetDialogFragment() {

    private var _binding: FragmentDateTimePickerBottomSheetBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    private val startDaysLimiter = 60L
    private val endDaysLimiter = 20L
    private var minDate: LocalDate = LocalDate.now()
    private var maxDate: LocalDate = LocalDate.now()
    private lateinit var dateList: List<LocalDate>
    private val minutes: List<Int> = (0..59).toList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDateTimePickerBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            dialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )!!.background = ContextCompat.getDrawable(requireContext(), R.drawable.curve_edge_bottomsheet_background)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet recreated by the system (e.g. on rotation) has lost its arguments, so it closes.
        if (savedInstanceState != null) return dismiss()
        initUI()
        setupDateAndDefaultDisplay()
        setupTimeAndDefaultDisplay()
        setupWheelStyle()

        binding.okButton.setOnClickListener {
            callbackPublishDateTimeSelectedEventOnChangeDateTime()
            dismiss()
        }
        binding.showDateTimePickerButton.setOnClickListener {
            showTimePickerLayout()
        }
    }

    private fun initUI() {
        binding.titleTextView.setText(title)
        binding.okButton.imageTintList = ColorStateList.valueOf(colorId)
        binding.dividerView.setBackgroundColor(colorId)
        binding.showDateTimePickerButton.visibility = if (showDateTimePickerButton) View.VISIBLE else View.GONE
    }

    /*=======================================
              Wheel-Setup Designer
    =========================================*/
    private fun setupDateAndDefaultDisplay() {
        val formatter = DateTimeFormatter.ofPattern("EEE MMM dd")
        minDate = if (applyDaysLimiter) startDateRange.minusDays(startDaysLimiter) else startDateRange
        maxDate = if (applyDaysLimiter) endDateRange.plusDays(endDaysLimiter) else endDateRange
        dateList = generateSequence(minDate) {
            it.plusDays(1)
        }.takeWhile {
            !it.isAfter(maxDate)
        }.toList()
        binding.wpDate.setData(dateList.map { it.format(formatter) })

        // default value of date
        val index = dateList.indexOf(localDateTime.toLocalDate())
        binding.wpDate.setSelectedItemPosition(if (index < 0) 0 else index)
    }

    private fun setupTimeAndDefaultDisplay() {
        binding.wpMinute.setData(minutes.map { String.format("%02d", it) })
        val hour: Int = localDateTime.hour
        val minute: Int = localDateTime.minute
        // default value of minute
        binding.wpMinute.setSelectedItemPosition(minute)
        if (is24Hour) {
            binding.wpHour.setData((0..23).map { String.format("%02d", it) })
            // default value of hour
            binding.wpHour.setSelectedItemPosition(hour)
            binding.wpAmPm.visibility = View.GONE
        } else {
            binding.wpHour.setData((1..12).map { it.toString() })
            binding.wpAmPm.setData(listOf("AM", "PM"))
            binding.wpAmPm.visibility = View.VISIBLE
            // default value of hour
            val displayHour = when {
                hour == 0 -> 12
                hour > 12 -> hour - 12
                else -> hour
            }
            binding.wpHour.setSelectedItemPosition(displayHour - 1)
            binding.wpAmPm.setSelectedItemPosition(if (hour >= 12) 1 else 0)
        }
    }

    private fun setupWheelStyle() {
        // date, hour and minute wheels wrap around at their ends
        binding.wpDate.isCyclic = true
        binding.wpHour.isCyclic = true
        binding.wpMinute.isCyclic = true
        binding.wpAmPm.isCyclic = false
        listOf(binding.wpDate, binding.wpHour, binding.wpMinute, binding.wpAmPm).forEach { wp ->
            wp.run {
                visibleItemCount = 7
                setCurved(true)  // Enable 3D curve effect
                isAtmospheric = true  // Fading effect
                itemTextColor = ContextCompat.getColor(requireContext(), R.color.colorLightGray)
                selectedItemTextColor = ContextCompat.getColor(requireContext(), R.color.black)
                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            }
        }
    }

    /**
     * Compose individual wheels into one final LocalDateTime
     * Convert 12h (AM/PM) to 24h if needed
     */
    private fun buildDateTime(): LocalDateTime {
        val date = dateList[binding.wpDate.currentItemPosition]
        val minute = minutes[binding.wpMinute.currentItemPosition]

        val hour: Int = if (is24Hour) {
            binding.wpHour.currentItemPosition
        } else {
            val h = binding.wpHour.currentItemPosition + 1
            val isPm = binding.wpAmPm.currentItemPosition == 1
            when {
                h == 12 && !isPm -> 0
                h == 12 && isPm -> 12
                isPm -> h + 12
                else -> h
            }
        }

        return LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, hour, minute)
    }

    /*=======================================
              TimePicker / DatePicker
    =========================================*/
    private fun showTimePickerLayout() {
        val currentTime = LocalTime.now()
        val format = if (DateFormat.is24HourFormat(requireContext())) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H

        val builder = MaterialTimePicker.Builder()
            .setTimeFormat(format)
            .setHour(currentTime.hour)
            .setMinute(currentTime.minute)
        ThemeUtils.setTimePickerTheme(requireContext(), preferencesHelper, builder)
        val picker = builder.build()
        picker.show(requireActivity().supportFragmentManager, "tag")
        picker.addOnPositiveButtonClickListener {
            val selectedLocalTime = LocalTime.of(picker.hour, picker.minute)
            showDatePickerLayout(selectedLocalTime)
        }
    }

    private fun showDatePickerLayout(localTime: LocalTime) {
        val builder = MaterialDatePicker.Builder.datePicker()
            .setSelection(MaterialDatePicker.todayInUtcMilliseconds())

        ThemeUtils.setDatePickerTheme(requireContext(), preferencesHelper, builder)
        val picker = builder.build()
        picker.show(requireActivity().supportFragmentManager, "tag")
        picker.addOnPositiveButtonClickListener { selection ->
            val instant: Instant = Date(selection).toInstant()
            // the picker's selection is midnight UTC of the chosen day
            val today: LocalDate = instant.atZone(ZoneOffset.UTC).toLocalDate()

            // publish the picked date and time
            val finalMiniDateUtc = LocalDateTime.of(today, localTime)
            EventBus.getDefault().post(DateTimePickerSelectedEvent(triggeredTag, finalMiniDateUtc, dateTimeTypeEnum))
            dismiss()
        }
    }

    private fun callbackPublishDateTimeSelectedEventOnChangeDateTime() {
        EventBus.getDefault().post(DateTimePickerSelectedEvent(triggeredTag, buildDateTime(), dateTimeTypeEnum))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "DateTimePickerBottomSheetFragment"
    }

}
