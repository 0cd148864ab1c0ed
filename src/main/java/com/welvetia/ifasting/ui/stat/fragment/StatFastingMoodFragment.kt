/*
 * Shows how often each mood was logged on fastings in the selected week, month or year, as one row
 * per mood icon with a progress bar and a count. A load starts when the view is created and again
 * on each EventBus event about a changed fasting or a new calendar selection. Each load queries
 * the repository on an IO thread and rebuilds the rows on the main thread. Pending loads share one
 * CompositeDisposable, which is cleared before each new load and when the view is destroyed. The
 * EventBus registration lasts from onCreate to onDestroy.
 */
package com.welvetia.ifasting.ui.stat.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvetia.ifasting.data.enums.DateToggleType
import com.welvetia.ifasting.data.models.viewmodel.FastingViewModel
import com.welvetia.ifasting.data.models.viewmodel.MoodStatViewModel
import com.welvetia.ifasting.databinding.FragmentStatFastingMoodBinding
import com.welvetia.ifasting.databinding.MoodStatItemBinding
import com.welvetia.ifasting.event.FastingEntityUpdated
import com.welvetia.ifasting.event.StatCalendarChangeEvent
import com.welvetia.ifasting.utils.AssetUtils
import com.welvetia.ifasting.utils.DateTimeUtils
import com.welvetia.ifasting.utils.DrawableUtils
import com.welvetia.ifasting.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Date

class StatFastingMoodFragment : StatBaseFragment<FragmentStatFastingMoodBinding>() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Appended to each mood icon name to pick the 48dp drawable of that icon.
     */
    private val drawableSizePrefix48dp = "_48dp"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister call in onDestroy, so events are delivered for the fragment's
        // whole lifetime, not only while its view exists.
        EventBus.getDefault().register(this)
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentStatFastingMoodBinding = FragmentStatFastingMoodBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initOnChangeStatDate()
    }

    private fun initOnChangeStatDate() {
        // Any earlier load still running is cancelled so only the newest selection fills the views.
        compositeDisposable.clear()
        // Any toggle value other than MONTH or YEAR falls through to the week range built from the
        // week calendar.
        when (getDateToggleType()) {
            DateToggleType.MONTH -> {
                getFastingByMonthAndYear(getMonthCalendar())
            }
            DateToggleType.YEAR -> {
                getFastingByYear(getYearCalendar())
            }
            else -> {
                val weekStartDateAndEndDate = DateTimeUtils.getWeekStartDateAndEndDate(getWeekCalendar())
                getFastingBetweenDates(weekStartDateAndEndDate.first, weekStartDateAndEndDate.second)
            }
        }
    }

    private fun getFastingBetweenDates(start: Date, end: Date) {
        val single = fastingRepository.getFastingsBetweenDates(start, end)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { initMoodProgress(it) }

        compositeDisposable.add(single)
    }

    private fun getFastingByMonthAndYear(calendar: Calendar) {
        val single = fastingRepository.getFastingByMonthAndYear(calendar)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { initMoodProgress(it) }

        compositeDisposable.add(single)
    }

    private fun getFastingByYear(calendar: Calendar) {
        val single = fastingRepository.getFastingByYear(calendar.get(Calendar.YEAR))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { initMoodProgress(it) }

        compositeDisposable.add(single)
    }


    private fun initMoodProgress(viewModels: List<FastingViewModel>) {
        // Clearing the holder first keeps a reload from stacking a second set of rows under the
        // old ones.
        binding.moodHolderLayout.removeAllViews()
        val moodStats = calculateProgressPercentage(viewModels)
        moodStats.forEach { moodStatViewModel ->
            val moodStatBinding =
                MoodStatItemBinding.inflate(layoutInflater, binding.moodHolderLayout, true)
            moodStatBinding.moodImageView.setImageDrawable(
                DrawableUtils.getDrawableByName(
                    "${moodStatViewModel.iconName}$drawableSizePrefix48dp", requireContext()
                )
            )
            moodStatBinding.moodProgressIndicator.progress = moodStatViewModel.percentCount

            moodStatBinding.moodCountTextView.text = Utils.createSpannableString(
                "${moodStatViewModel.totalCount}x", arrayOf("x"),
                16
            )
        }
    }

    private fun calculateProgressPercentage(statViewModels: List<FastingViewModel>): List<MoodStatViewModel> {
        val filteredStatViewModels = statViewModels.filter {
            // TextUtils.isEmpty is true for both null and empty moods, so fastings with no mood
            // are left out of the denominator.
            !TextUtils.isEmpty(it.mood)
        }
        val moodIcons =
            AssetUtils.getTextArrayFromAsset(requireContext(), "mood_icons.txt")

        // One entry per known mood icon, with its share of all fastings that have a mood
        return moodIcons.map {
            var totalCount = 0
            filteredStatViewModels.forEach { viewModel ->
                if (viewModel.mood == it) {
                    totalCount++
                }
            }

            MoodStatViewModel(
                it,
                if (totalCount > 0) totalCount * 100 / filteredStatViewModels.size else totalCount,
                totalCount
            )
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeFastingEntityUpdated(event: FastingEntityUpdated) {
        initOnChangeStatDate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeStatCalendarChangeEvent(event: StatCalendarChangeEvent) {
        initOnChangeStatDate()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        if (!compositeDisposable.isDisposed) {
            // clear(), unlike dispose(), leaves the container usable, so a view created later can
            // still add new loads to it.
            compositeDisposable.clear()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
