/*
 * Shows how often drinks of each cup size were logged in the chosen week, month or year.
 * initOnChangeIntake picks the period from the date toggle and queries intakeTargetRepository on
 * the io scheduler. The results arrive on the main thread in initDrinkCupProgress, which rebuilds
 * one item view per CupCapacity entry from calculateProgressPercentage. The fragment is on the
 * EventBus from onCreate to onDestroy, and its intake, intake-target and calendar events each
 * rerun the load. All queries share one CompositeDisposable, which is cleared before each reload
 * and when the view is destroyed.
 */
package com.welvetia.ifasting.ui.stat.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import com.welvetia.ifasting.data.enums.CupCapacity
import com.welvetia.ifasting.data.enums.DateToggleType
import com.welvetia.ifasting.data.enums.VolumeUnit
import com.welvetia.ifasting.data.models.viewmodel.DrinkCupStatViewModel
import com.welvetia.ifasting.data.models.viewmodel.IntakeTargetViewModel
import com.welvetia.ifasting.databinding.DrinkCupStatItemBinding
import com.welvetia.ifasting.databinding.FragmentStatDrinkCupBinding
import com.welvetia.ifasting.event.IntakeEntityUpdated
import com.welvetia.ifasting.event.IntakeTargetEntityUpdated
import com.welvetia.ifasting.event.StatCalendarChangeEvent
import com.welvetia.ifasting.utils.DateTimeUtils
import com.welvetia.ifasting.utils.DrawableUtils
import com.welvetia.ifasting.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.Sort
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StatDrinkCupFragment : StatBaseFragment<FragmentStatDrinkCupBinding>() {

    /**
     * Holds the running repository subscriptions; the load methods add to it and
     * initOnChangeIntake and onDestroyView clear it.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here pairs with the unregister in onDestroy, so the three handlers below
        // keep receiving events for the fragment's whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStatDrinkCupBinding {
        return FragmentStatDrinkCupBinding.inflate(inflater, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first load runs once the view exists; every later load comes from one of the bus
        // handlers.
        initOnChangeIntake()
    }

    private fun initOnChangeIntake() {
        // Any earlier load still running is cancelled so only the newest selection fills the views.
        compositeDisposable.clear()
        when (getDateToggleType()) {
            DateToggleType.MONTH -> getDrinkByMonthAndYear(getMonthCalendar())

            DateToggleType.YEAR -> getDrinkByYear(getYearCalendar())
            else -> {
                // Week mode is the fallback for any toggle value other than MONTH or YEAR; the
                // week calendar becomes a start and end date for a range query.
                val weekStartAndEndDate = DateTimeUtils.getWeekStartDateAndEndDate(getWeekCalendar())
                val startDate = weekStartAndEndDate.first
                val endDate = weekStartAndEndDate.second
                getDrinkByDateInterval(startDate, endDate)
            }
        }
    }

    private fun getDrinkByDateInterval(from: Date, to: Date) {
        val disposable = intakeTargetRepository.getByDateRange(from, to)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                initDrinkCupProgress(it)
            }

        compositeDisposable.add(disposable)
    }


    private fun getDrinkByMonthAndYear(calendar: Calendar) {
        // Same pipeline as the range query, but the calendar's month selects the targets, sorted
        // newest first.
        val disposable = intakeTargetRepository.getByMonthAndYear(calendar, Sort.DESCENDING)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                initDrinkCupProgress(it)
            }

        compositeDisposable.add(disposable)
    }

    private fun getDrinkByYear(calendar: Calendar) {
        // Only the YEAR field of the calendar is used to select targets.
        val disposable = intakeTargetRepository.getByYear(calendar[Calendar.YEAR])
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                initDrinkCupProgress(it)
            }

        compositeDisposable.add(disposable)
    }

    private fun initDrinkCupProgress(viewModels: List<IntakeTargetViewModel>) {
        // Old rows are removed first, so each reload replaces the cup items instead of adding to
        // them.
        binding.drinkCupHolderLayout.removeAllViews()

        val progressIndicatorColor =
            preferencesHelper.getPrefIntakeProgressBarColor(requireContext())

        val drinkCupStatViewModels = calculateProgressPercentage(viewModels)

        for (item in drinkCupStatViewModels) {
            // Inflating with attachToParent true adds each row to the holder at once, in
            // CupCapacity order.
            val drinkCupBinding: DrinkCupStatItemBinding =
                DrinkCupStatItemBinding.inflate(
                    layoutInflater,
                    binding.drinkCupHolderLayout,
                    true
                )

            val bitmap = DrawableUtils.getDrawableByName(item.cupName, requireContext())
            drinkCupBinding.drinkCupButton.setImageDrawable(bitmap)
            drinkCupBinding.drinkCupButton.imageTintList =
                ColorStateList.valueOf(progressIndicatorColor)
            // The background uses the same colour at alpha 50 of 255, a faint version of the icon
            // tint.
            drinkCupBinding.drinkCupButton.backgroundTintList =
                ColorStateList.valueOf(
                    ColorUtils.setAlphaComponent(progressIndicatorColor, 50)
                )

            drinkCupBinding.drinkCupProgressIndicator.setProgress(item.percentCount)
            drinkCupBinding.drinkCupProgressIndicator.setIndicatorColor(progressIndicatorColor)

            // The text shows the count followed by x, for example 3x.
            drinkCupBinding.drinkCupCountTextView.text =
                Utils.createSpannableString(
                    "${item.totalCount}x"
                    , arrayOf("x")
                    , 16
                )
        }

    }


    private fun calculateProgressPercentage(statViewModels: List<IntakeTargetViewModel>): List<DrinkCupStatViewModel> {

        // All targets' intakes are flattened into one list; totalDay counts these intakes, not
        // calendar days, and is the divisor for every percentage.
        val intakeViewModel =
            statViewModels.filter { it.intakeViewModels.isNotEmpty() }.flatMap { it.intakeViewModels }
        val totalDay = intakeViewModel.size

        val results: MutableList<DrinkCupStatViewModel> = mutableListOf()

        for (item in CupCapacity.entries) {
            // Only millilitre entries are counted, so an entry in any other unit falls into no
            // cup, not even the custom one.
            val metadatas = intakeViewModel.flatMap { it.intakeMetadataViewModels }
                .filter { it.unit == VolumeUnit.MILLILITER.toString() }

            // The when covers every CupCapacity entry, so a new entry must get its own branch
            // here.
            val total = when (item) {
                CupCapacity.CUP_ONE -> {
                    metadatas.count { it.quantity == CupCapacity.CUP_ONE.ml }
                }

                CupCapacity.CUP_TWO -> metadatas.count { it.quantity == CupCapacity.CUP_TWO.ml }

                CupCapacity.CUP_THREE -> metadatas.count { it.quantity == CupCapacity.CUP_THREE.ml }

                CupCapacity.CUP_FOUR -> metadatas.count { it.quantity == CupCapacity.CUP_FOUR.ml }
                CupCapacity.CUP_FIVE -> metadatas.count { it.quantity == CupCapacity.CUP_FIVE.ml }

                // Custom cups are all quantities that match none of the preset cup sizes
                CupCapacity.CUP_CUSTOM -> metadatas.count {
                    // Any millilitre quantity that matches none of the five preset sizes counts
                    // here.
                    it.quantity !in listOf(
                        CupCapacity.CUP_ONE.ml,
                        CupCapacity.CUP_TWO.ml,
                        CupCapacity.CUP_THREE.ml,
                        CupCapacity.CUP_FOUR.ml,
                        CupCapacity.CUP_FIVE.ml
                    )
                }
            }

            // With totalDay 8 and total 3 the percent is 300 / 8 = 37 by integer division. A total
            // above zero means at least one intake exists, so totalDay is never zero when
            // dividing; an empty period gives 0.
            val percent = if (total > 0) (total * 100) / totalDay else total
            val result = DrinkCupStatViewModel(
                cupName = item.iconName,
                percentCount = percent,
                totalCount = total
            )
            // Cups with a zero count still get a result, so the same set of cup rows is drawn for
            // every period.
            results.add(result)
        }

        return results
    }


    /**
     * Each handler runs on the main thread and reloads for the current toggle and calendar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeIntakeEntityUpdated(event: IntakeEntityUpdated) {
        initOnChangeIntake()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeIntakeTargetEntityUpdated(event: IntakeTargetEntityUpdated) {
        // A change to intake targets can alter which intakes the period contains, so the counts
        // are recomputed.
        initOnChangeIntake()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeStatCalendarChangeEvent(event: StatCalendarChangeEvent) {
        // Choosing another date or period reloads the cups for that selection.
        initOnChangeIntake()
    }


    /**
     * Clearing disposes the current subscriptions but keeps the container usable; a later view of
     * the same fragment instance can add to it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the register in onCreate.
        EventBus.getDefault().unregister(this)
    }
}
