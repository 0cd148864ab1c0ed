/*
 * Shows fasting and weight statistics for the week, month or year picked through StatBaseFragment.
 * Weight stats fill a line chart, fasting stats fill a bar chart, and both datasets are then
 * merged into one combined chart. Each load zips a weight query and a fasting query, so setData
 * runs on the main thread only after both results are in. A change to fasting or weight entries,
 * to the weight unit or to the selected period restarts the load and cancels the earlier one.
 * Tapping a value on the combined chart turns on a marker, and each refresh turns it off again.
 */
package com.welvetia.ifasting.ui.stat.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.DateToggleType;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.models.viewmodel.AbstractFastsStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.AbstractWeightStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.CombineStatViewModel;
import com.welvetia.ifasting.databinding.FragmentStatFastingWeightBinding;
import com.welvetia.ifasting.event.FastingEntityUpdated;
import com.welvetia.ifasting.event.StatCalendarChangeEvent;
import com.welvetia.ifasting.event.WeightEntityUpdated;
import com.welvetia.ifasting.event.WeightUnitChanged;
import com.welvetia.ifasting.ui.stat.chart.ChartConfig;
import com.welvetia.ifasting.ui.stat.chart.MyBarChart;
import com.welvetia.ifasting.ui.stat.chart.MyCombinedChart;
import com.welvetia.ifasting.ui.stat.chart.MyLineChart;
import com.welvetia.ifasting.ui.stat.chart.MyMarkerView;
import com.welvetia.ifasting.utils.DateTimeUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class StatFastingWeightFragment extends StatBaseFragment<FragmentStatFastingWeightBinding> implements OnChartValueSelectedListener {

    /**
     * Holds at most one load at a time, because initOnChangeFastingOrWeightEntity clears it before
     * starting the next.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public static StatFastingWeightFragment newInstance() {
        StatFastingWeightFragment fragment = new StatFastingWeightFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected FragmentStatFastingWeightBinding getViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentStatFastingWeightBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The charts are configured before the listener and the first load, so setData always
        // fills charts that are already set up.
        initChart();

        initChartListener();

        // Registered here and unregistered in onDestroyView, so every new view is registered
        // again.
        EventBus.getDefault().register(this);

        // The first load uses the toggle type and period selected when the view is created.
        initOnChangeFastingOrWeightEntity();
    }

    private void initChart() {
        // bar chart
        MyBarChart.initBarChart(binding.barchart, getContext());

        // line chart
        MyLineChart.initLineChart(binding.linechart, getContext());

        // combined chart
        MyCombinedChart.initCombinedChart(binding.combinedchart, getContext());
    }

    private void initChartListener() {
        binding.combinedchart.setOnChartValueSelectedListener(this);
    }

    /**
     * WEEK and MONTH query by the computed date range. Any other type takes the year from
     * getYearCalendar, and startDate and endDate go unused on that path.
     */
    private void initOnChangeFastingOrWeightEntity() {
        DateToggleType dateToggleType = getDateToggleType();
        Pair<Date, Date> pair = getStartAndEndDate(dateToggleType);
        Date startDate = pair.first;
        Date endDate = pair.second;

        // Any earlier load still running is cancelled so only the newest selection fills the views.
        compositeDisposable.clear();
        if (dateToggleType.equals(DateToggleType.WEEK) || dateToggleType.equals(DateToggleType.MONTH)) {
            getStatBetweenDates(startDate, endDate, dateToggleType);
        } else {
            int year = getYearCalendar().get(Calendar.YEAR);
            getStatByYear(year, dateToggleType);
        }
    }

    /**
     * Each of the three toggle types reads its own calendar from StatBaseFragment and passes it to
     * the matching DateTimeUtils helper. The same range also drives the x-axis labels in setData.
     */
    private Pair<Date, Date> getStartAndEndDate(DateToggleType type) {
        switch (type) {
            case WEEK:
                Calendar week = getWeekCalendar();
                return DateTimeUtils.getWeekStartDateAndEndDate(week);
            case MONTH:
                Calendar month = getMonthCalendar();
                return DateTimeUtils.getMonthStartDateAndEndDate(month);
            case YEAR:
                Calendar year = getYearCalendar();
                return DateTimeUtils.getYearStartDateAndEndDate(year);
        }
        return null;
    }

    /**
     * Order matters here: the line and bar charts must receive their data first, because their
     * getData results are then merged into CombinedData. The range is recomputed from the current
     * toggle type rather than passed in from the load.
     */
    private void setData(List<? extends AbstractWeightStatViewModel> weightStatViewModels,
                         List<? extends AbstractFastsStatViewModel> fastsStatViewModels) {
        Pair<Date, Date> pair = getStartAndEndDate(getDateToggleType());
        // requireContext throws when detached. Loads are cleared in onDestroyView, so results stop
        // arriving once the view is gone.
        WeightUnit weightUnit = preferencesHelper.getPrefWeightUnit(requireContext());

        MyLineChart.setWeightStatData(weightStatViewModels, binding.linechart, getContext(), weightUnit);

        MyBarChart.setFastsStatData(fastsStatViewModels, binding.barchart, getContext(), preferencesHelper);


        CombinedData combinedData = new CombinedData();
        combinedData.setData(binding.barchart.getData());
        combinedData.setData(binding.linechart.getData());

        // The x-axis labels follow the toggle type and the range, so week, month and year each get
        // their own labelling.
        ChartConfig.setCustomXAxisLabel(binding.combinedchart.getXAxis(), getDateToggleType(), pair);

        // show markers container when selected chart
        // hide markers container when chart refresh
        binding.combinedchart.setDrawMarkers(false);

        // invalidate redraws the chart with the new data; animateXY then runs a one-second
        // animation on each axis.
        binding.combinedchart.setData(combinedData);
        binding.combinedchart.invalidate();
        binding.combinedchart.animateXY(1000, 1000);
    }

    private void getStatBetweenDates(Date startDate, Date endDate, DateToggleType type) {
        // zip emits only once both singles succeed. If either fails, the error is logged and the
        // charts keep their previous data.
        Disposable disposable =
                Single
                        .zip(
                                weightRepository.getWeightStatBetweenDates(startDate, endDate),
                                fastingRepository.getFastingStatBetweenDates(startDate, endDate, type),
                                (weightStatViewModels, fastsStatViewModels) ->
                                        new CombineStatViewModel(weightStatViewModels, fastsStatViewModels))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(model -> {
                            setData(model.getWeightStatViewModels(), model.getFastsStatViewModels());
                        }, Timber::e);
        compositeDisposable.add(disposable);
    }

    /**
     * The yearly path has the same structure as getStatBetweenDates but passes a year number
     * instead of two dates.
     */
    private void getStatByYear(int year, DateToggleType type) {
        Disposable disposable =
                Single.zip(
                        weightRepository.getWeightStatByYear(year),
                        fastingRepository.getFastingStatByYear(year, type),
                        (weightStatViewModels, fastsStatViewModels) -> {return new CombineStatViewModel(weightStatViewModels, fastsStatViewModels);}
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(model -> {
                            setData(model.getWeightStatViewModels(), model.getFastsStatViewModels());
                        }, Timber::e);
        compositeDisposable.add(disposable);
    }

    /**
     * All four handlers reload for the current toggle type and period; none of them reads its
     * event object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeFastingEntityUpdated(FastingEntityUpdated event) {
        initOnChangeFastingOrWeightEntity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeWeightEntityUpdated(WeightEntityUpdated event) {
        initOnChangeFastingOrWeightEntity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeWeightUnitChanged(WeightUnitChanged event) {
        initOnChangeFastingOrWeightEntity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeStatCalendarChangeEvent(StatCalendarChangeEvent event) {
        initOnChangeFastingOrWeightEntity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from triggering loads that would write to a binding that
        // no longer exists.
        EventBus.getDefault().unregister(this);

        if (!compositeDisposable.isDisposed())
            compositeDisposable.clear();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Each selection builds a new marker and turns marker drawing on; the next setData turns
        // it off again. The selected entry and highlight are not used here.
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.markerview_chart, preferencesHelper, getDateToggleType());
        binding.combinedchart.setDrawMarkers(true);
        mv.setChartView(binding.combinedchart); // For bounds control
        binding.combinedchart.setMarker(mv); // Set the marker to the chart
    }

    /**
     * Deselecting leaves marker drawing on until the next refresh turns it off.
     */
    @Override
    public void onNothingSelected() {

    }

}
