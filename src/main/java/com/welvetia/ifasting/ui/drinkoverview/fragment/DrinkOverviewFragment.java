/*
 * Shows the intake targets for a period chosen by statsVariation: the week, month or year around
 * mainCalendar, or the custom range from periodicFrom to periodicTo. A change of period moves
 * those calendars and calls refreshFragmentData, whether it comes from the date pickers, the
 * previous and next buttons or a FilterHistoryLogEvent. refreshFragmentData runs a repository
 * query on the io scheduler and hands the result on the main thread to the adapter, replacing its
 * rows. Update events about intakes, goals or targets trigger the same reload. The fragment stays
 * registered on the EventBus from onCreate to onDestroy, while query subscriptions are cleared
 * when the view goes away.
 */
package com.welvetia.ifasting.ui.drinkoverview.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.welvetia.ifasting.data.enums.StatsVariation;
import com.welvetia.ifasting.data.models.viewmodel.IntakeTargetViewModel;
import com.welvetia.ifasting.databinding.FragmentDrinkOverviewBinding;
import com.welvetia.ifasting.event.FilterHistoryLogEvent;
import com.welvetia.ifasting.event.IntakeDailyGoalUpdated;
import com.welvetia.ifasting.event.IntakeEntityUpdated;
import com.welvetia.ifasting.event.IntakeTargetEntityUpdated;
import com.welvetia.ifasting.navigation.Navigator;
import com.welvetia.ifasting.ui.base.BaseFragment;
import com.welvetia.ifasting.ui.config.HidingScrollListener;
import com.welvetia.ifasting.ui.drink.DrinkActivity;
import com.welvetia.ifasting.ui.drinkoverview.adapter.DrinkOverviewAdapter;
import com.welvetia.ifasting.ui.history.HistoryActivity;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.ThemeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

import timber.log.Timber;

public class DrinkOverviewFragment extends BaseFragment<FragmentDrinkOverviewBinding> {
    /**
     * Collects every query subscription so onDestroyView can drop them together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private DrinkOverviewAdapter mAdapter;
    /**
     * Bounds of the custom range; onViewCreated sets them to run from seven days back to now.
     */
    private final Calendar periodicFrom = Calendar.getInstance(), periodicTo = Calendar.getInstance();
    /**
     * Anchor date for the weekly, monthly and yearly views; the previous and next buttons replace
     * this object rather than mutate it.
     */
    private Calendar mainCalendar = Calendar.getInstance();
    private StatsVariation statsVariation = HistoryActivity.STATS_VARIATION_DEFAULT_VALUE;

    /**
     * The arguments bundle is empty; all state starts from the current time in onViewCreated.
     */
    public static DrinkOverviewFragment newInstance() {
        DrinkOverviewFragment fragment = new DrinkOverviewFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events keep arriving between onDestroyView and
        // onDestroy as well.
        EventBus.getDefault().register(this);
    }

    @Override
    protected FragmentDrinkOverviewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDrinkOverviewBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mainCalendar.setTimeInMillis(System.currentTimeMillis());

        periodicFrom.setTimeInMillis(System.currentTimeMillis());
        periodicTo.setTimeInMillis(System.currentTimeMillis());
        periodicFrom.add(Calendar.DATE, -7);

        // The adapter must exist before refreshFragmentData runs, because updateAdapterData drops
        // results while mAdapter is null.
        setupRecyclerView();

        setDayLabel();
        refreshFragmentData();

        binding.layoutDatefilter.dayLabel.setOnClickListener(v -> onClickDayLabel());
        binding.layoutDatefilter.previous.setOnClickListener(v -> onClickPreviousIcon());
        binding.layoutDatefilter.next.setOnClickListener(v -> onClickNextIcon());
        binding.layoutDatefilter.periodicFrom.setOnClickListener(v -> onClickPeriodicFrom());
        binding.layoutDatefilter.periodicTo.setOnClickListener(v -> onClickPeriodicTo());
    }

    private void setupRecyclerView() {
        // Tapping a row opens DrinkActivity for that target's date timestamp.
        mAdapter = new DrinkOverviewAdapter(requireContext(), preferencesHelper, new ArrayList<>(), timestamp -> Navigator.navigateToDrinkActivity(requireContext(), new DrinkActivity.Params(timestamp)));
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity().getApplicationContext()));
        binding.recyclerView.setHasFixedSize(true);

        // Slides the date filter bar out or back in as HidingScrollListener signals while the list
        // scrolls.
        binding.recyclerView.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                hideLayoutDateFilter();
            }

            @Override
            public void onShow() {
                showLayoutDateFilter();
            }
        });
    }

    private void showLayoutDateFilter() {
        binding.layoutDatefilter.statLogDateLayout.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
    }

    private void hideLayoutDateFilter() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.layoutDatefilter.statLogDateLayout.getLayoutParams();
        // The bar moves up by its height plus its bottom margin so no part of it stays on screen;
        // a 120 px bar with a 16 px margin moves to -136. The cast requires the bar's layout
        // params to be RelativeLayout params.
        int totalHeight = binding.layoutDatefilter.statLogDateLayout.getHeight() + layoutParams.bottomMargin;
        binding.layoutDatefilter.statLogDateLayout.animate().translationY(-totalHeight).setInterpolator(new AccelerateInterpolator(1)).start();
    }

    private void updateAdapterData(List<IntakeTargetViewModel> intakeTargetViewModels) {
        // A null list, or results that arrive before the adapter exists, are ignored and the
        // current rows stay as they are.
        if (intakeTargetViewModels != null && mAdapter != null) {
            mAdapter.addAll(intakeTargetViewModels);
        }
    }

    private void getDrinkByDateInterval(Date from, Date to) {
        // The query runs on the io scheduler and its result replaces the adapter rows on the main
        // thread; errors are only logged.
        Disposable disposable = intakeTargetRepository.getByDateRange(from, to)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateAdapterData, Timber::e);

        compositeDisposable.add(disposable);
    }

    private void getDrinkByMonth(Calendar calendar) {
        // Asks for the month and year held by calendar, in descending order.
        Disposable disposable = intakeTargetRepository.getByMonthAndYear(calendar, Sort.DESCENDING)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateAdapterData, Timber::e);

        compositeDisposable.add(disposable);
    }

    private void getDrinkByYear(Calendar calendar) {
        // Only the year field of calendar is used.
        Disposable disposable = intakeTargetRepository.getByYear(calendar.get(Calendar.YEAR))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateAdapterData, Timber::e);

        compositeDisposable.add(disposable);
    }

    private void refreshFragmentData() {
        switch (statsVariation) {
            case WEEKLY:
                // Monday through Sunday of the week containing mainCalendar
                LocalDate firstDayOfWeek = new LocalDate(mainCalendar).withDayOfWeek(DateTimeConstants.MONDAY);
                // Jumping a week ahead, snapping to Monday and stepping back a day yields that
                // week's Sunday. For a Wednesday anchor, firstDayOfWeek is two days earlier and
                // lastDayOfWeek four days later; a Sunday anchor maps back to the Monday six days
                // before and keeps itself as the last day.
                LocalDate lastDayOfWeek = new LocalDate(mainCalendar).plusWeeks(1).withDayOfWeek(DateTimeConstants.MONDAY).minusDays(1);

                Calendar monday = DateTimeUtils.setStartTime(firstDayOfWeek.toDate());
                Calendar lastDay = DateTimeUtils.setEndTime(lastDayOfWeek.toDate());

                getDrinkByDateInterval(monday.getTime(), lastDay.getTime());
                break;
            case MONTHLY:
                getDrinkByMonth(mainCalendar);
                break;
            case YEARLY:
                getDrinkByYear(mainCalendar);
                break;
            case CUSTOM:
                // Both ends pass through the same helpers as the weekly case, so the query covers
                // periodicFrom's day through periodicTo's day.
                Calendar from = DateTimeUtils.setStartTime(periodicFrom.getTime());
                Calendar to = DateTimeUtils.setEndTime(periodicTo.getTime());

                getDrinkByDateInterval(from.getTime(), to.getTime());

                break;
        }
    }

    private void setDayLabel() {
        // The label depends on both the anchor and the variation, so it is rewritten whenever
        // either changes.
        String dateLabel = getDateLabel(mainCalendar, statsVariation);
        binding.layoutDatefilter.dayLabel.setText(dateLabel);
    }

    private void setPeriodicFromText() {
        // Only the custom view shows these labels, so in any other variation this does nothing.
        if (statsVariation.equals(StatsVariation.CUSTOM)) {
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(System.currentTimeMillis());

            StringBuilder builder = new StringBuilder();
            builder.append(DateTimeUtils.formatDate("MMM", periodicFrom.getTimeInMillis()));
            builder.append(" ");
            builder.append(periodicFrom.get(Calendar.DATE));

            // The label is the month name and day; ", " and the year are appended only when the
            // start lies outside the current year.
            if (periodicFrom.get(Calendar.YEAR) != today.get(Calendar.YEAR)) {
                builder.append(", ");
                builder.append(periodicFrom.get(Calendar.YEAR));
            }

            binding.layoutDatefilter.periodicFrom.setText(builder);
        }
    }

    private void setPeriodicToText() {
        if (statsVariation.equals(StatsVariation.CUSTOM)) {
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(System.currentTimeMillis());

            StringBuilder builder = new StringBuilder();
            builder.append(DateTimeUtils.formatDate("MMM", periodicTo.getTimeInMillis()));
            builder.append(" ");
            builder.append(periodicTo.get(Calendar.DATE));

            // Same format as the start label: the year appears only for a date outside the current
            // year.
            if (periodicTo.get(Calendar.YEAR) != today.get(Calendar.YEAR)) {
                builder.append(", ");
                builder.append(periodicTo.get(Calendar.YEAR));
            }

            binding.layoutDatefilter.periodicTo.setText(builder);
        }
    }

    private void setStatsVariation(StatsVariation statsVariation) {
        this.statsVariation = statsVariation;

        // Custom mode swaps the single anchor label for the from and to labels, and fills them now
        // because they are written only in custom mode.
        if (statsVariation.equals(StatsVariation.CUSTOM)) {
            binding.layoutDatefilter.periodicLayout.setVisibility(View.VISIBLE);
            binding.layoutDatefilter.dayLabel.setVisibility(View.GONE);

            setPeriodicFromText();
            setPeriodicToText();
        } else {
            binding.layoutDatefilter.periodicLayout.setVisibility(View.GONE);
            binding.layoutDatefilter.dayLabel.setVisibility(View.VISIBLE);
        }
    }

    private void onClickDayLabel() {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder
                .datePicker()
                .setSelection(mainCalendar.getTimeInMillis());

        ThemeUtils.setDatePickerTheme(requireContext(), preferencesHelper, builder);

        MaterialDatePicker<Long> picker = builder.build();
        // The confirm listener is attached after show, which still works because it fires only
        // once the user confirms.
        picker.show(requireActivity().getSupportFragmentManager(), "tag");
        picker.addOnPositiveButtonClickListener(selection -> {
            // mainCalendar is changed in place to the picked day, then the label and the data
            // follow.
            setLocalDate(mainCalendar, selection);

            setDayLabel();
            refreshFragmentData();
        });
    }

    private void onClickPreviousIcon() {
        if (statsVariation.equals(StatsVariation.CUSTOM)) {
            long totalDays = DateTimeUtils.getNoOfDay(periodicFrom, periodicTo);
            // The step is the range length in days plus one, so the new range ends the day before
            // the old one started. If getNoOfDay returns 6 for a seven-day range, both ends move
            // back 7 days and the length is kept.
            totalDays++;

            periodicFrom.add(Calendar.DATE, (int) -totalDays);
            periodicTo.add(Calendar.DATE, (int) -totalDays);
        } else {
            // getPreviousCalendar returns the calendar to use, and it replaces the field.
            mainCalendar = getPreviousCalendar(mainCalendar, statsVariation);
        }

        // Labels update after the query starts. setPeriodicFromText and setPeriodicToText do
        // nothing outside custom mode, and setDayLabel writes to a label that is hidden in custom
        // mode.
        refreshFragmentData();

        setDayLabel();
        setPeriodicFromText();
        setPeriodicToText();
    }

    private void onClickNextIcon() {
        if (statsVariation.equals(StatsVariation.CUSTOM)) {
            long totalDays = DateTimeUtils.getNoOfDay(periodicFrom, periodicTo);
            // Mirrors the previous button: with a length of 6 from getNoOfDay, both ends move
            // forward 7 days, so the new range starts the day after the old one ended.
            totalDays++;

            periodicFrom.add(Calendar.DATE, (int) totalDays);
            periodicTo.add(Calendar.DATE, (int) totalDays);
        } else {
            mainCalendar = getNextCalendar(mainCalendar, statsVariation);
        }

        refreshFragmentData();

        setDayLabel();
        setPeriodicFromText();
        setPeriodicToText();
    }

    private void onClickPeriodicFrom() {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder
                .datePicker()
                .setSelection(periodicFrom.getTimeInMillis());

        ThemeUtils.setDatePickerTheme(requireContext(), preferencesHelper, builder);

        MaterialDatePicker<Long> picker = builder.build();
        picker.show(requireActivity().getSupportFragmentManager(), "tag");
        picker.addOnPositiveButtonClickListener(selection -> {
            // Only the start of the range changes before the reload; the anchor label is left
            // alone.
            setLocalDate(periodicFrom, selection);
            setPeriodicFromText();

            refreshFragmentData();
        });
    }

    private void onClickPeriodicTo() {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder
                .datePicker()
                .setSelection(periodicTo.getTimeInMillis());

        ThemeUtils.setDatePickerTheme(requireContext(), preferencesHelper, builder);

        MaterialDatePicker<Long> picker = builder.build();
        picker.show(requireActivity().getSupportFragmentManager(), "tag");
        picker.addOnPositiveButtonClickListener(selection -> {
            // Only the end of the range changes before the reload; the anchor label is left alone.
            setLocalDate(periodicTo, selection);
            setPeriodicToText();

            refreshFragmentData();
        });
    }

    /**
     * MaterialDatePicker reports the chosen day as UTC milliseconds at midnight. setPickedDate
     * applies that value to target, and target is then set to the time setStartTime gives for the
     * result.
     */
    private static void setLocalDate(Calendar target, long utcMillis) {
        DateTimeUtils.setPickedDate(target, utcMillis);
        target.setTime(DateTimeUtils.setStartTime(target.getTime()).getTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeFilterHistoryLogEvent(FilterHistoryLogEvent ev) {
        // The variation switches first so that setDayLabel and refreshFragmentData use the new
        // one; the anchor and the custom range are kept.
        setStatsVariation(ev.getVariation());
        setDayLabel();
        refreshFragmentData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeIntakeEntityUpdated(IntakeEntityUpdated ev) {
        // Any intake change reloads the current period; delivery is on the main thread because the
        // reload ends by touching the adapter.
        refreshFragmentData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeIntakeDailyGoalUpdated(IntakeDailyGoalUpdated ev) {
        // A changed daily goal alters the goal shown on each row, so the current period is
        // reloaded.
        refreshFragmentData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeIntakeTargetEntityUpdated(IntakeTargetEntityUpdated ev) {
        // A changed target entity reloads the current period in the same way.
        refreshFragmentData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cleared rather than disposed, since a disposed CompositeDisposable rejects later
        // additions and the view may be recreated.
        if (!compositeDisposable.isDisposed())
            compositeDisposable.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
