/*
 * Shows a bottom sheet where the user picks an hour from a snapping vertical list and reports that
 * choice over EventBus. newInstance packs the settings into the arguments Bundle, and onCreate
 * reads them back. onViewCreated then styles the views, sizes the list to three rows, fills it
 * with null-padded times and scrolls to the hour from the arguments. Each time scrolling settles,
 * the centered entry becomes mainLocalTime. The OK button posts that value and dismisses the
 * sheet, and real-time mode also posts on settled scrolls. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.welvetia.ifasting.utils.datetimepicker

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welvetia.ifasting.R
import com.welvetia.ifasting.data.enums.DateTimeTypeEnum
import com.welvetia.ifasting.databinding.FragmentTimePickerBottomSheetBinding
import com.welvetia.ifasting.utils.datetimepicker.adapter.LocalTimeAdapter
import com.welvetia.ifasting.utils.datetimepicker.event.TimePickerSelectedEvent
import com.welvetia.ifasting.utils.datetimepicker.util.DatePickerViewHolder
import com.welvetia.onehealth.util.datetimepicker.util.CenterSmoothScroller
import com.welvetia.onehealth.util.datetimepicker.util.DatePickerUtil

import java.time.LocalTime

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class TimePickerBottomSheetFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentTimePickerBottomSheetBinding? = null

    /**
     * Throws if read outside the view lifecycle, which is why the delayed scroll reads _binding
     * instead.
     */
    private val binding get() = _binding!!
    private val typedValue = TypedValue()
    /**
     * Number of rows the list shows at once, and the multiplier for its height.
     */
    private val maxItems = 3
    /**
     * Stays 0 if the theme does not resolve listPreferredItemHeight, which leaves the list with
     * zero height.
     */
    private var recyclerViewHeight = 0
    private lateinit var triggeredTag: String
    private lateinit var title: String
    private lateinit var dateTimeTypeEnum: DateTimeTypeEnum
    /**
     * Used only when there are no arguments, because onCreate overwrites it and getInt returns 0
     * for a missing key.
     */
    private var colorId: Int = Color.parseColor("#7165E3")
    private var realTimeEvent: Boolean = false
    private var hourUntil: Int = 0

    /**
     * Starts as now, is replaced by initTime, and is then reset every time the list comes to rest.
     */
    internal var mainLocalTime: LocalTime = LocalTime.now()
    /**
     * Counts every time the list comes to rest, including the settle after the programmatic scroll
     * from initTime.
     */
    internal var counterDateTimeLoader = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // These two !! throw if the keys are missing, so the fragment must be created through
            // newInstance.
            triggeredTag = it.getString(TRIGGERED_TAG)!!
            title = it.getString(TITLE)!!
            colorId = it.getInt(COLOR_ID)
            // Reads the enum back by the ordinal that newInstance stored; a missing key gives 0
            // and therefore the first entry.
            dateTimeTypeEnum = DateTimeTypeEnum.entries[it.getInt(DATE_TIME_TYPE_ENUM)]
            realTimeEvent = it.getBoolean(REAL_TIME_EVENT)
            hourUntil = it.getInt(HOUR_UNTIL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTimePickerBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The design_bottom_sheet container is looked up when the dialog is shown and gets the
        // curved background then.
        dialog.setOnShowListener {
            val parentLayout =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            parentLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.curve_edge_bottomsheet_background)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        // Order matters here: the height must exist before it is applied, and the adapter must be
        // set before initTime, whose scroll casts and reads it.
        calculateRecyclerViewHeight()
        setUpHourRecyclerViewHeight()
        setUpHourRecyclerView()
        initTime()


        binding.okButton.setOnClickListener {
            callbackPublishDateTimeSelectedEventOnChangeDateTime()
            dismiss()
        }
    }

    private fun initUI() {
        binding.titleTextView.text = title
        binding.okButton.imageTintList = ColorStateList.valueOf(colorId)
        binding.dividerView.setBackgroundColor(colorId)
    }

    private fun calculateRecyclerViewHeight() {
        if (requireActivity().theme.resolveAttribute(
                android.R.attr.listPreferredItemHeight,
                typedValue,
                true
            )
        ) {
            // For example, a 48dp item at density 2 gives 96 px, so the list is 3 × 96 = 288 px
            // tall.
            recyclerViewHeight = (maxItems *
                    TypedValue.complexToDimensionPixelSize(
                        typedValue.data,
                        resources.displayMetrics
                    ))
        }
    }

    private fun callbackPublishDateTimeSelectedEventOnChangeDateTime() {
        EventBus.getDefault().post(
            TimePickerSelectedEvent(
                triggeredTag = triggeredTag,
                localTime = mainLocalTime,
                dateTimeTypeEnum = dateTimeTypeEnum
            )
        )
    }

    /**
     * Posts only in real-time mode, and only once the list has settled at least four times, so the
     * earlier settles post nothing.
     */
    internal fun determineRealTimePublishDateTime() {
        if (realTimeEvent) {
            if (counterDateTimeLoader >= 4) {
                callbackPublishDateTimeSelectedEventOnChangeDateTime()
            }
        }
    }

    private fun setUpHourRecyclerViewHeight() {
        // The cast requires the list's parent in the layout to be a RelativeLayout.
        val hourRecyclerViewLayoutParams = binding.hourRecyclerView.layoutParams as RelativeLayout.LayoutParams
        hourRecyclerViewLayoutParams.height = recyclerViewHeight
        binding.hourRecyclerView.layoutParams = hourRecyclerViewLayoutParams
    }

    private fun getHourAdapter(): LocalTimeAdapter {
        // Times come from DatePickerUtil limited by hourUntil; the nulls make a list of n times n
        // + 2 long.
        val localTimes = ArrayList<LocalTime?>(DatePickerUtil.getLocalTimes(until = hourUntil))
        // Empty slots at both ends so the first and last hours can snap to the center
        localTimes.add(0, null)
        localTimes.add(null)
        return LocalTimeAdapter(requireContext(), localTimes)
    }

    private fun setUpHourRecyclerView() {
        val adapter = getHourAdapter()
        initVerticalAdapter(binding.hourRecyclerView, adapter)
        val layoutManager = binding.hourRecyclerView.layoutManager!!
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.hourRecyclerView)

        binding.hourRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The snap helper returns the view nearest the center. Its adapter position
                    // indexes localTimes directly, because the padding nulls are part of that same
                    // list.
                    val centerView: View = snapHelper.findSnapView(layoutManager)!!
                    val firstVisiblePosition = layoutManager.getPosition(centerView)
                    mainLocalTime = adapter.localTimes[firstVisiblePosition]!!
                    counterDateTimeLoader += 1
                    determineRealTimePublishDateTime()
                }
            }
        })
        binding.hourRecyclerView.onFlingListener = snapHelper
    }

    private fun initTime() {
        // Falls back to the current time only when there are no arguments; otherwise the value is
        // parsed from the string that newInstance stored.
        var localTime = LocalTime.now()
        arguments?.let {
            localTime = LocalTime.parse(it.getString(LOCAL_TIME))
        }
        resetHour(localTime)
    }

    private fun resetHour(localTime: LocalTime) {
        mainLocalTime = localTime
        scrollHourRecyclerViewToTime()
    }

    private fun scrollHourRecyclerViewToTime() {
        try {
            val localTimeAdapter = binding.hourRecyclerView.adapter as LocalTimeAdapter
            val localTimes = localTimeAdapter.localTimes
            // With no entries there is nothing to scroll to, so the selection stays as set by
            // resetHour.
            if (localTimes.isEmpty()) {
                return
            }
            val smoothScroller: RecyclerView.SmoothScroller = CenterSmoothScroller(context)
            // Matches the hour only, so 08:45 targets the first entry whose hour is 8; the minutes
            // do not affect the target.
            val targetIndex =
                localTimes.indexOfFirst { it?.hour == mainLocalTime.hour }
            smoothScroller.targetPosition = targetIndex
            // Scrolls after a 300 ms delay on the main thread; if the view was destroyed in the
            // meantime, _binding is null and nothing happens.
            Handler(Looper.getMainLooper()).postDelayed({
                _binding?.hourRecyclerView?.layoutManager?.startSmoothScroll(
                    smoothScroller
                )
            }, 300)
        } catch (e: Exception) {
            // Any failure while scrolling, such as the adapter cast, is logged instead of crashing
            // the sheet.
            Timber.e(e)
        }

    }

    private fun initVerticalAdapter(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<DatePickerViewHolder>
    ) {
        val linearLayoutManager = LinearLayoutManager(recyclerView.context)
        // Marks the list as fixed-size, since its height is set explicitly and does not depend on
        // the items.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive by the fragment.
        _binding = null
    }

    companion object {
        const val TAG = "TimePickerBottomSheetFragment"
        /**
         * Every key is prefixed with TAG, and each is written in newInstance and read back in
         * onCreate or initTime.
         */
        const val TRIGGERED_TAG = "${TAG}.TRIGGERED_TAG"
        const val LOCAL_TIME = "${TAG}.LOCAL_TIME"
        const val COLOR_ID = "${TAG}.COLOR_ID"
        const val TITLE = "${TAG}.TITLE"
        const val DATE_TIME_TYPE_ENUM = "${TAG}.DATE_TIME_TYPE_ENUM"
        const val REAL_TIME_EVENT = "${TAG}.REAL_TIME_EVENT"
        const val HOUR_UNTIL = "${TAG}.HOUR_UNTIL"

        /**
         * Stores the time as its toString text and the enum as its ordinal; onCreate and initTime
         * reverse both.
         */
        @JvmStatic
        fun newInstance(
            triggeredTag: String,
            title: String,
            localTime: LocalTime,
            colorId: Int,
            dateTimeTypeEnum: DateTimeTypeEnum,
            realTimeEvent: Boolean,
            hourUntil: Int
        ) =
            TimePickerBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(TRIGGERED_TAG, triggeredTag)
                    putString(LOCAL_TIME, localTime.toString())
                    putInt(COLOR_ID, colorId)
                    putString(TITLE, title)
                    putInt(DATE_TIME_TYPE_ENUM, dateTimeTypeEnum.ordinal)
                    putBoolean(REAL_TIME_EVENT, realTimeEvent)
                    putInt(HOUR_UNTIL, hourUntil)
                }
            }
    }

}
