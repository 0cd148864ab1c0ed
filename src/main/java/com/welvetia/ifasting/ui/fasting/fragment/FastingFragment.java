/*
 * Shows the fasting log history for one period at a time, chosen as weekly, monthly, yearly or a
 * custom range. mainCalendar anchors the first three periods while periodicFrom and periodicTo
 * bound the custom one; the date pickers and the previous and next arrows move these, and each
 * move ends in refreshFragmentData, which picks a repository query by statsVariation. Queries run
 * on the io scheduler and their result replaces the adapter's whole list on the main thread. The
 * period type arrives as a FilterHistoryLogEvent and data changes as a FastingEntityUpdated, both
 * through the EventBus registration held from onCreate to onDestroy.
 */
package com.welvetia.ifasting.ui.fasting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.OperationType;
import com.welvetia.ifasting.data.enums.StatsVariation;
import com.welvetia.ifasting.data.models.viewmodel.FastingViewModel;
import com.welvetia.ifasting.databinding.FragmentFastingBinding;
import com.welvetia.ifasting.event.FastingEntityUpdated;
import com.welvetia.ifasting.event.FilterHistoryLogEvent;
import com.welvetia.ifasting.navigation.Navigator;
import com.welvetia.ifasting.ui.base.BaseFragment;
import com.welvetia.ifasting.ui.config.HidingScrollListener;
import com.welvetia.ifasting.ui.fasting.adapter.FastingAdapter;
import com.welvetia.ifasting.ui.history.HistoryActivity;
import com.welvetia.ifasting.ui.result.ResultActivity;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.ThemeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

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

public class FastingFragment extends BaseFragment<FragmentFastingBinding> {
    /**
     * Not final because the previous and next arrows replace it with the Calendar returned by
     * getPreviousCalendar or getNextCalendar.
     */
    private Calendar mainCalendar;
    /**
     * Final but mutated in place by the custom-range arrows and pickers; only read when
     * statsVariation is CUSTOM.
     */
    private final Calendar periodicFrom;
    private final Calendar periodicTo;
    private StatsVariation statsVariation;
    private FastingAdapter mAdapter;
    private final CompositeDisposable compositeDisposable;

    public static FastingFragment newInstance() {
        FastingFragment fragment = new FastingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public FastingFragment() {
        mainCalendar = Calendar.getInstance();
        periodicFrom = Calendar.getInstance();
        periodicTo = Calendar.getInstance();
        // Starts at the same default period type as HistoryActivity, until a FilterHistoryLogEvent
        // sets another.
        statsVariation = HistoryActivity.STATS_VARIATION_DEFAULT_VALUE;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts for the whole fragment, which is longer than its view, and is paired
        // with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected FragmentFastingBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentFastingBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three calendars are reset to now whenever the view is created, so a recreated view
        // starts from the current period again.
        mainCalendar.setTimeInMillis(System.currentTimeMillis());
        periodicFrom.setTimeInMillis(System.currentTimeMillis());
        periodicTo.setTimeInMillis(System.currentTimeMillis());
        // The default custom range runs from seven days before today up to today.
        periodicFrom.add(Calendar.DAY_OF_MONTH, -7);
        // The adapter is created before the first query so that updateAdapterData has somewhere to
        // deliver rows; while mAdapter is null it drops results.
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
        // The adapter owns a fresh empty list; a tapped row opens the result screen for that
        // entry's id.
        mAdapter = new FastingAdapter(requireContext(), new ArrayList<>(), model ->
                Navigator.navigateToResultActivity(requireContext(),
                        new ResultActivity.Params("HistoryActivity",
                                model.getId(), getString(R.string.str_result))));
        binding.recyclerView.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity().getApplicationContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // Scrolling collapses the date filter bar and brings it back, via onHide and onShow below.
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
        binding.layoutDatefilter.statLogDateLayout.animate()
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator(2))
                .start();
    }

    private void hideLayoutDateFilter() {
        // The cast requires the filter bar to sit in a RelativeLayout; any other parent layout
        // would throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) binding.layoutDatefilter.statLogDateLayout.getLayoutParams();
        // Moving up by its height plus its bottom margin slides the bar fully out of view;
        // showLayoutDateFilter returns it by resetting translation to 0.
        int height = binding.layoutDatefilter.statLogDateLayout.getHeight() + layoutParams.bottomMargin;
        binding.layoutDatefilter.statLogDateLayout.animate()
                .translationY(-height)
                .setInterpolator(new AccelerateInterpolator(1))
                .start();
    }

    private void updateAdapterData(List<FastingViewModel> fastingViewModels) {
        // A null result is skipped because addAll cannot take null; a result arriving while no
        // adapter exists is skipped too.
        if (fastingViewModels != null && mAdapter != null) {
            mAdapter.addAll(fastingViewModels);
        }
    }

    private void getFastingByDateInterval(Date startTime, Date endTime) {
        Disposable disposable = fastingRepository.getFastingByDateInterval(startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateAdapterData, Timber::e);
        // Cleared in onDestroyView. A CompositeDisposable cannot be reused once disposed: later
        // additions are disposed at once.
        compositeDisposable.add(disposable);
    }

    private void getFastingByMonth(Calendar calendar) {
        Disposable disposable = fastingRepository.getFastingByMonth(calendar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateAdapterData, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getFastingByYear(Calendar calendar) {
        Disposable disposable = fastingRepository.getFastingByYear(calendar.get(Calendar.YEAR))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateAdapterData, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void refreshFragmentData() {
        // Only the four listed values start a query; any other variation leaves the list as it is.
        switch (statsVariation) {
            case WEEKLY:
                // Builds a Monday-to-Sunday week around mainCalendar. If mainCalendar falls on
                // Wednesday the 10th, startDate is Monday the 8th; plusWeeks(1) gives Wednesday
                // the 17th, Monday of that week is the 15th, and minusDays(1) gives Sunday the
                // 14th.
                LocalDate startDate = new LocalDate(mainCalendar).withDayOfWeek(DateTimeConstants.MONDAY);
                LocalDate endDate = new LocalDate(mainCalendar).plusWeeks(1)
                        .withDayOfWeek(DateTimeConstants.MONDAY).minusDays(1);

                // The week's first and last days pass through setStartTime and setEndTime before
                // being used as the query bounds.
                Calendar startCalendar = DateTimeUtils.setStartTime(startDate.toDate());
                Calendar endCalendar = DateTimeUtils.setEndTime(endDate.toDate());

                getFastingByDateInterval(startCalendar.getTime(), endCalendar.getTime());
                break;
            case MONTHLY:
                getFastingByMonth(mainCalendar);
                break;
            case CUSTOM:
                // The custom range uses the two periodic calendars, not mainCalendar, with the
                // same setStartTime and setEndTime treatment as the weekly case.
                Calendar fromCalendar = DateTimeUtils.setStartTime(periodicFrom.getTime());
                Calendar toCalendar = DateTimeUtils.setEndTime(periodicTo.getTime());
                getFastingByDateInterval(fromCalendar.getTime(), toCalendar.getTime());
                break;
            case YEARLY:
                getFastingByYear(mainCalendar);
                break;
        }
    }

    private void setDayLabel() {
        // The label depends on both the anchor date and the period type, so it must be rebuilt
        // whenever either changes.
        String label = getDateLabel(mainCalendar, statsVariation);
        binding.layoutDatefilter.dayLabel.setText(label);
    }

    private void setPeriodicFromText() {
        // Does nothing outside CUSTOM mode, which lets the arrow handlers call it unconditionally.
        if (statsVariation.equals(StatsVariation.CUSTOM)) {
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTimeInMillis(System.currentTimeMillis());
            StringBuilder builder = new StringBuilder();
            builder.append(DateTimeUtils.formatDate("MMM", periodicFrom.getTimeInMillis()));
            builder.append(" ");
            builder.append(periodicFrom.get(Calendar.DAY_OF_MONTH));
            // The year is appended only when it differs from the current year, giving "MMM d" for
            // this year and "MMM d, yyyy" otherwise.
            if (periodicFrom.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR)) {
                builder.append(", ");
                builder.append(periodicFrom.get(Calendar.YEAR));
            }
            binding.layoutDatefilter.periodicFrom.setText(builder);
        }
    }

    private void setPeriodicToText() {
        // Same rules as setPeriodicFromText, applied to the end of the range.
        if (statsVariation.equals(StatsVariation.CUSTOM)) {
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTimeInMillis(System.currentTimeMillis());
            StringBuilder builder = new StringBuilder();
            builder.append(DateTimeUtils.formatDate("MMM", periodicTo.getTimeInMillis()));
            builder.append(" ");
            builder.append(periodicTo.get(Calendar.DAY_OF_MONTH));
            if (periodicTo.get(Calendar.YEAR) != currentCalendar.get(Calendar.YEAR)) {
                builder.append(", ");
                builder.append(periodicTo.get(Calendar.YEAR));
            }
            binding.layoutDatefilter.periodicTo.setText(builder);
        }
    }

    /**
     * The field must be set before the label and query are refreshed, since both read
     * statsVariation.
     */
    private void setStatsVariation(StatsVariation statsVariation) {
        this.statsVariation = statsVariation;
        // CUSTOM swaps the single day label for the two range buttons; their texts are rebuilt
        // because the range may have moved while another mode was active.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeFastingEntityUpdated(FastingEntityUpdated event) {
        if (mAdapter == null) {
            return;
        }
        // A delete drops the row directly without a new query; any other operation re-runs the
        // query, since the changed entry may now fall inside or outside the shown period.
        if (event.getType() == OperationType.DELETE) {
            mAdapter.removeItem(event.getId());
        } else {
            refreshFragmentData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeFilterHistoryLogEvent(FilterHistoryLogEvent event) {
        // The order matters: the variation is stored first, because setDayLabel and
        // refreshFragmentData both read it.
        setStatsVariation(event.getVariation());
        setDayLabel();
        refreshFragmentData();
    }

    private void onClickDayLabel() {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker()
                .setSelection(mainCalendar.getTimeInMillis());
        ThemeUtils.setDatePickerTheme(requireContext(), preferencesHelper, builder);
        MaterialDatePicker<Long> picker = builder.build();
        picker.show(requireActivity().getSupportFragmentManager(), "tag");
        picker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {
            // The picked day is written into mainCalendar, then the label and the list follow it.
            DateTimeUtils.setPickedDate(mainCalendar, selection);
            setDayLabel();
            refreshFragmentData();
        });
    }

    private void onClickPreviousIcon() {
        if (statsVariation.equals(StatsVariation.CUSTOM)) {
            // The range is shifted by its own length so the new range sits directly before the old
            // one. If getNoOfDay returns 6 for the 8th through the 14th, the shift is 7 days and
            // the range becomes the 1st through the 7th.
            long noOfDay = DateTimeUtils.getNoOfDay(periodicFrom, periodicTo) + 1;
            periodicFrom.add(Calendar.DAY_OF_MONTH, (int)-noOfDay);
            periodicTo.add(Calendar.DAY_OF_MONTH, (int)-noOfDay);
        } else {
            // For weekly, monthly and yearly the anchor steps by one period of the current type.
            mainCalendar = getPreviousCalendar(mainCalendar, statsVariation);
        }
        refreshFragmentData();
        setDayLabel();
        // The periodic texts only change in CUSTOM mode; in the other modes these calls do
        // nothing.
        setPeriodicFromText();
        setPeriodicToText();
    }

    private void onClickNextIcon() {
        if (statsVariation.equals(StatsVariation.CUSTOM)) {
            // Mirror of the previous arrow: both ends move forward by the range length plus one
            // day, keeping the range size.
            long noOfDay = DateTimeUtils.getNoOfDay(periodicFrom, periodicTo) + 1;
            periodicFrom.add(Calendar.DAY_OF_MONTH, (int)noOfDay);
            periodicTo.add(Calendar.DAY_OF_MONTH, (int)noOfDay);
        } else {
            mainCalendar = getNextCalendar(mainCalendar, statsVariation);
        }
        refreshFragmentData();
        setDayLabel();
        setPeriodicFromText();
        setPeriodicToText();
    }

    private void onClickPeriodicFrom() {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker()
                .setSelection(periodicFrom.getTimeInMillis());
        ThemeUtils.setDatePickerTheme(requireContext(), preferencesHelper, builder);
        MaterialDatePicker<Long> picker = builder.build();
        picker.show(requireActivity().getSupportFragmentManager(), "tag");
        picker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {
            // Only the start of the range changes, so the range can widen or shrink.
            DateTimeUtils.setPickedDate(periodicFrom, selection);
            setPeriodicFromText();
            refreshFragmentData();
        });
    }

    private void onClickPeriodicTo() {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker()
                .setSelection(periodicTo.getTimeInMillis());
        ThemeUtils.setDatePickerTheme(requireContext(), preferencesHelper, builder);
        MaterialDatePicker<Long> picker = builder.build();
        picker.show(requireActivity().getSupportFragmentManager(), "tag");
        picker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {
            // Only the end of the range changes.
            DateTimeUtils.setPickedDate(periodicTo, selection);
            setPeriodicToText();
            refreshFragmentData();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, unlike dispose, cancels pending queries yet leaves the composite usable for the
        // queries of a later view, which onViewCreated starts again.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
