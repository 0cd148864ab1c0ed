/*
 * Shows the user's drink-intake statistics for the selected week, month or year. It draws the data
 * as a bar chart and a line chart, with a total and completion-rate line, an average and summary
 * rows. `initOnChangeIntake` reads the period type and the unit preference and starts one
 * background load from `intakeTargetRepository`. On the main thread, `setData` fills both charts,
 * the headline texts and the summary for that period type. The same reload runs on first view
 * creation and again whenever an intake, target or stat-calendar event arrives through EventBus.
 * The chart-type and show-summary choices are stored in `preferencesHelper`, and the visibility
 * methods re-read them each time they run. Pending loads are held in a shared
 * `CompositeDisposable`, which is cleared before each new load and when the view is destroyed.
 */
package com.welvetia.ifasting.ui.stat.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.gms.common.util.CollectionUtils;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.CalendarDisplayType;
import com.welvetia.ifasting.data.enums.ChartType;
import com.welvetia.ifasting.data.enums.DateToggleType;
import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.models.viewmodel.AbstractIntakeStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.DailyIntakeStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.YearlyIntakeStatViewModel;
import com.welvetia.ifasting.databinding.FragmentStatDrinkBinding;
import com.welvetia.ifasting.event.IntakeEntityUpdated;
import com.welvetia.ifasting.event.IntakeTargetEntityUpdated;
import com.welvetia.ifasting.event.StatCalendarChangeEvent;
import com.welvetia.ifasting.event.ViewCalendarEvent;
import com.welvetia.ifasting.ui.stat.chart.MyBarChart;
import com.welvetia.ifasting.ui.stat.chart.MyLineChart;
import com.welvetia.ifasting.ui.stat.chart.MyMarkerView;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.NumberUtils;
import com.welvetia.ifasting.utils.SimpleSpanBuilder;
import com.welvetia.ifasting.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Period state, `binding`, `preferencesHelper` and `intakeTargetRepository` are used here but not
 * declared, so they come from `StatBaseFragment`. The fragment is also the selection listener for
 * both charts, so it can attach a marker to whichever chart is showing.
 */
public class StatDrinkFragment extends StatBaseFragment<FragmentStatDrinkBinding> implements
        OnChartValueSelectedListener {
    /**
     * Holds the subscriptions of the loads still running. It is cleared rather than disposed, so
     * it stays usable across reloads and across view recreation.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Creates the fragment with an empty arguments bundle, since everything it shows is read from
     * preferences and the base-class period state.
     */
    public static StatDrinkFragment newInstance() {
        Bundle args = new Bundle();
        StatDrinkFragment fragment = new StatDrinkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected FragmentStatDrinkBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentStatDrinkBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initChart();
        initChartListener();
        initChartVisibility();
        setShowSummaryMaterialCheckBoxListenerAndState();
        setStatSummaryLinearLayoutVisibility();
        initOnChangeIntake();
        // Registering here and unregistering in onDestroyView keeps the subscription only while
        // the view exists.
        EventBus.getDefault().register(this);

        binding.imageviewStatMoreicon.setOnClickListener(this::onClickMoreIcon);

        binding.materialbuttonStatViewcalendar.setOnClickListener(v -> onClickViewCalendar());
    }

    /**
     * Both charts are set up even though only one is visible at a time, because `setData` fills
     * both and the menu can switch between them without a reload.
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
     * Shows exactly one chart for the Bar or Line preference and replays its animation. No chart
     * is touched for any other value. The method is called again from the popup menu after the
     * preference changes.
     */
    private void initChartVisibility() {
        ChartType chartType = preferencesHelper.getPrefDrinkWaterChart();
        switch (chartType) {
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
     * The checkbox is set from the stored preference before the listener is attached, so that
     * initial `setChecked` call does not write the preference back. Each later toggle saves the
     * new value, and `setStatSummaryLinearLayoutVisibility` then reads it again.
     */
    private void setShowSummaryMaterialCheckBoxListenerAndState() {
        boolean show = preferencesHelper.getPrefDrinkWaterShowSummary();

        binding.materialcheckboxStatShowsummary.setChecked(show);
        binding.materialcheckboxStatShowsummary.setOnCheckedChangeListener((buttonView, isChecked) -> {
            preferencesHelper.setPrefDrinkWaterShowSummary(isChecked);
            setStatSummaryLinearLayoutVisibility();
        });

    }

    /**
     * Reads the preference rather than taking a parameter, so it can be called from
     * `onViewCreated` and from the checkbox listener alike.
     */
    private void setStatSummaryLinearLayoutVisibility() {
        boolean show = preferencesHelper.getPrefDrinkWaterShowSummary();
        if (show) {
            binding.linearlayoutStatSummary.setVisibility(View.VISIBLE);
        } else {
            binding.linearlayoutStatSummary.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    private void initOnChangeIntake() {
        DateToggleType dateToggleType = getDateToggleType();
        VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();

        Pair<Date, Date> startAndEndDate = getStartAndEndDate(dateToggleType);
        Date startDate = startAndEndDate.first;
        Date endDate = startAndEndDate.second;

        // The summary containers switch to the new period type right away, before the data
        // arrives.
        setIntakeSingleSummaryVisibility(dateToggleType);
        // Any earlier load still running is cancelled so only the newest selection fills the views.
        compositeDisposable.clear();
        // Week and month are loaded by their start and end dates. Any other type goes to the year
        // branch and is loaded by the year number of the year calendar.
        if (dateToggleType.equals(DateToggleType.WEEK) || dateToggleType.equals(DateToggleType.MONTH)) {
            getByDateRange(startDate, endDate, dateToggleType, volumeUnit);
        } else {
            Calendar calendar = getYearCalendar();
            int year = calendar.get(Calendar.YEAR);
            getByYear(year, dateToggleType, volumeUnit);
        }
    }

    /**
     * Maps the period type to the start and end dates of the matching base-class calendar. It
     * returns null for any other value, so callers that read `.first` or `.second` need the type
     * to be WEEK, MONTH or YEAR.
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
     * Runs on the main thread with one load's results. Both charts get the data, axis labels and
     * unit label whichever one is visible. The headline texts and the summary for `dateToggleType`
     * are filled next. The Y-axis range is set last, from the same list.
     */
    private void setData(List<? extends AbstractIntakeStatViewModel> intakeStatViewModels, DateToggleType dateToggleType,
                         Pair<Date, Date> startAndEndDate) {
        VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();

        // The `startAndEndDate` passed to the X-axis label helpers is the range the load was made
        // with.
        MyBarChart.setDrinkStatData(intakeStatViewModels, binding.barchart, getContext(), preferencesHelper);
        MyBarChart.setCustomXAxisLabel(binding.barchart.getXAxis(), dateToggleType, startAndEndDate);
        MyBarChart.setCustomYAxisLeftLabel(binding.barchart.getAxisLeft(), volumeUnit.symbol);
        MyBarChart.animateXY(binding.barchart);

        MyLineChart.setDrinkStatData(intakeStatViewModels, binding.linechart, getContext(), preferencesHelper);
        MyLineChart.setCustomXAxisLabel(binding.linechart.getXAxis(), dateToggleType, startAndEndDate);
        MyLineChart.setCustomYAxisLeftLabel(binding.linechart.getAxisLeft(), volumeUnit.symbol);
        MyLineChart.animateXY(binding.linechart);

        setTotalIntakeAndCompletionRate(intakeStatViewModels);
        setDrinkSummary(intakeStatViewModels, dateToggleType);
        setAverage(intakeStatViewModels, dateToggleType);

        //Set Axis Max and Axis Min Value
        initYAxisMinMaxValue(intakeStatViewModels);
    }

    /**
     * Pads the largest and smallest nonzero daily totals by 5 for fluid ounces and by 50 for any
     * other unit. For example, totals 0, 800 and 1500 in a unit other than fluid ounce give an
     * axis from 750 to 1550. If every total is zero, both ends come from 0, giving -50 to 50. The
     * same bounds go to both charts, so switching charts keeps the scale.
     */
    private void initYAxisMinMaxValue(List<? extends AbstractIntakeStatViewModel> intakeStatViewModels) {
        VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();

        YAxis leftLineYaxisLeft = binding.linechart.getAxisLeft();
        YAxis barYaxisLeft = binding.barchart.getAxisLeft();

        float axisYMax = getIntakeMinMaxValue(intakeStatViewModels, true)
                + (volumeUnit == VolumeUnit.FLUID_OUNCE ? 5f : 50f);
        float axisYMin = getIntakeMinMaxValue(intakeStatViewModels, false)
                - (volumeUnit == VolumeUnit.FLUID_OUNCE ? 5f : 50f);

        MyLineChart.setAxisMaximum(leftLineYaxisLeft, axisYMax);
        MyBarChart.setAxisMaximum(barYaxisLeft, axisYMax);
        MyLineChart.setAxisMinimum(leftLineYaxisLeft, axisYMin);
        MyBarChart.setAxisMinimum(barYaxisLeft, axisYMin);
    }

    /**
     * Collects only the nonzero totals, so days with nothing logged do not pull the minimum down
     * to zero. With an empty or all-zero list it returns 0 for both the max and the min.
     */
    private float getIntakeMinMaxValue(List<? extends AbstractIntakeStatViewModel> intakeStatViewModels, boolean max) {
        List<Integer> list = new ArrayList<>();
        for (AbstractIntakeStatViewModel viewModel : intakeStatViewModels) {
            if (!(viewModel.getTotalIntake() == 0)) {
                list.add(viewModel.getTotalIntake());
            }
        }

        if (!CollectionUtils.isEmpty(list)) {
            return max ? Collections.max(list) : Collections.min(list);
        }
        return 0;
    }

    /**
     * The period type picks which summary containers are filled. WEEK gets one row. MONTH and YEAR
     * each get a total row, per-period rows and three general highlights, in that order.
     */
    private void setDrinkSummary(List<? extends AbstractIntakeStatViewModel> intakeStatViewModelList,
                                 DateToggleType dateToggleType) {
        switch (dateToggleType) {
            case WEEK:
                setWeekSingleSummary(intakeStatViewModelList);
                break;
            case MONTH:
                // Copies the base-class month calendar into a new `Calendar` object, so the three
                // month helpers work on that copy and not on the shared period state.
                Calendar monthCalendar = Calendar.getInstance();
                monthCalendar.setTime(getMonthCalendar().getTime());
                setMonthMultipleSummaryTotal(intakeStatViewModelList);
                setMonthMultipleSummaryItemByWeek(intakeStatViewModelList, monthCalendar);
                setMonthMultipleGeneralSummaryItem(intakeStatViewModelList, monthCalendar);
                break;
            case YEAR:
                setYearMultipleSummaryTotal(intakeStatViewModelList);
                setYearMultipleSummaryItem(intakeStatViewModelList);
                setYearMultipleGeneralSummaryItem(intakeStatViewModelList);
                break;
        }
    }

    /**
     * WEEK shows only the single-summary layout. MONTH and YEAR show only the multiple-summary
     * container, so each period type has just one of the two visible.
     */
    private void setIntakeSingleSummaryVisibility(DateToggleType dateToggleType) {
        if (dateToggleType == DateToggleType.WEEK) {
            binding.linearlayoutStatMultiplesummarycontainer.setVisibility(View.GONE);
            binding.linearlayoutStatSinglesummary.setVisibility(View.VISIBLE);
        } else {
            binding.linearlayoutStatMultiplesummarycontainer.setVisibility(View.VISIBLE);
            binding.linearlayoutStatSinglesummary.setVisibility(View.GONE);
        }
    }

    /**
     * Sums intake and target over all models for the headline. The percentage from
     * `NumberUtils.computeAccumulatedPercentage` is cut to a whole number by the int cast, which
     * truncates toward zero.
     */
    private void setTotalIntakeAndCompletionRate(List<? extends AbstractIntakeStatViewModel> intakeStatViewModelList) {
        int totalIntake = 0;
        int totalTarget = 0;

        for (AbstractIntakeStatViewModel viewModel : intakeStatViewModelList) {
            totalIntake += viewModel.getTotalIntake();
            totalTarget += viewModel.getTotalTarget();
        }

        int completionRate = (int) NumberUtils.computeAccumulatedPercentage(totalIntake, totalTarget);

        VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();

        // Builds text of the form total, unit symbol, " - ", rate, "%". The unit symbol and "%"
        // are handed to `Utils.createSpannableString` with the value 12, as the substrings it
        // formats.
        String text =
                totalIntake + volumeUnit.symbol + " - " + NumberUtils.removeTrailingZeros(completionRate) + "%";
        String textToFormat = volumeUnit.symbol;
        binding.textviewStatTotalintakeandcompletionrate.setText(
                Utils.createSpannableString(text, new String[]{textToFormat, "%"}, 12));
    }

    /**
     * Averages over every date from the start to the end of the current period, not just over the
     * days that have data. For example, a week total of 14000 over 7 dates gives 2000.0 before
     * rounding to one decimal. A zero total skips the division, so the average shows as 0. The
     * range is recomputed from the current toggle here, not taken from `setData`'s argument.
     */
    private void setAverage(List<? extends AbstractIntakeStatViewModel> intakeStatViewModelList,
                            DateToggleType dateToggleType) {
        Pair<Date, Date> startAndEndDate = getStartAndEndDate(dateToggleType);
        List<Date> datesBetween = DateTimeUtils.getDatesBetween(startAndEndDate.first, startAndEndDate.second);

        int totalIntake = 0;
        for (AbstractIntakeStatViewModel viewModel : intakeStatViewModelList) {
            totalIntake += viewModel.getTotalIntake();
        }

        double average = 0.0;
        if (totalIntake != 0) {
            // The cast to double keeps the fraction. Integer division would drop it, for example
            // 1000 over 7 dates would give 142 instead of about 142.9.
            average = totalIntake / (double) datesBetween.size();
        }

        VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();

        String text = NumberUtils.removeTrailingZeros(NumberUtils.round((float) average, 1)) + volumeUnit.symbol;
        String textToFormat = volumeUnit.symbol;
        binding.textviewStatAverage.setText(Utils.createSpannableString(text, new String[]{textToFormat}, 12));
    }

    /**
     * Builds the one week row from the totals of all models. The single-summary layout is emptied
     * first so reloads do not stack rows.
     */
    private void setWeekSingleSummary(List<? extends AbstractIntakeStatViewModel> intakeStatViewModelList) {

        binding.linearlayoutStatSinglesummary.removeAllViews();

        int intakeLoggedSize = 0;
        int totalIntake = 0;
        int totalTarget = 0;

        for (AbstractIntakeStatViewModel viewModel :
                intakeStatViewModelList) {
            intakeLoggedSize += viewModel.getIntakeCount();
            totalIntake += viewModel.getTotalIntake();
            totalTarget += viewModel.getTotalTarget();
        }

        View itemView = getLayoutInflater().inflate(R.layout.item_intakestatsummarywithmonth,
                binding.linearlayoutStatSinglesummary, false);
        TextView textviewMonthorweek = itemView.findViewById(R.id.textview_item_monthorweek);
        TextView textviewIntakelogged = itemView.findViewById(R.id.textview_item_intakelogged);
        TextView textviewTotalintake = itemView.findViewById(R.id.textview_item_totalintake);
        TextView textviewTargetintake = itemView.findViewById(R.id.textview_item_targetintake);

        //Get Start Date and End Date of the selected period
        Pair<Date, Date> dates = getStartAndEndDate(getDateToggleType());
        // The label shows both ends of the week in "MMM d" form, joined by " - ", each part sized
        // 12 with dip units.
        String startDate = DateTimeUtils.formatDate("MMM d", dates.first.getTime());
        String endDate = DateTimeUtils.formatDate("MMM d", dates.second.getTime());

        SimpleSpanBuilder spanBuilder = new SimpleSpanBuilder();
        spanBuilder.append(startDate, new AbsoluteSizeSpan(12, true));
        spanBuilder.append(" - ", new AbsoluteSizeSpan(12, true));
        spanBuilder.append(endDate, new AbsoluteSizeSpan(12, true));

        VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();

        textviewMonthorweek.setText(spanBuilder.build());
        // The intake count is passed with "x" to the span helper, and the intake and target totals
        // with the unit symbol, each with 12. The month, year and week rows follow the same
        // pattern.
        textviewIntakelogged.setText(Utils.createSpannableString(intakeLoggedSize, "x",
                12));
        textviewTotalintake.setText(Utils.createSpannableString(totalIntake + volumeUnit.symbol,
                new String[]{volumeUnit.symbol}, 12));
        textviewTargetintake.setText(Utils.createSpannableString(totalTarget + volumeUnit.symbol,
                new String[]{volumeUnit.symbol}, 12));

        binding.linearlayoutStatSinglesummary.addView(itemView);
    }

    /**
     * The year total row sums every model's count, intake and target, and is labelled with the
     * `str_total` string. The total container is cleared first.
     */
    private void setYearMultipleSummaryTotal(List<? extends AbstractIntakeStatViewModel> intakeStatViewModelList) {
        binding.linearlayoutStatMultiplesummarytotal.removeAllViews();

        int intakeLoggedSize = 0;
        int totalIntake = 0;
        int totalTarget = 0;

        for (AbstractIntakeStatViewModel viewModel :
                intakeStatViewModelList) {
            intakeLoggedSize += viewModel.getIntakeCount();
            totalIntake += viewModel.getTotalIntake();
            totalTarget += viewModel.getTotalTarget();
        }

        // With attachToRoot false, the parent given here is used only for layout parameters. The
        // row is added to the total container at the end.
        View itemView = getLayoutInflater().inflate(R.layout.item_intakestatsummarywithmonth,
                binding.linearlayoutStatMultiplesummaryitem, false);
        TextView textviewMonth = itemView.findViewById(R.id.textview_item_monthorweek);
        TextView textviewIntakeLogged = itemView.findViewById(R.id.textview_item_intakelogged);
        TextView textviewTotalIntake = itemView.findViewById(R.id.textview_item_totalintake);
        TextView textviewTargetIntake = itemView.findViewById(R.id.textview_item_targetintake);

        VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();

        textviewMonth.setText(getString(R.string.str_total));
        textviewIntakeLogged.setText(Utils.createSpannableString(intakeLoggedSize, "x",
                12));
        textviewTotalIntake.setText(Utils.createSpannableString(totalIntake + volumeUnit.symbol,
                new String[]{volumeUnit.symbol}, 12));
        textviewTargetIntake.setText(Utils.createSpannableString(totalTarget + volumeUnit.symbol,
                new String[]{volumeUnit.symbol}, 12));

        binding.linearlayoutStatMultiplesummarytotal.addView(itemView);
    }

    /**
     * Each model is cast to `YearlyIntakeStatViewModel`, so this only works with a year-mode
     * result list. For every month from `DateTimeUtils.getMonths()`, it adds up the models whose
     * month matches, then keys the totals, truncated completion rate and log count by that month.
     * A month with no models is still put in the maps with zeros.
     */
    private void setYearMultipleGeneralSummaryItem(List<? extends AbstractIntakeStatViewModel> intakeStatViewModelList) {
        binding.linearlayoutStatMultiplesummarygeneral.removeAllViews();

        Map<Integer, Integer> intakeLoggedMapByMonth = new HashMap<>();
        Map<Integer, Integer> totalIntakeMapByMonth = new HashMap<>();
        Map<Integer, Integer> completionRateMapByMonth = new HashMap<>();

        for (int month : DateTimeUtils.getMonths()) {
            int monthWiseLog = 0;
            int monthWiseTotalIntake = 0;
            int monthWiseTotalTarget = 0;

            for (AbstractIntakeStatViewModel viewModel : intakeStatViewModelList) {
                if (month == ((YearlyIntakeStatViewModel) viewModel).getMonth()) {
                    monthWiseLog += viewModel.getIntakeCount();
                    monthWiseTotalIntake += viewModel.getTotalIntake();
                    monthWiseTotalTarget += viewModel.getTotalTarget();
                }
            }

            int completionRate = (int) NumberUtils.computeAccumulatedPercentage(monthWiseTotalIntake,
                    monthWiseTotalTarget);

            //Put total intake, completion rate and intake logged by month
            totalIntakeMapByMonth.put(month, monthWiseTotalIntake);
            completionRateMapByMonth.put(month, completionRate);
            intakeLoggedMapByMonth.put(month, monthWiseLog);
        }

        //Composed Highest Intake and Inflate to Layout
        Pair<String, StringBuilder> highestIntakeSpanBuilderPair = composeMonthHighestIntake(totalIntakeMapByMonth);
        // All three highlight views are inflated before any is added. They appear in a fixed
        // order: highest intake, highest completion rate, then most logged.
        View highestTargetItemView =
                inflateGeneralSummary(highestIntakeSpanBuilderPair, binding.linearlayoutStatMultiplesummarygeneral);

        //Composed Highest Completion Rate and inflate to layout
        Pair<String, StringBuilder> highestCompletionRateSpanBuilderPair =
                composeMonthHighestCompletionRate(completionRateMapByMonth);
        View highestCompletionRate =
                inflateGeneralSummary(highestCompletionRateSpanBuilderPair, binding.linearlayoutStatMultiplesummarygeneral);

        //Composed Most Logged Intake total and inflate to layout
        Pair<String, StringBuilder> mostLoggedIntakeSpanBuillderPair = composeMonthMostLoggedIntake(intakeLoggedMapByMonth);
        View mostLoggedIntake =
                inflateGeneralSummary(mostLoggedIntakeSpanBuillderPair, binding.linearlayoutStatMultiplesummarygeneral);

        //Set view to layout view
        binding.linearlayoutStatMultiplesummarygeneral.addView(highestTargetItemView);
        binding.linearlayoutStatMultiplesummarygeneral.addView(highestCompletionRate);
        binding.linearlayoutStatMultiplesummarygeneral.addView(mostLoggedIntake);
    }

    /**
     * Adds one row per model, in the order the repository returned them, labelled with the short
     * month name of the model's month.
     */
    private void setYearMultipleSummaryItem(List<? extends AbstractIntakeStatViewModel> intakeStatViewModelList) {
        binding.linearlayoutStatMultiplesummaryitem.removeAllViews();

        for (AbstractIntakeStatViewModel viewModel : intakeStatViewModelList) {
            View itemView = getLayoutInflater().inflate(R.layout.item_intakestatsummarywithmonth,
                    binding.linearlayoutStatMultiplesummaryitem, false);
            TextView textviewMonth = itemView.findViewById(R.id.textview_item_monthorweek);
            TextView textviewIntakeLogged = itemView.findViewById(R.id.textview_item_intakelogged);
            TextView textviewTotalIntake = itemView.findViewById(R.id.textview_item_totalintake);
            TextView textviewTargetIntake = itemView.findViewById(R.id.textview_item_targetintake);

            Calendar calendar = Calendar.getInstance();
            // Only the day and month fields of the current date are changed, and the result is used
            // just to format the short month name. The day is set to 1 so the month cannot roll over.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.MONTH, ((YearlyIntakeStatViewModel) viewModel).getMonth());

            VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();

            textviewMonth.setText(DateTimeUtils.formatDate("MMM", calendar.getTimeInMillis()));
            textviewIntakeLogged.setText(Utils.createSpannableString(viewModel.getIntakeCount(), "x",
                    12));
            textviewTotalIntake.setText(Utils.createSpannableString(viewModel.getTotalIntake() + volumeUnit.symbol,
                    new String[]{volumeUnit.symbol}, 12));
            textviewTargetIntake.setText(Utils.createSpannableString(viewModel.getTotalTarget() + volumeUnit.symbol,
                    new String[]{volumeUnit.symbol}, 12));

            binding.linearlayoutStatMultiplesummaryitem.addView(itemView);
        }
    }

    /**
     * The month total row is built the same way as the year one: the sums of every model's count,
     * intake and target under the `str_total` label.
     */
    private void setMonthMultipleSummaryTotal(List<? extends AbstractIntakeStatViewModel> intakeStatViewModelList) {
        binding.linearlayoutStatMultiplesummarytotal.removeAllViews();

        int intakeLoggedSize = 0;
        int totalIntake = 0;
        int totalTarget = 0;

        for (AbstractIntakeStatViewModel viewModel :
                intakeStatViewModelList) {
            intakeLoggedSize += viewModel.getIntakeCount();
            totalIntake += viewModel.getTotalIntake();
            totalTarget += viewModel.getTotalTarget();
        }

        View itemView = getLayoutInflater().inflate(R.layout.item_intakestatsummarywithmonth,
                binding.linearlayoutStatMultiplesummaryitem, false);
        TextView textviewMonth = itemView.findViewById(R.id.textview_item_monthorweek);
        TextView textviewIntakeLogged = itemView.findViewById(R.id.textview_item_intakelogged);
        TextView textviewTotalIntake = itemView.findViewById(R.id.textview_item_totalintake);
        TextView textviewTargetIntake = itemView.findViewById(R.id.textview_item_targetintake);

        VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();

        textviewMonth.setText(getString(R.string.str_total));
        textviewIntakeLogged.setText(Utils.createSpannableString(intakeLoggedSize, "x",
                12));
        textviewTotalIntake.setText(Utils.createSpannableString(totalIntake + volumeUnit.symbol,
                new String[]{volumeUnit.symbol}, 12));
        textviewTargetIntake.setText(Utils.createSpannableString(totalTarget + volumeUnit.symbol,
                new String[]{volumeUnit.symbol}, 12));

        binding.linearlayoutStatMultiplesummarytotal.addView(itemView);
    }

    /**
     * Each model is cast to `DailyIntakeStatViewModel`, so this needs a month-mode result list.
     * For weeks 1 to weekCount, it bounds the week by the first and last dates from
     * `DateTimeUtils.getDatesWithinWeekOfMonth`. It then adds up the daily models whose date falls
     * in that range, ends included, and keys the sums by week number.
     */
    private void setMonthMultipleGeneralSummaryItem(List<? extends AbstractIntakeStatViewModel> intakeStatViewModelList,
                                                    Calendar monthCalendar) {
        binding.linearlayoutStatMultiplesummarygeneral.removeAllViews();

        Map<Integer, Integer> intakeLoggedMapToWeek = new HashMap<>();
        Map<Integer, Integer> totalIntakeMapToWeek = new HashMap<>();
        Map<Integer, Integer> completionRateMapToWeek = new HashMap<>();

        // The week count follows the calendar's first-day-of-week setting. For example, a 31-day
        // month starting on a Saturday, with Sunday-first weeks and a one-day minimal first week,
        // has weeks 1 to 6: the 1st alone, then the 2nd to 8th, and so on up to the 30th and 31st.
        int weekCount = monthCalendar.getActualMaximum(Calendar.WEEK_OF_MONTH);

        for (int i = 1; i < weekCount + 1; i++) {
            int weekWiseTotalIntake = 0;
            int weekWiseTotalTarget = 0;
            int weekWiseLog = 0;
            List<Date> datesWithinWeekOfMonth = DateTimeUtils.getDatesWithinWeekOfMonth(monthCalendar, i, true);
            // The start is taken from the first date and the end from the last, so the list must
            // not be empty for any week from 1 to weekCount.
            Calendar startCal = DateTimeUtils.setStartTime(datesWithinWeekOfMonth.get(0));
            Calendar endCal = DateTimeUtils.setEndTime(datesWithinWeekOfMonth.get(datesWithinWeekOfMonth.size() - 1));

            for (AbstractIntakeStatViewModel viewModel : intakeStatViewModelList) {
                Calendar cal = Calendar.getInstance();
                // Each model's date is placed in a fresh `Calendar` only so that its time can be
                // compared against the week's bounds.
                cal.setTime(((DailyIntakeStatViewModel) viewModel).getDate().toDate());
                boolean dateInBetween = DateTimeUtils.isDateInBetweenIncludingEndPoints(startCal.getTime(),
                        endCal.getTime(), cal.getTime());
                if (dateInBetween) {
                    weekWiseLog += viewModel.getIntakeCount();
                    weekWiseTotalIntake += viewModel.getTotalIntake();
                    weekWiseTotalTarget += viewModel.getTotalTarget();
                }
            }

            int completionRate = (int) NumberUtils.computeAccumulatedPercentage(weekWiseTotalIntake,
                    weekWiseTotalTarget);

            //Put total intake, completion rate and intake logged by week
            totalIntakeMapToWeek.put(i, weekWiseTotalIntake);
            completionRateMapToWeek.put(i, completionRate);
            intakeLoggedMapToWeek.put(i, weekWiseLog);
        }

        //Composed Highest Intake and Inflate to Layout
        Pair<String, StringBuilder> highestIntakeSpanBuilderPair = composeWeekHighestIntake(totalIntakeMapToWeek);
        View highestTargetItemView =
                inflateGeneralSummary(highestIntakeSpanBuilderPair, binding.linearlayoutStatMultiplesummarygeneral);

        //Composed Highest Completion Rate and inflate to layout
        Pair<String, StringBuilder> highestCompletionRatePair =
                composeWeekHighestCompletionRate(completionRateMapToWeek);
        View highestCompletionRateView =
                inflateGeneralSummary(highestCompletionRatePair, binding.linearlayoutStatMultiplesummarygeneral);

        Pair<String, StringBuilder> mostLoggedIntakePair = composeWeekMostLoggedIntake(intakeLoggedMapToWeek);
        View mostLoggedIntakeView =
                inflateGeneralSummary(mostLoggedIntakePair, binding.linearlayoutStatMultiplesummarygeneral);

        //Set view to layout view
        binding.linearlayoutStatMultiplesummarygeneral.addView(highestTargetItemView);
        binding.linearlayoutStatMultiplesummarygeneral.addView(highestCompletionRateView);
        binding.linearlayoutStatMultiplesummarygeneral.addView(mostLoggedIntakeView);
    }

    /**
     * Adds one row per week of the month, built the same way as in
     * `setMonthMultipleGeneralSummaryItem`. Each row is labelled "Week i" with the day-of-month
     * range of its first and last dates, such as 2 - 8.
     */
    private void setMonthMultipleSummaryItemByWeek(List<? extends AbstractIntakeStatViewModel> intakeStatViewModelList,
                                                   Calendar monthCalendar) {
        binding.linearlayoutStatMultiplesummaryitem.removeAllViews();

        int weekCount = monthCalendar.getActualMaximum(Calendar.WEEK_OF_MONTH);

        for (int i = 1; i < weekCount + 1; i++) {
            int weekWiseIntakeLogged = 0;
            int weekWiseTotalIntake = 0;
            int weekWiseTotalTarget = 0;

            List<Date> datesWithinWeekOfMonth = DateTimeUtils.getDatesWithinWeekOfMonth(monthCalendar, i, true);
            Calendar startCal = DateTimeUtils.setStartTime(datesWithinWeekOfMonth.get(0));
            Calendar endCal = DateTimeUtils.setEndTime(datesWithinWeekOfMonth.get(datesWithinWeekOfMonth.size() - 1));

            for (AbstractIntakeStatViewModel drinkStatViewModel : intakeStatViewModelList) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(((DailyIntakeStatViewModel) drinkStatViewModel).getDate().toDate());
                boolean dateInBetween =
                        DateTimeUtils.isDateInBetweenIncludingEndPoints(startCal.getTime(), endCal.getTime()
                                , cal.getTime());
                if (dateInBetween) {
                    weekWiseIntakeLogged += drinkStatViewModel.getIntakeCount();
                    weekWiseTotalIntake += drinkStatViewModel.getTotalIntake();
                    weekWiseTotalTarget += drinkStatViewModel.getTotalTarget();
                }
            }

            //Inflate View
            View itemView = getLayoutInflater().inflate(R.layout.item_intakestatsummarywithmonth,
                    binding.linearlayoutStatMultiplesummaryitem, false);
            TextView textviewMonthOrWeek = itemView.findViewById(R.id.textview_item_monthorweek);
            TextView textviewIntakeLogged = itemView.findViewById(R.id.textview_item_intakelogged);
            TextView textviewTotalIntake = itemView.findViewById(R.id.textview_item_totalintake);
            TextView textviewTargetIntake = itemView.findViewById(R.id.textview_item_targetintake);

            // Only the day-of-month numbers are shown, so the range label does not include the
            // month.
            int startDate = startCal.get(Calendar.DAY_OF_MONTH);
            int endDate = endCal.get(Calendar.DAY_OF_MONTH);

            SimpleSpanBuilder spanBuilder = new SimpleSpanBuilder();
            // The week title is sized 13 and the date range under it 12, with a platform line
            // separator between them.
            spanBuilder.append(getString(R.string.str_week), new AbsoluteSizeSpan(13, true));
            spanBuilder.append(" ");
            spanBuilder.append(String.valueOf(i), new AbsoluteSizeSpan(13, true));
            spanBuilder.append(System.lineSeparator());
            spanBuilder.append(String.valueOf(startDate), new AbsoluteSizeSpan(12, true));
            spanBuilder.append(" - ", new AbsoluteSizeSpan(12, true));
            spanBuilder.append(String.valueOf(endDate), new AbsoluteSizeSpan(12, true));

            VolumeUnit volumeUnit = preferencesHelper.getPrefVolumeUnit();

            textviewMonthOrWeek.setText(spanBuilder.build());
            textviewIntakeLogged.setText(Utils.createSpannableString(weekWiseIntakeLogged, "x",
                    12));
            textviewTotalIntake.setText(Utils.createSpannableString(weekWiseTotalIntake + volumeUnit.symbol,
                    new String[]{volumeUnit.symbol}, 12));
            textviewTargetIntake.setText(Utils.createSpannableString(weekWiseTotalTarget + volumeUnit.symbol,
                    new String[]{volumeUnit.symbol}, 12));

            binding.linearlayoutStatMultiplesummaryitem.addView(itemView);
        }
    }

    /**
     * Queries on the io scheduler and delivers to the main thread, because `setData` changes
     * views. Errors are only logged by Timber. The subscription is added to `compositeDisposable`,
     * so the next reload or `onDestroyView` can cancel it.
     */
    @SuppressLint("CheckResult")
    private void getByDateRange(Date startDate, Date endDate, DateToggleType dateToggleType,
                                VolumeUnit volumeUnit) {
        Disposable disposable = intakeTargetRepository.getByDateRange(
                startDate, endDate, dateToggleType, volumeUnit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        models -> setData(models, dateToggleType, Pair.create(startDate, endDate)),
                        Timber::e
                );
        compositeDisposable.add(disposable);
    }

    @SuppressLint("CheckResult")
    private void getByYear(int year, DateToggleType dateToggleType, VolumeUnit volumeUnit) {
        Disposable disposable = intakeTargetRepository.getByYear(year, dateToggleType, volumeUnit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        models -> setData(models, dateToggleType, getStartAndEndDate(dateToggleType)),
                        Timber::e
                );
        compositeDisposable.add(disposable);
    }

    /**
     * Gives the time of the calendar behind the current period type, or the current time for any
     * other type. It is sent with the view-calendar event.
     */
    private long getTimeInMillis() {
        DateToggleType dateToggleType = getDateToggleType();

        long timeInMillis = 0L;

        switch (dateToggleType) {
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
                break;
        }

        return timeInMillis;
    }

    /**
     * The popup hides the option for the chart already showing, so only the other chart can be
     * picked.
     */
    private void onClickMoreIcon(View view) {
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_stat_cardpopup, popupMenu.getMenu());

        ChartType drinkChart = preferencesHelper.getPrefDrinkWaterChart();
        switch (drinkChart) {
            case Bar:
                popupMenu.getMenu().findItem(R.id.menu_show_barchart).setVisible(false);
                popupMenu.getMenu().findItem(R.id.menu_show_linechart).setVisible(true);
                break;
            case Line:
                popupMenu.getMenu().findItem(R.id.menu_show_barchart).setVisible(true);
                popupMenu.getMenu().findItem(R.id.menu_show_linechart).setVisible(false);
                break;
        }


        // The choice is saved first, because `initChartVisibility` reads the preference and not
        // the clicked item. Any item click is reported as handled.
        popupMenu.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.menu_show_barchart) {
                preferencesHelper.setPrefDrinkWaterChart(ChartType.Bar);
            } else if (itemId == R.id.menu_show_linechart) {
                preferencesHelper.setPrefDrinkWaterChart(ChartType.Line);
            }

            initChartVisibility();
            return true;
        });

        popupMenu.show();
    }

    /**
     * Asks the receiver of `ViewCalendarEvent` to open the drink calendar at the current period's
     * time. This fragment does not handle the event itself.
     */
    private void onClickViewCalendar() {
        EventBus.getDefault().post(new ViewCalendarEvent(CalendarDisplayType.DRINK, getTimeInMillis()));
    }

    /**
     * Each of these three subscribers reloads the whole screen for the current period.
     * `ThreadMode.MAIN` keeps the view updates in `initOnChangeIntake` on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeIntakeEntityUpdated(IntakeEntityUpdated event) {
        initOnChangeIntake();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeIntakeTargetEntityUpdated(IntakeTargetEntityUpdated event) {
        initOnChangeIntake();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeStatCalendarChangeEvent(StatCalendarChangeEvent event) {
        initOnChangeIntake();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This unregister is paired with the register in `onViewCreated`, so no event handler runs
        // after the binding's view is gone.
        EventBus.getDefault().unregister(this);
        if (!compositeDisposable.isDisposed()) {
            // clear keeps the container usable when the view is created again
            compositeDisposable.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        MyMarkerView customMarkerView = new MyMarkerView(getContext(), R.layout.markerview_chart,
                preferencesHelper, getDateToggleType());

        if (binding.linechart.getVisibility() == View.VISIBLE) {
            binding.linechart.setDrawMarkers(true);
            customMarkerView.setChartView(binding.linechart);
            binding.linechart.setMarker(customMarkerView);
        }


        if (binding.barchart.getVisibility() == View.VISIBLE) {
            binding.barchart.setDrawMarkers(true);
            customMarkerView.setChartView(binding.barchart);
            binding.barchart.setMarker(customMarkerView);
        }
    }

    @Override
    public void onNothingSelected() {

    }
}
