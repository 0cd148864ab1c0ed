/*
 * Shows fasting totals for a seven-day window ending today, as either a bar chart or a line chart,
 * with a summary line of total hours and completion rate. When the view is created, both charts
 * are configured and the stored chart preference picks which one is visible. The repository query
 * then runs on an IO thread and hands its list to setData on the main thread, which fills both
 * charts, so switching chart type needs no new query. The popup menu rewrites the preference and
 * re-applies visibility, and a FastingEntityUpdated event re-runs the query. onDestroyView
 * unregisters from the event bus and cancels pending queries.
 */
package com.welvetia.ifasting.ui.stat.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.ChartType;
import com.welvetia.ifasting.data.enums.DateToggleType;
import com.welvetia.ifasting.data.models.viewmodel.DailyFastsStatViewModel;
import com.welvetia.ifasting.databinding.FragmentStatRecentFastsBinding;
import com.welvetia.ifasting.event.FastingEntityUpdated;
import com.welvetia.ifasting.ui.base.BaseFragment;
import com.welvetia.ifasting.ui.stat.chart.MyBarChart;
import com.welvetia.ifasting.ui.stat.chart.MyLineChart;
import com.welvetia.ifasting.ui.stat.chart.MyMarkerView;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.NumberUtils;
import com.welvetia.ifasting.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import timber.log.Timber;

public class StatRecentFastsFragment extends BaseFragment<FragmentStatRecentFastsBinding> implements OnChartValueSelectedListener {

    /**
     * Holds every repository subscription this fragment starts so they can all be cancelled
     * together in onDestroyView. Because only clear is called on it, the same container keeps
     * accepting subscriptions after the view is recreated.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public StatRecentFastsFragment() {
    }

    /**
     * The arguments bundle is empty because the fragment needs no parameters; the date window is
     * computed from the current clock.
     */
    public static StatRecentFastsFragment newInstance() {
        StatRecentFastsFragment fragment = new StatRecentFastsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected FragmentStatRecentFastsBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentStatRecentFastsBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairs with unregister in onDestroyView, so event handlers, which write to the binding,
        // run only while a view exists.
        EventBus.getDefault().register(this);
        // The charts are set up before the visibility step animates one of them and before the
        // query result can fill them.
        initChart();
        initChartListener();
        initLastSevenDaysChartVisibility();
        getRecentSevenDaysFasts();
        binding.imageviewStatMoreicon.setOnClickListener(this::onClickMoreIcon);
    }

    private void initChart() {
        MyBarChart.initBarChart(binding.barchart, getContext());
        MyLineChart.initLineChart(binding.linechart, getContext());
    }

    private void initChartListener() {
        binding.linechart.setOnChartValueSelectedListener(this);
        binding.barchart.setOnChartValueSelectedListener(this);
    }

    /**
     * Reads the saved chart type, shows exactly one of the two charts and animates the one that
     * becomes visible. A type other than Bar or Line leaves visibility unchanged.
     */
    private void initLastSevenDaysChartVisibility() {
        ChartType chartType = preferencesHelper.getPrefLastSevenDaysChart();
        switch (chartType) {
            case Bar: {
                binding.barchart.setVisibility(View.VISIBLE);
                binding.linechart.setVisibility(View.GONE);
                MyBarChart.animateXY(binding.barchart);
                break;
            }
            case Line: {
                binding.barchart.setVisibility(View.GONE);
                binding.linechart.setVisibility(View.VISIBLE);
                MyLineChart.animateXY(binding.linechart);
                break;
            }
        }
    }

    /**
     * Both charts receive the same list and axis labels even though one is hidden, so a later
     * switch of chart type shows current data at once. The dateRange passed in is computed when
     * the result arrives.
     */
    private void setData(List<DailyFastsStatViewModel> list, Pair<Date, Date> dateRange) {
        MyBarChart.setFastsStatData(list, binding.barchart, getContext(), preferencesHelper);
        MyBarChart.setCustomXAxisLabel(binding.barchart.getXAxis(), DateToggleType.WEEK, dateRange);
        MyBarChart.setCustomYAxisLeftLabel(binding.barchart.getAxisLeft(), "h");
        MyBarChart.animateXY(binding.barchart);

        MyLineChart.setFastsStatData(list, binding.linechart, getContext(), preferencesHelper);
        MyLineChart.setCustomXAxisLabel(binding.linechart.getXAxis(), DateToggleType.WEEK, dateRange);
        MyLineChart.setCustomYAxisLeftLabel(binding.linechart.getAxisLeft(), "h");
        MyLineChart.animateXY(binding.linechart);

        // The summary text and the range label are refreshed together with the charts each time
        // the query emits.
        setRecentSevenDaysTotalFasts(list);
        setDateRange();
    }

    /**
     * Sums actual and target hours over every day in the list. With an empty list both totals stay
     * 0, and the pair 0, 0 goes to computeAccumulatedPercentage.
     */
    private void setRecentSevenDaysTotalFasts(List<DailyFastsStatViewModel> list) {
        long totalFasts = 0;
        int totalTargetFasts = 0;
        for (DailyFastsStatViewModel item : list) {
            totalFasts += item.getTotalFastsInHours();
            totalTargetFasts += item.getTargetInHours();
        }

        // The cast truncates any fraction, so 87.9 becomes 87.
        int percentage = (int) NumberUtils.computeAccumulatedPercentage(totalFasts, totalTargetFasts);
        // The hour total is converted to seconds for the formatter; for example, 30 hours becomes
        // 108000 seconds. The text joins that duration and the percentage with " - ".
        binding.textviewStatTotalfastsandcompletionrate.setText(
                Utils.createSpannableString(new StringBuilder()
                                .append(DateTimeUtils.formatTimeInHoursAndDayWithPrefix(TimeUnit.HOURS.toSeconds(totalFasts)))
                                .append(" - ")
                                .append(NumberUtils.removeTrailingZeros(percentage))
                                .append("%"),
                        new String[]{"h", "d", "%"},
                        12
                )
        );
    }

    /**
     * Recomputed from the clock on every call. The start is the start of the day six days back and
     * the end is the end of today, so the window covers seven calendar days including today: if
     * today is day 10 of a month, it runs from day 4 through day 10.
     */
    private Pair<Date, Date> dateRange() {
        Date startDate = DateTimeUtils.setStartTime(new DateTime().minusDays(6).toDate()).getTime();
        Date endDate = DateTimeUtils.setEndTime(new Date()).getTime();
        return new Pair<>(startDate, endDate);
    }

    /**
     * The label uses the same dateRange computation as the query, formatted as an abbreviated
     * month and a day.
     */
    private void setDateRange() {
        binding.textviewStatDaterange.setText(
                new StringBuilder()
                        .append(DateTimeUtils.formatDate("MMM d", dateRange().first.getTime()))
                        .append(" - ")
                        .append(DateTimeUtils.formatDate("MMM d", dateRange().second.getTime()))
        );
    }

    //region Get data
    private void getRecentSevenDaysFasts() {
        // Runs the query on the IO scheduler and delivers the list on the main thread, where
        // setData touches views. Errors are only logged, so the charts keep their previous
        // contents.
        Disposable disposable = fastingRepository.getRecentSevenDaysFasts(dateRange().first, dateRange().second, DateToggleType.WEEK)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> setData(list, dateRange()), Timber::e);
        // Added to the composite so that clearing it in onDestroyView stops a late result from
        // reaching a released binding.
        compositeDisposable.add(disposable);
    }
    //endregion

    private void onClickMoreIcon(View view) {
        // Builds the menu fresh on every tap and hides the entry for the chart type already shown,
        // so only a switch to the other type is offered.
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_stat_cardpopup, popupMenu.getMenu());

        ChartType chartType = preferencesHelper.getPrefLastSevenDaysChart();
        switch (chartType) {
            case Bar: {
                popupMenu.getMenu().findItem(R.id.menu_show_barchart).setVisible(false);
                popupMenu.getMenu().findItem(R.id.menu_show_linechart).setVisible(true);
                break;
            }
            case Line: {
                popupMenu.getMenu().findItem(R.id.menu_show_barchart).setVisible(true);
                popupMenu.getMenu().findItem(R.id.menu_show_linechart).setVisible(false);
                break;
            }
        }

        popupMenu.setOnMenuItemClickListener(menuItem -> {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.menu_show_barchart) {
                preferencesHelper.setPrefLastSevenDaysChart(ChartType.Bar);
            } else if (itemId == R.id.menu_show_linechart) {
                preferencesHelper.setPrefLastSevenDaysChart(ChartType.Line);
            }
            // Re-applying visibility swaps the charts and replays the animation without a new
            // query, since both charts already hold the data.
            initLastSevenDaysChartVisibility();
            return true;
        });
        popupMenu.show();
    }

    //region Events

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeFastingEntityUpdated(FastingEntityUpdated event) {
        // Each FastingEntityUpdated event, delivered on the main thread, re-runs the full query,
        // which redraws both charts, the totals and the range label.
        getRecentSevenDaysFasts();
    }
    //endregion

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // clear disposes pending queries but keeps the container usable for the next view, which
        // dispose would not.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Builds a new marker for every selection and attaches it only to the chart currently
        // visible, turning on marker drawing for that chart.
        MyMarkerView markerView = new MyMarkerView(getContext(), R.layout.markerview_chart, preferencesHelper, DateToggleType.WEEK);

        if (binding.linechart.getVisibility() == View.VISIBLE) {
            binding.linechart.setDrawMarkers(true);
            markerView.setChartView(binding.linechart);
            binding.linechart.setMarker(markerView);
        }
        if (binding.barchart.getVisibility() == View.VISIBLE) {
            binding.barchart.setDrawMarkers(true);
            markerView.setChartView(binding.barchart);
            binding.barchart.setMarker(markerView);
        }
    }

    /**
     * Nothing is done when a selection is cleared.
     */
    @Override
    public void onNothingSelected() {

    }
}
