/*
 * Shows the user's weight statistics for the period picked in the shared stat calendar: a bar
 * chart and a line chart fed with the same data, a dashed goal line, the current weight with its
 * change, and heaviest and lightest summaries. Each load goes through initOnChangeWeightStat,
 * which picks the week, month or year queries on weightRepository. The RxJava results arrive on
 * the main thread and are written straight into the view binding. EventBus events for a changed
 * weight entry, a changed unit or a moved calendar trigger the same reload. Weights logged here
 * are saved and then announced with WeightEntityUpdated, which this fragment also receives, so the
 * screen refreshes itself.
 */
package com.welvetia.ifasting.ui.stat.fragment;

import android.os.Bundle;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.CalendarDisplayType;
import com.welvetia.ifasting.data.enums.ChartType;
import com.welvetia.ifasting.data.enums.DateToggleType;
import com.welvetia.ifasting.data.enums.OperationType;
import com.welvetia.ifasting.data.enums.WeightClassification;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.enums.WeightVariation;
import com.welvetia.ifasting.data.models.viewmodel.AbstractWeightStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.WeightMetadataViewModel;
import com.welvetia.ifasting.data.models.viewmodel.WeightViewModel;
import com.welvetia.ifasting.databinding.FragmentStatWeightBinding;
import com.welvetia.ifasting.event.StatCalendarChangeEvent;
import com.welvetia.ifasting.event.ViewCalendarEvent;
import com.welvetia.ifasting.event.WeightEntityUpdated;
import com.welvetia.ifasting.event.WeightUnitChanged;
import com.welvetia.ifasting.ui.config.dialog.NewWeightDialog;
import com.welvetia.ifasting.ui.stat.chart.MyBarChart;
import com.welvetia.ifasting.ui.stat.chart.MyLineChart;
import com.welvetia.ifasting.ui.stat.chart.MyMarkerView;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.NumberUtils;
import com.welvetia.ifasting.utils.SimpleSpanBuilder;
import com.welvetia.ifasting.utils.ThemeUtils;
import com.welvetia.ifasting.utils.Utils;
import com.welvetia.ifasting.utils.WeightUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.time.DateUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

import timber.log.Timber;

public class StatWeightFragment extends StatBaseFragment<FragmentStatWeightBinding> implements OnChartValueSelectedListener {

    /**
     * Holds every repository subscription started by this fragment, so that onDestroyView can cut
     * them all at once and no late result writes into a binding whose view is gone.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Takes no parameters, so the arguments bundle stays empty; all the state it shows comes from
     * preferences and the base class calendars.
     */
    public static StatWeightFragment newInstance() {
        StatWeightFragment statWeightFragment = new StatWeightFragment();
        Bundle args = new Bundle();
        statWeightFragment.setArguments(args);
        return statWeightFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here as well as in onViewCreated matters because onDestroyView unregisters
        // while the fragment instance may live on, and onCreate does not run again when only the
        // view is recreated.
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    protected FragmentStatWeightBinding getViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return FragmentStatWeightBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Guards against registering twice, which EventBus rejects, on the first pass where
        // onCreate has already registered; on a recreated view it restores the subscription
        // removed in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: the charts must be initialised before any query result reaches setData,
        // and the listeners and visibility are set before the first data load is started.
        initWeightGoal();
        initChart();
        initChartListener();
        initChartVisibility();
        initOnChangeWeightStat();
        getCurrentWeight();
        binding.imageviewStatMoreicon.setOnClickListener(this::onClickMoreIcon);
        binding.linearlayoutStatWeightgoal.setOnClickListener(v -> onClickEditWeightGoalIcon());
        binding.logWeightButton.setOnClickListener(v -> onClickLogWeightButton());
        binding.materialbuttonStatViewcalendar.setOnClickListener(v -> onClickViewCalendar());
    }

    /**
     * Applies the shared styling from MyBarChart and MyLineChart once per view; data, axis labels
     * and limits are set later on each load by setData.
     */
    private void initChart() {
        MyBarChart.initBarChart(binding.barchart, getContext());
        MyLineChart.initLineChart(binding.linechart, getContext());
    }

    private void initChartListener() {
        binding.linechart.setOnChartValueSelectedListener(this);
        binding.barchart.setOnChartValueSelectedListener(this);
    }

    /**
     * Both charts always hold the same data, so switching type only flips visibility and replays
     * the animation, with no reload; a ChartType not listed in the switch leaves visibility
     * unchanged.
     */
    private void initChartVisibility() {
        ChartType type = preferencesHelper.getPrefWeightStatChart();
        switch (type) {
            case Bar:
                binding.barchart.setVisibility(View.VISIBLE);
                binding.linechart.setVisibility(View.GONE);
                MyBarChart.animateXY(binding.barchart);
                break;
            case Line:
                binding.barchart.setVisibility(View.GONE);
                binding.linechart.setVisibility(View.VISIBLE);
                MyLineChart.animateXY(binding.linechart);
                break;
        }
    }

    /**
     * Central reload path, called on view creation, after a goal change and from every event
     * handler. Week and month read per-entry stats over a date range. Year reads stats by year
     * number and also fills the month-with-extremes summary. Each branch starts its queries
     * without waiting, so their results may arrive in any order, and each one updates only its own
     * part of the screen.
     */
    private void initOnChangeWeightStat() {
        DateToggleType dateToggleType = getDateToggleType();
        setWeightYearGeneralSummaryVisibility(dateToggleType);
        WeightUnit weightUnit = preferencesHelper.getPrefWeightUnit(getContext());
        Pair<Date, Date> pair = getStartAndEndDate(dateToggleType);
        Date startDate = pair.first;
        Date endDate = pair.second;
        if (dateToggleType.equals(DateToggleType.WEEK) || dateToggleType.equals(DateToggleType.MONTH)) {
            getWeightStatBetweenDates(startDate, endDate);
            if (dateToggleType.equals(DateToggleType.WEEK)) {
                getWeekHeaviestAndLightestWeight(getWeekCalendar(), weightUnit);
            } else {
                getMonthHeaviestAndLightestWeight(getMonthCalendar(), weightUnit);
            }
        } else {
            // getYearCalendar is read three times here, so all three queries see the same year
            // only if that calendar is not changed meanwhile.
            getWeightStatByYear(getYearCalendar().get(Calendar.YEAR));
            getYearHeaviestAndLightestWeight(getYearCalendar(), weightUnit);
            getMonthWithHeaviestAndLightestWeightByYear(getYearCalendar().get(Calendar.YEAR), weightUnit);
        }
    }

    /**
     * The yearly block of heaviest and lightest months only has data in year mode, so it is hidden
     * for week and month.
     */
    private void setWeightYearGeneralSummaryVisibility(DateToggleType dateToggleType) {
        if (dateToggleType.equals(DateToggleType.YEAR)) {
            binding.linearlayoutStatWeightyeargeneralsummary.setVisibility(View.VISIBLE);
        } else {
            binding.linearlayoutStatWeightyeargeneralsummary.setVisibility(View.GONE);
        }
    }

    /**
     * The goal is read in the unit currently preferred, so after a unit change this label must be
     * rebuilt, which onSubscribeWeightUnitChanged does.
     */
    private void initWeightGoal() {
        WeightUnit weightUnit = preferencesHelper.getPrefWeightUnit(getContext());
        float weightGoal = preferencesHelper.getPrefWeightGoal(weightUnit);
        // Same label pattern as every weight text here: the number with trailing zeros removed,
        // then the unit, with the unit string and size 12 handed to Utils.createSpannableString.
        binding.textviewStatWeightgoal.setText(Utils.createSpannableString(new StringBuilder().append(NumberUtils.removeTrailingZeros(weightGoal)).append(weightUnit), new String[]{weightUnit.toString()}, 12));
    }

    /**
     * Gives the period of the selected calendar for the current toggle; callers dereference the
     * pair right away, so they rely on the toggle being one of the three handled values.
     */
    private Pair<Date, Date> getStartAndEndDate(DateToggleType dateToggleType) {
        switch (dateToggleType) {
            case WEEK:
                return DateTimeUtils.getWeekStartDateAndEndDate(getWeekCalendar());
            case MONTH:
                return DateTimeUtils.getMonthStartDateAndEndDate(getMonthCalendar());
            case YEAR:
                return DateTimeUtils.getYearStartDateAndEndDate(getYearCalendar());
        }
        return null;
    }

    /**
     * Fed by getCurrentWeight with the map the repository returns. An empty map leaves both values
     * at 0, so the label shows 0 with no change. A non-empty map without a CURRENT entry makes
     * requireNonNull throw, the catch logs it, and the label keeps its old text.
     */
    private void setCurrentWeight(Map<WeightVariation, WeightViewModel> weightMap) {
        WeightUnit weightUnit = preferencesHelper.getPrefWeightUnit(requireContext());
        try {
            float currentWeight = 0;
            float previousWeight = 0;

            // PREVIOUS is optional: without it previousWeight stays 0, which later means no change
            // is shown.
            if (!weightMap.isEmpty()) {
                currentWeight = WeightUtils.getWeight(Objects.requireNonNull(weightMap.get(WeightVariation.CURRENT)), weightUnit);
                if (weightMap.get(WeightVariation.PREVIOUS) != null) {
                    previousWeight = WeightUtils.getWeight(Objects.requireNonNull(weightMap.get(WeightVariation.PREVIOUS)), weightUnit);
                }
                currentWeight = NumberUtils.round(currentWeight, 1);
                // The 0 test happens before rounding, so a stored previous weight of 0 counts as
                // missing.
                if (previousWeight != 0) {
                    previousWeight = NumberUtils.round(previousWeight, 1);
                }
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(NumberUtils.removeTrailingZeros(currentWeight)).append(weightUnit);
            // Example: current 70.5 and previous 72 give a difference of -1.5, so "(" then "-"
            // then the absolute value 1.5 is appended; a difference of exactly 0 takes the "+"
            // branch.
            if (previousWeight != 0) {
                float difference = currentWeight - previousWeight;
                stringBuilder.append("(");
                if (difference < 0) {
                    stringBuilder.append("-");
                } else {
                    stringBuilder.append("+");
                }
                stringBuilder.append(NumberUtils.removeTrailingZeros(Math.abs(NumberUtils.round(difference, 1)))).append(") ");
            }
            binding.textviewStatCurrentweight.setText(Utils.createSpannableString(stringBuilder, new String[]{weightUnit.toString()}, 12));

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Builds one summary row. For MONTH and YEAR the passed calendar gives the label, as a short
     * month name or a four-digit year. For WEEK the passed calendar is ignored and the range is
     * taken from getStartAndEndDate, shown as "start - end". The map must hold both HEAVY and
     * LIGHT, because they are unboxed into floats; the three zip callers always put both.
     */
    private View createWeightSummaryView(Map<WeightClassification, Float> weightClassificationMap, DateToggleType dateToggleType, Calendar year, WeightUnit weightUnit) {
        View view = getLayoutInflater().inflate(R.layout.item_weightsummary, binding.linearlayoutStatWeightsummary, false);
        TextView date = view.findViewById(R.id.textview_item_date);
        TextView difference = view.findViewById(R.id.textview_item_difference);
        TextView heaviest = view.findViewById(R.id.textview_item_heaviest);
        TextView lightest = view.findViewById(R.id.textview_item_lightest);
        if (dateToggleType == DateToggleType.MONTH || dateToggleType == DateToggleType.YEAR) {
            date.setText(DateTimeUtils.formatDate((dateToggleType == DateToggleType.MONTH) ? "MMM" : "yyyy", year.getTimeInMillis()));
        } else {
            Pair<Date, Date> pair = getStartAndEndDate(dateToggleType);
            String startDate = DateTimeUtils.formatDate("MMM d", pair.first.getTime());
            String endDate = DateTimeUtils.formatDate("MMM d", pair.second.getTime());
            SimpleSpanBuilder simpleSpanBuilder = new SimpleSpanBuilder();
            simpleSpanBuilder.append(startDate, new AbsoluteSizeSpan(12, true));
            simpleSpanBuilder.append(" - ", new AbsoluteSizeSpan(12, true));
            simpleSpanBuilder.append(endDate, new AbsoluteSizeSpan(12, true));
            date.setText(simpleSpanBuilder.build());
        }
        float heaviestWeRg = weightClassificationMap.get(WeightClassification.HEAVY);
        float lightestWeRg = weightClassificationMap.get(WeightClassification.LIGHT);
        // The difference is taken from the raw values and rounded afterwards, not from the rounded
        // extremes. For example, 80.24 and 78.16 give 2.08 before rounding.
        float weightsDiff = NumberUtils.round((heaviestWeRg - lightestWeRg), 1);
        difference.setText(Utils.createSpannableString(new StringBuilder().append(NumberUtils.removeTrailingZeros(weightsDiff)).append(weightUnit), new String[]{weightUnit.toString()}, 12));
        heaviest.setText(Utils.createSpannableString(new StringBuilder().append(NumberUtils.removeTrailingZeros(NumberUtils.round(heaviestWeRg, 1))).append(weightUnit), new String[]{weightUnit.toString()}, 12));
        lightest.setText(Utils.createSpannableString(new StringBuilder().append(NumberUtils.removeTrailingZeros(NumberUtils.round(lightestWeRg, 1))).append(weightUnit), new String[]{weightUnit.toString()}, 12));
        return view;
    }

    /**
     * Single sink for week, month and year stats. Both charts get the data even though only one is
     * visible, which lets initChartVisibility switch types without a query. The goal line and axis
     * range are set last because they depend on the data and on the current goal.
     */
    private void setData(List<? extends AbstractWeightStatViewModel> weightStatViewModels) {
        Pair<Date, Date> startAndEndDate = getStartAndEndDate(getDateToggleType());
        WeightUnit weightUnit = preferencesHelper.getPrefWeightUnit(requireContext());

        MyBarChart.setWeightStatData(weightStatViewModels, binding.barchart, getContext(), weightUnit);
        MyBarChart.setCustomXAxisLabel(binding.barchart.getXAxis(), getDateToggleType(), startAndEndDate);
        MyBarChart.setCustomYAxisLeftLabel(binding.barchart.getAxisLeft(), preferencesHelper.getPrefWeightUnit(getContext()).toString());
        MyBarChart.animateXY(binding.barchart);

        MyLineChart.setWeightStatData(weightStatViewModels, binding.linechart, getContext(), weightUnit);
        MyLineChart.setCustomXAxisLabel(binding.linechart.getXAxis(), getDateToggleType(), startAndEndDate);
        MyLineChart.setCustomYAxisLeftLabel(binding.linechart.getAxisLeft(), preferencesHelper.getPrefWeightUnit(getContext()).toString());
        MyLineChart.animateXY(binding.linechart);

        initChartAxisLimitLine();
        initYAxisMinMaxValue(weightStatViewModels);
    }

    /**
     * Existing limit lines are removed first, because this runs on every load and would otherwise
     * stack duplicate goal lines. A goal of 0 is treated as unset, so no line is drawn for it.
     */
    private void initChartAxisLimitLine() {
        YAxis lineChartAxisLeft = binding.linechart.getAxisLeft();
        YAxis barChartAxisLeft = binding.barchart.getAxisLeft();
        lineChartAxisLeft.removeAllLimitLines();
        barChartAxisLeft.removeAllLimitLines();
        WeightUnit weightUnit = preferencesHelper.getPrefWeightUnit(getContext());
        float weightGoal = preferencesHelper.getPrefWeightGoal(weightUnit);
        if (weightGoal != 0) {
            createChartLimitLine(lineChartAxisLeft, weightGoal, getString(R.string.str_goal));
            createChartLimitLine(barChartAxisLeft, weightGoal, getString(R.string.str_goal));
        }
    }

    /**
     * Example: weights from 70 to 74 in the current unit with a goal of 65 give a maximum of
     * max(74, 65) + 5 = 79 and a minimum of min(70, 65) - 5 = 60. With no weights in that unit
     * both helpers return 0, so with no goal the range is -5 to 5.
     */
    private void initYAxisMinMaxValue(List<? extends AbstractWeightStatViewModel> weightStatViewModels) {
        YAxis lineChartAxisLeft = binding.linechart.getAxisLeft();
        YAxis barChartAxisLeft = binding.barchart.getAxisLeft();

        // Pad the axis range around the lowest and highest values
        float maxValue = getAxisMinMaxValue(weightStatViewModels, true) + 5;
        float minValue = getAxisMinMaxValue(weightStatViewModels, false) - 5;

        MyLineChart.setAxisMaximum(lineChartAxisLeft, maxValue);
        MyBarChart.setAxisMaximum(barChartAxisLeft, maxValue);

        MyLineChart.setAxisMinimum(lineChartAxisLeft, minValue);
        MyBarChart.setAxisMinimum(barChartAxisLeft, minValue);

    }

    /**
     * Widens the range so the goal line stays visible. For the minimum a goal of 0 is ignored,
     * because it means unset and would otherwise pull the axis down to 0. For the maximum no check
     * is needed, since a zero goal never exceeds the data maximum.
     */
    private float getAxisMinMaxValue(List<? extends AbstractWeightStatViewModel> weightStatViewModels, boolean isGetMaxValue) {
        WeightUnit userPreferenceWeightUnit = preferencesHelper.getPrefWeightUnit(getContext());
        float weightGoal = preferencesHelper.getPrefWeightGoal(userPreferenceWeightUnit);
        // Both locals come from the same call with the same flag, so they hold the same value; the
        // branch below picks which one it uses.
        float maxWeightValue = getWeightMinMaxValue(weightStatViewModels, isGetMaxValue);
        float minWeightValue = getWeightMinMaxValue(weightStatViewModels, isGetMaxValue);
        if (isGetMaxValue) {
            return Math.max(maxWeightValue, weightGoal);
        } else {
            return weightGoal == 0 ? minWeightValue : Math.min(minWeightValue, weightGoal);
        }
    }


    /**
     * Draws a 2-wide dashed line with 10-unit dashes and gaps, labelled at the right top, in the
     * accent color with gray text; getContext must be non-null, so it is only called while the
     * view exists.
     */
    private void createChartLimitLine(YAxis yAxis, float limit, String label) {
        LimitLine weightGoalLimitLine = new LimitLine(limit, label);
        weightGoalLimitLine.setLineWidth(2f);
        weightGoalLimitLine.enableDashedLine(10f, 10f, 0f);
        weightGoalLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        weightGoalLimitLine.setTextSize(10f);
        weightGoalLimitLine.setLineColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        weightGoalLimitLine.setTextColor(ContextCompat.getColor(getContext(), R.color.colorGray));
        yAxis.addLimitLine(weightGoalLimitLine);
    }

    /**
     * Each stored weight carries one metadata entry per unit, so only the entries whose unit
     * matches the preferred unit are counted; this keeps kg and lb values from mixing.
     * WeightUnit.valueOf needs the stored unit string to be an exact constant name. Models without
     * a weight or without metadata are skipped, and an empty result gives 0.
     */
    private float getWeightMinMaxValue(List<? extends AbstractWeightStatViewModel> statViewModels, boolean isGetMax) {
        WeightUnit weightUnit = preferencesHelper.getPrefWeightUnit(requireContext());
        List<Float> weightValues = new ArrayList<>();
        for (AbstractWeightStatViewModel model : statViewModels) {
            if (model.getWeightViewModel() != null && !CollectionUtils.isEmpty(model.getWeightViewModel().getWeightMetadataViewModels())) {
                for (WeightMetadataViewModel metadata : model.getWeightViewModel().getWeightMetadataViewModels()) {
                    if (weightUnit == WeightUnit.valueOf(metadata.getUnit())) {
                        weightValues.add(metadata.getWeight());
                    }
                }
            }
        }
        if (!CollectionUtils.isEmpty(weightValues)) {
            return isGetMax ? Collections.max(weightValues) : Collections.min(weightValues);

        }
        return 0;
    }

    /**
     * Runs separately from initOnChangeWeightStat because the current weight does not depend on
     * the selected period, yet it is refreshed on the same events.
     */
    private void getCurrentWeight() {
        Disposable weightDisposable = weightRepository.getCurrentWeight()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setCurrentWeight, Timber::e);
        compositeDisposable.add(weightDisposable);
    }

    /**
     * The container is emptied first, so only the rows from the latest result remain. Each caller
     * passes a map with a single toggle key, so one row is shown at a time.
     */
    private void setHeaviestAndLightestWeightSummary(Map<DateToggleType, Map<WeightClassification, Float>> weightSummaryGroupMap, Calendar calendar, WeightUnit weightUnit) {
        binding.linearlayoutStatWeightsummary.removeAllViews();
        for (DateToggleType dateToggleType : weightSummaryGroupMap.keySet()) {
            Map<WeightClassification, Float> weightSummaryMap = weightSummaryGroupMap.get(dateToggleType);
            View view = createWeightSummaryView(weightSummaryMap, dateToggleType, calendar, weightUnit);
            binding.linearlayoutStatWeightsummary.addView(view);
        }
    }

    /**
     * When the map is empty both pairs stay null, and the two rows are still inflated and added
     * from those null pairs, heaviest first.
     */
    private void setWeightYearGeneralSummaryItem(Map<WeightClassification, Pair<LocalDate, Float>> heaviestAndLightestWeightMap) {
        binding.linearlayoutStatWeightyeargeneralsummaryitem.removeAllViews();
        Pair<LocalDate, Float> heaviestWeightLocalDatePair = null;
        Pair<LocalDate, Float> lightestWeightLocalDatePair = null;

        if (!heaviestAndLightestWeightMap.isEmpty()) {
            heaviestWeightLocalDatePair = heaviestAndLightestWeightMap.get(WeightClassification.HEAVY);
            lightestWeightLocalDatePair = heaviestAndLightestWeightMap.get(WeightClassification.LIGHT);
        }
        View heaviestView = inflateGeneralSummary(composeMonthWithHeaviestWeight(heaviestWeightLocalDatePair), binding.linearlayoutStatWeightyeargeneralsummaryitem);
        View lightestView = inflateGeneralSummary(composeMonthWithLightestWeight(lightestWeightLocalDatePair), binding.linearlayoutStatWeightyeargeneralsummaryitem);
        binding.linearlayoutStatWeightyeargeneralsummaryitem.addView(heaviestView);
        binding.linearlayoutStatWeightyeargeneralsummaryitem.addView(lightestView);
    }

    /**
     * Single.zip waits for both the heaviest and the lightest query and fails if either fails. The
     * error is logged and the old summary row stays. Work runs on the io scheduler, and the result
     * is delivered on the main thread because it touches views.
     */
    private void getMonthHeaviestAndLightestWeight(Calendar month, WeightUnit weightUnit) {
        Disposable disposable = Single.zip(weightRepository.getHeaviestWeightByMonth(month, weightUnit),
                weightRepository.getLightestWeightByMonth(month, weightUnit), (heaviestWeight, lightestWeight) -> {
                    Map<WeightClassification, Float> summaryMap = new HashMap<>();
                    summaryMap.put(WeightClassification.HEAVY, heaviestWeight);
                    summaryMap.put(WeightClassification.LIGHT, lightestWeight);
                    Map<DateToggleType, Map<WeightClassification, Float>> groupSummaryMap = new HashMap<>();
                    groupSummaryMap.put(DateToggleType.MONTH, summaryMap);
                    return groupSummaryMap;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(weightSummary -> setHeaviestAndLightestWeightSummary(weightSummary, month, weightUnit), Timber::e);
        compositeDisposable.add(disposable);
    }

    /**
     * Same shape as the month version, but keyed by YEAR, so the row label is the year of the
     * passed calendar.
     */
    private void getYearHeaviestAndLightestWeight(Calendar year, WeightUnit weightUnit) {
        Disposable disposable = Single.zip(weightRepository.getHeaviestWeightByYear(year, weightUnit),
                weightRepository.getLightestWeightByYear(year, weightUnit), (heaviestWeight, lightestWeight) -> {
                    Map<WeightClassification, Float> summaryMap = new HashMap<>();
                    summaryMap.put(WeightClassification.HEAVY, heaviestWeight);
                    summaryMap.put(WeightClassification.LIGHT, lightestWeight);
                    Map<DateToggleType, Map<WeightClassification, Float>> groupSummaryMap = new HashMap<>();
                    groupSummaryMap.put(DateToggleType.YEAR, summaryMap);
                    return groupSummaryMap;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(weightSummary -> setHeaviestAndLightestWeightSummary(weightSummary, year, weightUnit), Timber::e);
        compositeDisposable.add(disposable);
    }

    /**
     * Takes a plain year number, unlike the Calendar-based year queries; the result map pairs each
     * classification with a date and a weight for the yearly general summary.
     */
    private void getMonthWithHeaviestAndLightestWeightByYear(int year, WeightUnit weightUnit) {
        Disposable disposable = weightRepository.getMonthWithHeaviestAndLightestWeightByYear(year, weightUnit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setWeightYearGeneralSummaryItem, Timber::e);
        compositeDisposable.add(disposable);
    }

    /**
     * The week parameter is only used for the row label; the query range is recomputed from the
     * current toggle, which initOnChangeWeightStat only calls in week mode.
     */
    private void getWeekHeaviestAndLightestWeight(Calendar week, WeightUnit weightUnit) {
        Pair<Date, Date> startAndEndDate = getStartAndEndDate(getDateToggleType());
        Date startDate = startAndEndDate.first;
        Date endDate = startAndEndDate.second;
        Disposable disposable = Single.zip(weightRepository.getHeaviestWeightByWeek(startDate, endDate, weightUnit), weightRepository.getLightestWeightByWeek(startDate, endDate, weightUnit),
                (heaviestWeight, lightestWeight) -> {
                    Map<WeightClassification, Float> summaryMap = new HashMap<>();
                    summaryMap.put(WeightClassification.HEAVY, heaviestWeight);
                    summaryMap.put(WeightClassification.LIGHT, lightestWeight);
                    Map<DateToggleType, Map<WeightClassification, Float>> groupSummaryMap = new HashMap<>();
                    groupSummaryMap.put(DateToggleType.WEEK, summaryMap);
                    return groupSummaryMap;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(weightSummary -> setHeaviestAndLightestWeightSummary(weightSummary, week, weightUnit), Timber::e);
        compositeDisposable.add(disposable);
    }

    private void getWeightStatBetweenDates(Date startDate, Date endDate) {
        Disposable weightStatDisposable = weightRepository.getWeightStatBetweenDates(startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setData, Timber::e);
        compositeDisposable.add(weightStatDisposable);
    }

    private void getWeightStatByYear(int calendarYear) {
        Disposable weightStatDisposable = weightRepository.getWeightStatByYear(calendarYear)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setData, Timber::e);
        compositeDisposable.add(weightStatDisposable);
    }

    /**
     * Shows only the option for the chart type not currently displayed, so picking it always
     * changes the type. The choice is saved to preferences before initChartVisibility reads it
     * back.
     */
    private void onClickMoreIcon(View v) {
        PopupMenu popup = new PopupMenu(getContext(), v);
        popup.getMenuInflater().inflate(R.menu.menu_stat_cardpopup, popup.getMenu());
        ChartType currentChart = preferencesHelper.getPrefWeightStatChart();
        switch (currentChart) {
            case Bar:
                popup.getMenu().findItem(R.id.menu_show_barchart).setVisible(false);
                popup.getMenu().findItem(R.id.menu_show_linechart).setVisible(true);
                break;
            case Line:
                popup.getMenu().findItem(R.id.menu_show_barchart).setVisible(true);
                popup.getMenu().findItem(R.id.menu_show_linechart).setVisible(false);
                break;
        }

        popup.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.menu_show_barchart) {
                preferencesHelper.setPrefWeightStatChart(ChartType.Bar);
            } else if (itemId == R.id.menu_show_linechart) {
                preferencesHelper.setPrefWeightStatChart(ChartType.Line);
            }
            initChartVisibility();
            return true;
        });
        popup.show();
    }

    /**
     * The entered weight is in the preferred unit, and one metadata entry is built for kg and one
     * for lb, both from that same input. This gives every record a value in each unit for the unit
     * filter in getWeightMinMaxValue. The new random id only survives if no record exists for that
     * date.
     */
    private void onClickLogWeightButton() {
        WeightUnit weightUnit = preferencesHelper.getPrefWeightUnit(requireContext());
        NewWeightDialog.builder()
                .context(requireContext())
                .timeInMillis(System.currentTimeMillis())
                .weightUnit(weightUnit)
                .preferencesHelper(preferencesHelper)
                .fragmentManager(requireActivity().getSupportFragmentManager())
                .callback((weight, timeInMillis) -> {
                    WeightMetadataViewModel metadataViewModel1 = WeightMetadataViewModel.composeWeightMetadataViewModel(weight, timeInMillis, WeightUnit.kg, weightUnit);
                    WeightMetadataViewModel metadataViewModel2 = WeightMetadataViewModel.composeWeightMetadataViewModel(weight, timeInMillis, WeightUnit.lb, weightUnit);
                    WeightViewModel viewModel = WeightViewModel.composeWeightViewModel(UUID.randomUUID().toString(), Arrays.asList(metadataViewModel1, metadataViewModel2), DateUtils.toCalendar(new Date(timeInMillis)));
                    determineCreateOrUpdate(viewModel);
                }).build()
                .show();
    }

    /**
     * Time of the calendar for the selected period, so the calendar screen opens on what the user
     * is looking at; the default branch falls back to now.
     */
    private long getTimeInMillis() {
        long timeInMillis;
        switch (getDateToggleType()) {
            case WEEK:
                timeInMillis = getWeekCalendar().getTimeInMillis();
                break;
            case MONTH:
                timeInMillis = getMonthCalendar().getTimeInMillis();
                break;
            case YEAR:
                timeInMillis = getYearCalendar().getTimeInMillis();
                break;
            default:
                timeInMillis = Calendar.getInstance().getTimeInMillis();
        }
        return timeInMillis;
    }

    private void onClickViewCalendar() {
        // Only posts the event; some other subscriber must open the calendar view in weight mode.
        EventBus.getDefault().post(new ViewCalendarEvent(CalendarDisplayType.WEIGHT, getTimeInMillis()));
    }

    /**
     * A record that already exists for the same date is overwritten, keeping its id, instead of
     * adding a second entry. The id is copied before updateWeight, so the posted event carries the
     * stored id.
     */
    private void determineCreateOrUpdate(WeightViewModel weightViewModel) {
        Disposable disposable = weightRepository.getByDate(DateUtils.toCalendar(weightViewModel.getTimestamp())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(weightEntity -> {
                    if (weightEntity.isPresent()) {
                        weightViewModel.setId(weightEntity.get().getId());
                        updateWeight(weightViewModel);
                    } else {
                        createWeight(weightViewModel);
                    }
                }, Timber::e);
        compositeDisposable.add(disposable);
    }

    private void updateWeight(WeightViewModel weightViewModel) {
        // On completion the update event is posted, and this fragment's own
        // onSubscribeWeightEntityUpdated then reloads the stats and current weight.
        Disposable disposable = weightRepository.update(weightViewModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> EventBus.getDefault().post(new WeightEntityUpdated(OperationType.UPDATE, weightViewModel.getId())), Timber::e);
        compositeDisposable.add(disposable);
    }

    private void createWeight(WeightViewModel weightViewModel) {
        Disposable disposable = weightRepository.create(weightViewModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> EventBus.getDefault().post(new WeightEntityUpdated(OperationType.CREATE, weightViewModel.getId())), Timber::e);
        compositeDisposable.add(disposable);
    }

    /**
     * The field starts with the saved goal rounded to one place in the current unit. Input is
     * rejected when empty or when it starts with "0" or ".", so both "0.5" and "05" are refused.
     * On success the goal is saved for the preferred unit, then the label, goal line and axis
     * range are rebuilt through initWeightGoal and initOnChangeWeightStat.
     */
    private void onClickEditWeightGoalIcon() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), ThemeUtils.getAlertDialogTheme(requireContext(), preferencesHelper));
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialogtitlewithoutsubtitle, null);
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_dialoginput, null);
        builder.setCustomTitle(headerView);
        builder.setView(view);
        TextView title = headerView.findViewById(R.id.textview_dialog_title);
        EditText editText = view.findViewById(R.id.edittext_dialog_input);
        TextView unit = view.findViewById(R.id.textview_dialog_unit);
        WeightUnit prefWeightUnit = preferencesHelper.getPrefWeightUnit(getContext());
        title.setText(getString(R.string.str_set_goal));
        editText.setText(NumberUtils.removeTrailingZeros(NumberUtils.round(preferencesHelper.getPrefWeightGoal(prefWeightUnit), 1)));
        // Clears the error shown by a rejected save as soon as the user taps the field again.
        editText.setOnClickListener(v -> editText.setError(null));
        unit.setText(prefWeightUnit.toString());
        builder.setPositiveButton(R.string.str_save, null);
        builder.setNegativeButton(R.string.str_cancel, (dialog, which) -> dialog.dismiss());
        final AlertDialog dialog = builder.create();
        // Replace the default positive button handler so invalid input keeps the dialog open
        dialog.setOnShowListener(dialogInterface -> ((AlertDialog) dialogInterface)
                .getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> {
                    String inputString;
                    if (editText.getText().length() == 0) {
                        inputString = null;
                    } else {
                        inputString = editText.getText().toString();
                    }
                    if (inputString == null || inputString.isEmpty() || inputString.startsWith("0") || inputString.startsWith(".")) {
                        editText.setError(getString(R.string.str_invalid_input));
                        editText.requestFocus();
                    } else {
                        preferencesHelper.setPrefWeightGoal(Float.parseFloat(inputString), prefWeightUnit);
                        initWeightGoal();
                        initOnChangeWeightStat();
                        dialog.dismiss();
                    }
                }));
        dialog.show();
    }

    /**
     * Posted after this fragment or another screen creates or updates a weight. The MAIN thread
     * mode lets the reload touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeWeightEntityUpdated(WeightEntityUpdated weightEntityUpdated) {
        initOnChangeWeightStat();
        getCurrentWeight();
    }

    /**
     * A unit change alters every displayed number and label, so the goal text is rebuilt as well
     * as the stats and current weight.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeWeightUnitChanged(WeightUnitChanged weightUnitChanged) {
        initWeightGoal();
        initOnChangeWeightStat();
        getCurrentWeight();
    }

    /**
     * The base class calendars already hold the new period when this runs, so reloading is enough
     * to follow the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeStatCalendarChangeEvent(StatCalendarChangeEvent event) {
        initOnChangeWeightStat();
        getCurrentWeight();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters here to balance the registration in onCreate or onViewCreated.
        EventBus.getDefault().unregister(this);
        // clear, unlike dispose, leaves the container usable, so subscriptions started after the
        // view is recreated are kept and not dropped at once.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    /**
     * A fresh marker is built on each selection with the current toggle type, so its text matches
     * the displayed period. It is attached only to the chart that is visible.
     */
    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.markerview_chart, preferencesHelper, getDateToggleType());
        if (binding.linechart.getVisibility() == View.VISIBLE) {
            binding.linechart.setDrawMarkers(true);
            mv.setChartView(binding.linechart);
            binding.linechart.setMarker(mv);
        }
        if (binding.barchart.getVisibility() == View.VISIBLE) {
            binding.barchart.setDrawMarkers(true);
            mv.setChartView(binding.barchart);
            binding.barchart.setMarker(mv);

        }
    }

    @Override
    public void onNothingSelected() {

    }
}
