/*
 * Shows fasting statistics for a week, month or year, as a bar or line chart plus text summaries.
 * Each load reads the period type and its calendar, asks the fasting repository for stats on an IO
 * thread, and passes the result on the main thread to setData. setData fills both charts and the
 * total, average and summary panels. Reloads also run when a FastingEntityUpdated or
 * StatCalendarChangeEvent arrives over EventBus. Chart type and summary visibility come from
 * preferencesHelper, which the popup menu and checkbox also write.
 */
package com.welvetia.ifasting.ui.stat.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.CalendarDisplayType;
import com.welvetia.ifasting.data.enums.ChartType;
import com.welvetia.ifasting.data.enums.DateToggleType;
import com.welvetia.ifasting.data.models.viewmodel.AbstractFastsStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.DailyFastsStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.YearlyFastsStatViewModel;
import com.welvetia.ifasting.databinding.FragmentStatGeneralFastsBinding;
import com.welvetia.ifasting.event.FastingEntityUpdated;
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

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * A statistics page that listens for chart taps so it can attach a marker view to whichever chart
 * is currently visible.
 */
public class StatGeneralFastsFragment
    extends StatBaseFragment<FragmentStatGeneralFastsBinding>
    implements OnChartValueSelectedListener {

    /**
     * Holds the in-flight repository subscriptions. It is cleared, not disposed, before each
     * reload and in onDestroyView, so it stays usable for later loads on the same fragment
     * instance.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Attaches an empty arguments Bundle; nothing in this class reads arguments.
     */
    public static StatGeneralFastsFragment newInstance() {
        StatGeneralFastsFragment statGeneralFastsFragment = new StatGeneralFastsFragment();
        statGeneralFastsFragment.setArguments(new Bundle());
        return statGeneralFastsFragment;
    }

    /**
     * EventBus registration here is paired with unregistration in onDestroy. Events can therefore
     * arrive for the whole fragment lifetime, not only while a view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Inflates without attaching to the container; the fragment machinery adds the returned root
     * itself.
     */
    @Override
    protected FragmentStatGeneralFastsBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentStatGeneralFastsBinding.inflate(inflater, container, false);
    }

    /**
     * The order matters. Charts are configured and given listeners before any data arrives. The
     * checkbox state is restored before the summary visibility is applied. The data load runs
     * last, so every view it fills already exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initChart();
        initChartListener();
        initChartVisibility();
        setShowSummaryMaterialCheckBoxListenerAndState();
        setStatSummaryLinearLayoutVisibility();
        initOnChangeGeneralFasts();
        binding.imageviewStatMoreicon.setOnClickListener(this::onClickMoreIcon);
        binding.materialbuttonStatViewcalendar.setOnClickListener(v -> onClickViewCalendar());
    }

    /**
     * Applies the shared styling helpers to both charts. Both are always set up, because switching
     * chart type only toggles visibility.
     */
    private void initChart() {
        MyBarChart.initBarChart(binding.barchart, getContext());
        MyLineChart.initLineChart(binding.linechart, getContext());
    }

    /**
     * Both charts report taps to onValueSelected, which then decides which one gets the marker.
     */
    private void initChartListener() {
        binding.linechart.setOnChartValueSelectedListener(this);
        binding.barchart.setOnChartValueSelectedListener(this);
    }

    /**
     * Reads the stored chart type and shows exactly one chart, hiding the other with GONE so it
     * takes no space. The visible chart is animated each time. This runs at startup and after each
     * popup menu choice. A chart type other than Bar or Line would leave visibility unchanged.
     */
    private void initChartVisibility() {
        ChartType chartType = preferencesHelper.getPrefGeneralFastsChart();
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
     * setChecked runs before the listener is attached, so restoring the saved state does not fire
     * the listener or write the preference back. After that, each toggle saves the new value and
     * reapplies the summary visibility.
     */
    private void setShowSummaryMaterialCheckBoxListenerAndState() {
        boolean isChecked = preferencesHelper.getPrefGeneralFastsShowSummary();
        binding.materialcheckboxStatShowsummary.setChecked(isChecked);
        binding.materialcheckboxStatShowsummary.setOnCheckedChangeListener((buttonView, isChecked1) -> {
            preferencesHelper.setPrefGeneralFastsShowSummary(isChecked1);
            setStatSummaryLinearLayoutVisibility();

        });
    }

    /**
     * Reads the preference again rather than taking the checkbox value. The preference is the
     * single source of truth for both the initial pass and later toggles.
     */
    private void setStatSummaryLinearLayoutVisibility() {
        boolean isVisible =
            preferencesHelper.getPrefGeneralFastsShowSummary();

        if (isVisible) {
            binding.linearlayoutStatSummary.setVisibility(View.VISIBLE);

        }
        else {
            binding.linearlayoutStatSummary.setVisibility(View.GONE);

        }
    }

    /**
     * Central reload path, used by onViewCreated and both EventBus handlers. It switches between
     * the single and multiple summary layouts before the data arrives. It then drops any pending
     * load and starts a new one: a date-range query for WEEK and MONTH, or a year query for
     * anything else.
     */
    private void initOnChangeGeneralFasts() {
        DateToggleType dateToggleType = getDateToggleType();
        Pair<Date, Date> startAndEndDate = getStartAndEndDate(dateToggleType);

        final Date startDate = startAndEndDate.first;
        final Date endDate = startAndEndDate.second;

        setGeneralFastsSingleSummaryVisibility(dateToggleType);


        // Any earlier load still running is cancelled so only the newest selection fills the views.
        compositeDisposable.clear();

        // The range computed above is only passed on for WEEK and MONTH. The year path recomputes
        // it from the year calendar when its result arrives.
        if (dateToggleType.equals(DateToggleType.WEEK) || dateToggleType.equals(DateToggleType.MONTH)) {
            getFastingStatBetweenDates(startDate, endDate, dateToggleType);
        }
        else {
            int year = getYearCalendar().get(Calendar.YEAR);
            getFastingStatByYear(year, dateToggleType);
        }

    }

    /**
     * Maps the current period type to its start and end dates, using the calendar the base class
     * keeps for that period. Any other value returns null. Callers here read .first and .second
     * directly, so they rely on the toggle being one of these three.
     */
    private Pair<Date, Date> getStartAndEndDate(DateToggleType dateToggleType) {
        switch (dateToggleType) {
            case WEEK:
                return DateTimeUtils.getWeekStartDateAndEndDate(getWeekCalendar());
            case MONTH:
                return DateTimeUtils.getMonthStartDateAndEndDate(getMonthCalendar());
            case YEAR:
                return DateTimeUtils.getYearStartDateAndEndDate(getYearCalendar());
            default:
                return null;
        }
    }

    /**
     * Sends the same list to both charts, so a later chart switch needs no reload. The left axes
     * are labelled in hours ("h"), and the X axis labels depend on the period type and range.
     * After the charts, the total, summary and average views are rebuilt from that list.
     */
    private void setData(List<? extends AbstractFastsStatViewModel> fasts,
                         DateToggleType dateToggleType,
                         Pair<Date, Date> startAndEndDate) {
        MyBarChart.setFastsStatData(fasts, binding.barchart, getContext(), preferencesHelper);
        MyBarChart.setCustomXAxisLabel(binding.barchart.getXAxis(), dateToggleType, startAndEndDate);
        MyBarChart.setCustomYAxisLeftLabel(binding.barchart.getAxisLeft(), "h");
        MyBarChart.animateXY(binding.barchart);

        MyLineChart.setFastsStatData(fasts, binding.linechart, getContext(), preferencesHelper);
        MyLineChart.setCustomXAxisLabel(binding.linechart.getXAxis(), dateToggleType, startAndEndDate);
        MyLineChart.setCustomYAxisLeftLabel(binding.linechart.getAxisLeft(), "h");
        MyLineChart.animateXY(binding.linechart);

        setTotalFastsAndCompletionRate(fasts);
        setGeneralFastsSummary(fasts, dateToggleType);
        setAverage(fasts, dateToggleType);
    }

    /**
     * Builds the per-period summary panels. WEEK uses one summary card. MONTH and YEAR each build
     * a total card, one card per week or month, and three highlight cards.
     */
    private void setGeneralFastsSummary(List<? extends AbstractFastsStatViewModel> fasts,
                                        DateToggleType dateToggleType) {
        switch (dateToggleType) {
            case WEEK:
                setWeekSingleSummary(fasts);
                break;
            case MONTH:
                // The month helpers receive their own Calendar set to the month calendar's time,
                // not the base class's instance.
                Calendar monthCalendar = Calendar.getInstance();
                monthCalendar.setTime(getMonthCalendar().getTime());

                setMonthMultipleSummaryTotal(fasts);
                setMonthMultipleSummaryItemByWeek(fasts, monthCalendar);
                setMonthMultipleGeneralSummaryItem(fasts, monthCalendar);

                break;
            case YEAR:
                setYearMultipleSummaryTotal(fasts);
                setYearMultipleSummaryItem(fasts);
                setYearMultipleGeneralSummaryItem(fasts);

                break;
        }
    }

    /**
     * WEEK uses the single-summary layout; every other period type uses the multiple-summary
     * container. Only one of the two is visible at a time.
     */
    private void setGeneralFastsSingleSummaryVisibility(DateToggleType dateToggleType) {
        if (dateToggleType == DateToggleType.WEEK) {
            binding.linearlayoutStatMultiplesummarycontainer.setVisibility(View.GONE);
            binding.linearlayoutStatSinglesummary.setVisibility(View.VISIBLE);
        }
        else {
            binding.linearlayoutStatMultiplesummarycontainer.setVisibility(View.VISIBLE);
            binding.linearlayoutStatSinglesummary.setVisibility(View.GONE);
        }
    }

    /**
     * Sums fasted hours and target hours over all entries. The completion percentage comes from
     * NumberUtils.computeAccumulatedPercentage and is truncated to an int by the cast.
     */
    private void setTotalFastsAndCompletionRate(List<? extends AbstractFastsStatViewModel> fasts) {
        long totalHours = 0;
        int target = 0;

        for (AbstractFastsStatViewModel fast : fasts) {
            totalHours += fast.getTotalFastsInHours();
            target += fast.getTargetInHours();
        }

        int percentage = (int) NumberUtils.computeAccumulatedPercentage(totalHours, target);

        // Hours are converted to seconds for the formatter; for example, 30 hours becomes 108000
        // seconds. Utils.createSpannableString is given the unit markers "h", "d" and "%" and the
        // size 12, giving text shaped as "<duration> - <percent>%".
        SpannableString totalFastsAndCompletionRate =
            Utils.createSpannableString(
                new StringBuilder()
                    .append(DateTimeUtils.formatTimeInHoursAndDayWithPrefix(TimeUnit.HOURS.toSeconds(totalHours)))
                    .append(" - ")
                    .append(NumberUtils.removeTrailingZeros(percentage))
                    .append("%"),
                new String[]{"h", "d", "%"},
                12);

        binding.textviewStatTotalfastsandcompletionrate.setText(totalFastsAndCompletionRate);
    }

    /**
     * The average is taken per calendar day in the period, not per fast. Total fasted hours are
     * divided by the number of dates getDatesBetween returns for the current range. For example,
     * 42 hours over a range of 7 dates gives 6.0, which is rounded to one decimal and shown with
     * an "h" suffix.
     */
    private void setAverage(List<? extends AbstractFastsStatViewModel> fasts,
                            DateToggleType dateToggleType) {

        Pair<Date, Date> startAndEndDate = getStartAndEndDate(dateToggleType);
        List<Date> datesBetween =
            DateTimeUtils.getDatesBetween(startAndEndDate.first, startAndEndDate.second);

        long totalHours = 0;

        for (AbstractFastsStatViewModel fast : fasts) {
            totalHours += fast.getTotalFastsInHours();
        }

        double average;

        // A zero total short-circuits to 0 without dividing.
        if (totalHours == 0) {
            average = 0;
        }
        else {
            average = (double) totalHours / (double) datesBetween.size();
        }

        SpannableString averageSpannableString =
            Utils.createSpannableString(
                new StringBuilder()
                    .append(NumberUtils.removeTrailingZeros(NumberUtils.round((float) average, 1)))
                    .append("h"),
                new String[]{"h"},
                12);

        binding.textviewStatAverage.setText(averageSpannableString);
    }

    /**
     * Week mode shows one card. Only entries with a positive target count toward the logged count,
     * the hours and the target. Hours from an entry with a zero target are therefore left out of
     * this card but still appear in the chart and the total line.
     */
    private void setWeekSingleSummary(List<? extends AbstractFastsStatViewModel> fasts) {

        // Clearing first makes each reload replace the card instead of stacking another beside it.
        binding.linearlayoutStatSinglesummary.removeAllViews();

        long totalHours = 0;
        int target = 0;
        int count = 0;

        for (AbstractFastsStatViewModel fast : fasts) {
            if (fast.getTargetInHours() > 0) {
                count++;
                totalHours += fast.getTotalFastsInHours();
                target += fast.getTargetInHours();
            }
        }

        // The parent is passed only so the item's layout params can be resolved. The view is
        // attached later through addView.
        View singleSummaryView = getLayoutInflater()
            .inflate(R.layout.item_statsummarywithmonth,
                binding.linearlayoutStatSinglesummary,
                false);

        TextView textviewItemMonthOrWeek = singleSummaryView.findViewById(R.id.textview_item_monthorweek);
        TextView textviewFastsLogged = singleSummaryView.findViewById(R.id.textview_item_fastslogged);
        TextView textviewHoursFasted = singleSummaryView.findViewById(R.id.textview_item_hoursfasted);
        TextView textviewTargetHours = singleSummaryView.findViewById(R.id.textview_item_targethours);

        // The date label is computed from the current toggle and calendar at render time, not from
        // the range passed to setData.
        Pair<Date, Date> startAndEndDate = getStartAndEndDate(getDateToggleType());

        // Both ends use the "MMM d" pattern (abbreviated month name and day). They are joined with
        // " - ", and each piece gets a 12-dip AbsoluteSizeSpan (the true flag means dip units).
        String startDateString = DateTimeUtils.formatDate("MMM d", startAndEndDate.first.getTime());
        String endDateString = DateTimeUtils.formatDate("MMM d", startAndEndDate.second.getTime());

        SimpleSpanBuilder simpleSpanBuilder = new SimpleSpanBuilder();
        simpleSpanBuilder.append(startDateString, new AbsoluteSizeSpan(12, true));
        simpleSpanBuilder.append(" - ", new AbsoluteSizeSpan(12, true));
        simpleSpanBuilder.append(endDateString, new AbsoluteSizeSpan(12, true));

        textviewItemMonthOrWeek.setText(simpleSpanBuilder.build());

        // The count is shown with an "x" suffix, styled at size 12.
        textviewFastsLogged.setText(Utils.createSpannableString(count, "x", 12));

        textviewHoursFasted.setText(
            Utils.createSpannableString(
                DateTimeUtils.formatTimeInHoursAndDayWithPrefix(TimeUnit.HOURS.toSeconds(totalHours)),
                new String[]{"h", "d"},
                12));

        textviewTargetHours.setText(
            Utils.createSpannableString(
                DateTimeUtils.formatTimeInHoursAndDayWithPrefix(TimeUnit.HOURS.toSeconds(target)),
                new String[]{"h", "d"},
                12));

        binding.linearlayoutStatSinglesummary.addView(singleSummaryView);
    }

    /**
     * Year total card. Every entry is cast to YearlyFastsStatViewModel, so the year query must
     * return only that type. The logged count is the sum of each entry's date list size, not the
     * number of entries.
     */
    private void setYearMultipleSummaryTotal(List<? extends AbstractFastsStatViewModel> fasts) {

        binding.linearlayoutStatMultiplesummarytotal.removeAllViews();

        int totalLogs = 0;
        long totalHours = 0;
        int target = 0;

        for (AbstractFastsStatViewModel fast : fasts) {
            int size = ((YearlyFastsStatViewModel) fast).getDates().size();
            totalLogs += size;
            totalHours += fast.getTotalFastsInHours();
            target += fast.getTargetInHours();
        }

        // The item container is passed as parent only for layout params. The card is added to the
        // total container further down.
        View totalSummaryView = getLayoutInflater()
            .inflate(R.layout.item_statsummarywithmonth,
                binding.linearlayoutStatMultiplesummaryitem,
                false);

        TextView textviewItemMonthOrWeek = totalSummaryView.findViewById(R.id.textview_item_monthorweek);
        TextView textviewFastsLogged = totalSummaryView.findViewById(R.id.textview_item_fastslogged);
        TextView textviewHoursFasted = totalSummaryView.findViewById(R.id.textview_item_hoursfasted);
        TextView textviewTargetHours = totalSummaryView.findViewById(R.id.textview_item_targethours);

        textviewItemMonthOrWeek.setText(getString(R.string.str_total));

        textviewFastsLogged.setText(
            Utils.createSpannableString(totalLogs, "x", 12));

        textviewHoursFasted.setText(
            Utils.createSpannableString(
                DateTimeUtils.formatTimeInHoursAndDayWithPrefix(TimeUnit.HOURS.toSeconds(totalHours)),
                new String[]{"h", "d"},
                12));

        textviewTargetHours.setText(
            Utils.createSpannableString(
                DateTimeUtils.formatTimeInHoursAndDayWithPrefix(TimeUnit.HOURS.toSeconds(target)),
                new String[]{"h", "d"},
                12));

        binding.linearlayoutStatMultiplesummarytotal.addView(totalSummaryView);
    }

    /**
     * Builds three year highlight cards. For each month from DateTimeUtils.getMonths, it collects
     * the hours, the completion percentage and the logged-date count from entries with a matching
     * getMonth. Months with no entries still get keys, with zero values. The three compose helpers
     * turn each map into a title and text pair, and inflateGeneralSummary renders them in a fixed
     * order: hours, completion rate, most logged.
     */
    private void setYearMultipleGeneralSummaryItem(List<? extends AbstractFastsStatViewModel> fasts) {
        binding.linearlayoutStatMultiplesummarygeneral.removeAllViews();

        Map<Integer, Integer> months = new HashMap<>();
        Map<Integer, Long> totalHoursMap = new HashMap<>();

        Map<Integer, Integer> completionRate = new HashMap<>();
        for (int month : DateTimeUtils.getMonths()) {
            long totalHours = 0;
            int target = 0;
            int count = 0;

            // The inner scan runs over the whole list for every month. The cost is months times
            // entries, which stays small for one year of monthly stats.
            for (AbstractFastsStatViewModel fast : fasts) {
                if (month == ((YearlyFastsStatViewModel) fast).getMonth()) {
                    int size = ((YearlyFastsStatViewModel) fast).getDates().size();
                    count += size;
                    totalHours += fast.getTotalFastsInHours();
                    target += fast.getTargetInHours();
                }
            }

            // The percentage is truncated to an int, the same way as the overall completion rate.
            int percentage = (int) NumberUtils.computeAccumulatedPercentage(totalHours, target);

            totalHoursMap.put(month, totalHours);
            completionRate.put(month, percentage);
            months.put(month, count);
        }

        Pair<String, StringBuilder> monthWithHighestFastsHours =
            composeMonthHighestFastsHours(totalHoursMap);
        Pair<String, StringBuilder> monthWithHighestCompletionRate =
            composeMonthHighestCompletionRate(completionRate);
        Pair<String, StringBuilder> monthWithMostFastsLogged =
            composeMonthMostLoggedFasts(months);

        View hoursSummaryView = inflateGeneralSummary(monthWithHighestFastsHours,
            binding.linearlayoutStatMultiplesummarygeneral);
        View completionRateView = inflateGeneralSummary(monthWithHighestCompletionRate,
            binding.linearlayoutStatMultiplesummarygeneral);
        View monthMostLoggedFastsView = inflateGeneralSummary(monthWithMostFastsLogged,
            binding.linearlayoutStatMultiplesummarygeneral);


        binding.linearlayoutStatMultiplesummarygeneral.addView(hoursSummaryView);
        binding.linearlayoutStatMultiplesummarygeneral.addView(completionRateView);
        binding.linearlayoutStatMultiplesummarygeneral.addView(monthMostLoggedFastsView);


    }

    /**
     * One card per entry returned for the year, in list order. Each entry's month supplies the
     * label, and its date list size supplies the logged count.
     */
    private void setYearMultipleSummaryItem(List<? extends AbstractFastsStatViewModel> fasts) {

        binding.linearlayoutStatMultiplesummaryitem.removeAllViews();

        for (AbstractFastsStatViewModel fast : fasts) {

            View monthSummaryView = getLayoutInflater()
                .inflate(R.layout.item_statsummarywithmonth,
                    binding.linearlayoutStatMultiplesummaryitem,
                    false);

            TextView textviewItemMonthOrWeek = monthSummaryView.findViewById(R.id.textview_item_monthorweek);
            TextView textviewFastsLogged = monthSummaryView.findViewById(R.id.textview_item_fastslogged);
            TextView textviewHoursFasted = monthSummaryView.findViewById(R.id.textview_item_hoursfasted);
            TextView textviewTargetHours = monthSummaryView.findViewById(R.id.textview_item_targethours);

            // The label calendar starts from the current time, with its day set to the first of
            // the month before the month field is replaced. It is used just to format the month
            // name with "MMM".
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // Calendar.MONTH is zero-based (JANUARY is 0), so getMonth must use the same numbering
            // for the "MMM" label to name the right month.
            calendar.set(Calendar.MONTH, ((YearlyFastsStatViewModel) fast).getMonth());

            int logs = ((YearlyFastsStatViewModel) fast).getDates().size();

            textviewItemMonthOrWeek.setText(
                DateTimeUtils.formatDate("MMM", calendar.getTimeInMillis()));

            textviewFastsLogged.setText(
                Utils.createSpannableString(logs, "x", 12));

            textviewHoursFasted.setText(
                Utils.createSpannableString(
                    DateTimeUtils.formatTimeInHoursAndDayWithPrefix(TimeUnit.HOURS.toSeconds(fast.getTotalFastsInHours())),
                    new String[]{"h", "d"},
                    12));

            // The same seconds conversion as the hours line. The marker array lists "d" before "h"
            // here, the reverse of the other cards.
            textviewTargetHours.setText(
                Utils.createSpannableString(
                    DateTimeUtils.formatTimeInHoursAndDayWithPrefix(TimeUnit.HOURS.toSeconds(fast.getTargetInHours())),
                    new String[]{"d", "h"},
                    12));

            binding.linearlayoutStatMultiplesummaryitem.addView(monthSummaryView);
        }
    }

    /**
     * Month total card. Hours and target are summed over every entry. The logged figure counts
     * entries whose target is nonzero; each such entry adds one.
     */
    private void setMonthMultipleSummaryTotal(List<? extends AbstractFastsStatViewModel> fasts) {

        binding.linearlayoutStatMultiplesummarytotal.removeAllViews();

        int weeks = 0;
        long totalHours = 0;
        int target = 0;

        for (AbstractFastsStatViewModel fast : fasts) {

            totalHours += fast.getTotalFastsInHours();
            target += fast.getTargetInHours();

            if (fast.getTargetInHours() != 0) {
                weeks++;
            }
        }

        // The item container is passed as parent only for layout params. The card is added to the
        // total container further down.
        View totalSummaryView = getLayoutInflater()
            .inflate(R.layout.item_statsummarywithmonth,
                binding.linearlayoutStatMultiplesummaryitem,
                false);

        TextView textviewItemMonthOrWeek = totalSummaryView.findViewById(R.id.textview_item_monthorweek);
        TextView textviewFastsLogged = totalSummaryView.findViewById(R.id.textview_item_fastslogged);
        TextView textviewHoursFasted = totalSummaryView.findViewById(R.id.textview_item_hoursfasted);
        TextView textviewTargetHours = totalSummaryView.findViewById(R.id.textview_item_targethours);

        textviewItemMonthOrWeek.setText(getString(R.string.str_total));

        textviewFastsLogged.setText(
            Utils.createSpannableString(weeks, "x", 12));

        textviewHoursFasted.setText(
            Utils.createSpannableString(
                DateTimeUtils.formatTimeInHoursAndDayWithPrefix(TimeUnit.HOURS.toSeconds(totalHours)),
                new String[]{"h", "d"},
                12));

        textviewTargetHours.setText(
            Utils.createSpannableString(
                DateTimeUtils.formatTimeInHoursAndDayWithPrefix(TimeUnit.HOURS.toSeconds(target)),
                new String[]{"h", "d"},
                12));

        binding.linearlayoutStatMultiplesummarytotal.addView(totalSummaryView);
    }

    /**
     * Month highlight cards, keyed by week number from 1 to the month's last week. For each week
     * it takes bounds from the first and last date that getDatesWithinWeekOfMonth returns. It then
     * sums the entries whose date falls inside those bounds, counting both ends. The three compose
     * helpers pick from the per-week maps, and the cards are added in the order hours, completion
     * rate, most logged.
     */
    private void setMonthMultipleGeneralSummaryItem(List<? extends AbstractFastsStatViewModel> fasts,
                                                    Calendar calendar) {

        binding.linearlayoutStatMultiplesummarygeneral.removeAllViews();

        Map<Integer, Integer> weeks = new HashMap<>();
        Map<Integer, Long> totalHoursMap = new HashMap<>();

        Map<Integer, Integer> completionRate = new HashMap<>();
        // The week count comes from the calendar's WEEK_OF_MONTH maximum, so it depends on that
        // calendar's first-day-of-week setting. A month can yield four to six weeks.
        int actualMaximum = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);
        for (int i = 1; i < actualMaximum + 1; i++) {

            // get(0) and get(size - 1) require a non-empty list for every week index in
            // 1..actualMaximum.
            List<Date> datesWithinWeekOfMonths =
                DateTimeUtils.getDatesWithinWeekOfMonth(calendar, i, true);

            Calendar startWeekCalendar =
                DateTimeUtils.setStartTime(datesWithinWeekOfMonths.get(0));
            Calendar endWeekCalendar =
                DateTimeUtils.setEndTime(datesWithinWeekOfMonths.get(datesWithinWeekOfMonths.size() - 1));

            int count = 0;
            long totalHours = 0;
            int target = 0;

            for (AbstractFastsStatViewModel fast : fasts) {
                Calendar recordDate = Calendar.getInstance();
                // Each entry is cast to DailyFastsStatViewModel, so month queries must return only
                // that type. Its getDate value is converted with toDate before the range test.
                recordDate.setTime(((DailyFastsStatViewModel) fast).getDate().toDate());

                if (DateTimeUtils.isDateInBetweenIncludingEndPoints(startWeekCalendar.getTime(), endWeekCalendar.getTime(), recordDate.getTime())) {
                    totalHours += fast.getTotalFastsInHours();
                    target += fast.getTargetInHours();
                    // The logged count only includes entries with a nonzero target, matching the
                    // month total card.
                    if (fast.getTargetInHours() != 0) {
                        count++;
                    }
                }
            }

            int percentage = (int) NumberUtils.computeAccumulatedPercentage(totalHours, target);

            totalHoursMap.put(i, totalHours);
            completionRate.put(i, percentage);
            weeks.put(i, count);
        }

        Pair<String, StringBuilder> weekWithHighestFastsHours =
            composeWeekHighestFastsHours(totalHoursMap);
        Pair<String, StringBuilder> weekWithHighestCompletionRate =
            composeWeekHighestCompletionRate(completionRate);
        Pair<String, StringBuilder> weekWithMostFastsLogged =
            composeWeekMostLoggedFasts(weeks);

        View hoursSummaryView = inflateGeneralSummary(weekWithHighestFastsHours,
            binding.linearlayoutStatMultiplesummarygeneral);
        View completionRateView = inflateGeneralSummary(weekWithHighestCompletionRate,
            binding.linearlayoutStatMultiplesummarygeneral);
        View weekMostLoggedFastsView = inflateGeneralSummary(weekWithMostFastsLogged,
            binding.linearlayoutStatMultiplesummarygeneral);


        binding.linearlayoutStatMultiplesummarygeneral.addView(hoursSummaryView);
        binding.linearlayoutStatMultiplesummarygeneral.addView(completionRateView);
        binding.linearlayoutStatMultiplesummarygeneral.addView(weekMostLoggedFastsView);

    }

    /**
     * One card per week of the month, using the same week bounds and inclusive date test as the
     * highlight cards. Each card is labelled with the week number and, on a second line, the first
     * and last day of that week.
     */
    private void setMonthMultipleSummaryItemByWeek(List<? extends AbstractFastsStatViewModel> fasts,
                                                   Calendar calendar) {

        // Clearing makes a reload replace the week cards instead of adding more after the old
        // ones.
        binding.linearlayoutStatMultiplesummaryitem.removeAllViews();

        int actualMaximum = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH);

        for (int i = 1; i < actualMaximum + 1; i++) {

            List<Date> datesWithinWeekOfMonths =
                DateTimeUtils.getDatesWithinWeekOfMonth(calendar, i, true);

            Calendar startWeekCalendar =
                DateTimeUtils.setStartTime(datesWithinWeekOfMonths.get(0));
            Calendar endWeekCalendar =
                DateTimeUtils.setEndTime(datesWithinWeekOfMonths.get(datesWithinWeekOfMonths.size() - 1));

            long totalHours = 0;
            int target = 0;
            int count = 0;

            for (AbstractFastsStatViewModel fast : fasts) {
                Calendar recordDate = Calendar.getInstance();
                recordDate.setTime(((DailyFastsStatViewModel) fast).getDate().toDate());

                if (DateTimeUtils.isDateInBetweenIncludingEndPoints(startWeekCalendar.getTime(), endWeekCalendar.getTime(), recordDate.getTime())) {
                    totalHours += fast.getTotalFastsInHours();
                    target += fast.getTargetInHours();
                    if (fast.getTargetInHours() != 0) {
                        count++;
                    }
                }
            }

            View weekSummaryView = getLayoutInflater()
                .inflate(R.layout.item_statsummarywithmonth,
                    binding.linearlayoutStatMultiplesummaryitem,
                    false);

            TextView textviewItemMonthOrWeek = weekSummaryView.findViewById(R.id.textview_item_monthorweek);
            TextView textviewFastsLogged = weekSummaryView.findViewById(R.id.textview_item_fastslogged);
            TextView textviewHoursFasted = weekSummaryView.findViewById(R.id.textview_item_hoursfasted);
            TextView textviewTargetHours = weekSummaryView.findViewById(R.id.textview_item_targethours);

            // Only the day-of-month of each bound is shown. For example, week 2 running from day 8
            // to day 14 is shown as the week title and "2", then "8 - 14" below.
            int start = startWeekCalendar.get(Calendar.DAY_OF_MONTH);
            int end = endWeekCalendar.get(Calendar.DAY_OF_MONTH);

            SimpleSpanBuilder builder = new SimpleSpanBuilder();
            // The title line uses 13-dip spans and the day range 12-dip. The separating space and
            // the line break are unstyled.
            builder.append(getString(R.string.str_week), new AbsoluteSizeSpan(13, true));
            builder.append(" ");
            builder.append(String.valueOf(i), new AbsoluteSizeSpan(13, true));
            builder.append(System.lineSeparator());
            builder.append(String.valueOf(start), new AbsoluteSizeSpan(12, true));
            builder.append(" - ", new AbsoluteSizeSpan(12, true));
            builder.append(String.valueOf(end), new AbsoluteSizeSpan(12, true));

            textviewItemMonthOrWeek.setText(builder.build());

            textviewFastsLogged.setText(
                Utils.createSpannableString(count, "x", 12));

            textviewHoursFasted.setText(
                Utils.createSpannableString(
                    DateTimeUtils.formatTimeInHoursAndDayWithPrefix(TimeUnit.HOURS.toSeconds(totalHours)),
                    new String[]{"h", "d"},
                    12));

            textviewTargetHours.setText(
                Utils.createSpannableString(
                    DateTimeUtils.formatTimeInHoursAndDayWithPrefix(TimeUnit.HOURS.toSeconds(target)),
                    new String[]{"h", "d"},
                    12));

            binding.linearlayoutStatMultiplesummaryitem.addView(weekSummaryView);
        }

    }

    /**
     * Queries on an IO thread and delivers on the main thread, because setData touches views. The
     * start and end dates are passed to setData as a fresh Pair, so the chart axes use the exact
     * range that was queried. Errors are only logged through Timber. The subscription is tracked
     * so the next reload or view teardown can cancel it.
     */
    private void getFastingStatBetweenDates(Date startDate, Date endDate, DateToggleType dateToggleType) {
        Disposable disposable = fastingRepository.getFastingStatBetweenDates(startDate, endDate, dateToggleType)
                                                 .subscribeOn(Schedulers.io())
                                                 .observeOn(AndroidSchedulers.mainThread())
                                                 .subscribe(fasts ->
                                                            {
                                                                setData(fasts, dateToggleType, new Pair<>(startDate, endDate));
                                                            }, Timber::e);
        compositeDisposable.add(disposable);
    }

    /**
     * Unlike the week and month path, the range for the chart axes is computed when the result
     * arrives, from the year calendar at that moment.
     */
    private void getFastingStatByYear(int year, DateToggleType dateToggleType) {
        Disposable disposable = fastingRepository.getFastingStatByYear(year, dateToggleType)
                                                 .subscribeOn(Schedulers.io())
                                                 .observeOn(AndroidSchedulers.mainThread())
                                                 .subscribe(fasts -> {
                                                     Pair<Date, Date> startAndEndDate =
                                                         getStartAndEndDate(dateToggleType);
                                                     setData(fasts, dateToggleType, startAndEndDate);
                                                 }, Timber::e);
        compositeDisposable.add(disposable);
    }

    /**
     * Returns the timestamp of the calendar behind the current period type. The current time is
     * returned only when the type matches none of the three cases.
     */
    private long getTimeInMillis() {
        DateToggleType dateToggleType = getDateToggleType();
        switch (dateToggleType) {
            case WEEK:
                return getWeekCalendar().getTimeInMillis();
            case MONTH:
                return getMonthCalendar().getTimeInMillis();
            case YEAR:
                return getYearCalendar().getTimeInMillis();

        }

        return Calendar.getInstance().getTimeInMillis();

    }

    //region click methods

    private void onClickMoreIcon(View view) {
        // Builds the chart-type menu each time it opens. Only the option for the chart not
        // currently shown is visible.
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_stat_cardpopup, popupMenu.getMenu());

        ChartType chartType = preferencesHelper.getPrefGeneralFastsChart();
        switch (chartType) {
            case Bar:
                popupMenu.getMenu().findItem(R.id.menu_show_barchart).setVisible(false);
                popupMenu.getMenu().findItem(R.id.menu_show_linechart).setVisible(true);
                break;
            case Line:
                popupMenu.getMenu().findItem(R.id.menu_show_barchart).setVisible(true);
                popupMenu.getMenu().findItem(R.id.menu_show_linechart).setVisible(false);

                break;
        }

        // After saving the choice, initChartVisibility reads the preference again to swap and
        // animate the charts. Any other item still reruns it and consumes the click, because the
        // listener returns true.
        popupMenu.setOnMenuItemClickListener(item -> {

            int itemId = item.getItemId();
            if (itemId == R.id.menu_show_barchart) {
                preferencesHelper.setPrefGeneralFastsChart(ChartType.Bar);
            }
            else if (itemId == R.id.menu_show_linechart) {
                preferencesHelper.setPrefGeneralFastsChart(ChartType.Line);
            }

            initChartVisibility();

            return true;
        });

        popupMenu.show();

    }

    /**
     * Posts a ViewCalendarEvent with the FASTING display type and the timestamp of the period now
     * shown.
     */
    private void onClickViewCalendar() {
        EventBus.getDefault().post(new ViewCalendarEvent(CalendarDisplayType.FASTING, getTimeInMillis()));
    }

    //endregion

    //region eventbus

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeFastingEntityUpdated(FastingEntityUpdated event) {
        // ThreadMode.MAIN delivers on the main thread, so the reload can touch views directly. The
        // reload reads the period type and calendar again rather than using anything from the
        // event.
        initOnChangeGeneralFasts();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeStatCalendarChangeEvent(StatCalendarChangeEvent event) {
        // Called when the selected period changes; it rebuilds the charts and summaries for the
        // new period.
        initOnChangeGeneralFasts();
    }

    //endregion

    @Override
    public void onDestroyView() {
        // Pending loads are cancelled here so no result arrives after the view is gone.
        super.onDestroyView();

        // clear rather than dispose so subscriptions still work when the view is recreated
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate; without it, EventBus would keep sending
        // events to this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each tap builds a new marker view for the current period type. It is attached to whichever
     * chart is visible, and marker drawing is turned on for that chart. The two visibility checks
     * are independent, but initChartVisibility keeps only one chart visible.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        MyMarkerView mv =
            new MyMarkerView(getContext(), R.layout.markerview_chart, preferencesHelper, getDateToggleType());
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

    /**
     * Nothing happens when the selection is cleared; the marker stays attached and drawing stays
     * on.
     */
    @Override
    public void onNothingSelected() {

    }
}
