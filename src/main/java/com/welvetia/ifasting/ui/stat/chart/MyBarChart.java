/*
 * Sets up an MPAndroidChart BarChart for the stats screens and fills it from fasts, intake or
 * weight view models. initBarChart applies a fixed style. Each data setter sorts the list in
 * place, puts item i at x = i with the view model attached as entry data, then uses shared helpers
 * to build one colored data set and redraw the chart. The x positions must match the label order
 * from ChartConfig.setCustomXAxisLabel, so lists and labels need the same ordering.
 */
package com.welvetia.ifasting.ui.stat.chart;

import android.content.Context;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.models.viewmodel.AbstractFastsStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.AbstractIntakeStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.AbstractWeightStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.DailyFastsStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.DailyIntakeStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.DailyWeightStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.YearlyFastsStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.YearlyIntakeStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.YearlyWeightStatViewModel;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.utils.ColorUtil;
import com.welvetia.ifasting.utils.NumberUtils;
import com.welvetia.ifasting.utils.WeightUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyBarChart extends ChartConfig{
    /**
     * The constructor is private because the class has only static members.
     */
    private MyBarChart(){}

    public static void initBarChart(BarChart barChart, Context context) {
        barChart.setDrawGridBackground(false);
        barChart.getDescription().setEnabled(false);
        barChart.setDrawBorders(false);

        // The right axis is turned off, so only the left axis shows values.
        barChart.getAxisRight().setEnabled(false);
        barChart.getAxisRight().setDrawAxisLine(false);
        barChart.getAxisRight().setDrawGridLines(false);

        // Granularity 1 keeps left-axis labels at whole-unit steps, so values like 0.5 never get a
        // label.
        barChart.getAxisLeft().setGranularity(1f);
        barChart.getAxisLeft().setGranularityEnabled(true);
        barChart.getAxisLeft().setTextColor(ColorUtil.getColorBaseOnTheme(context, R.attr.cardViewSubFooterTextColor));

        barChart.getXAxis().setDrawAxisLine(false);
        barChart.getXAxis().setDrawGridLines(false);
        barChart.getXAxis().setEnabled(true);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChart.getXAxis().setTextColor(ColorUtil.getColorBaseOnTheme(context, R.attr.cardViewSubFooterTextColor));
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        // Drag is enabled and scaling is disabled, so the chart can be panned but not zoomed.
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawMarkers(false);
        barChart.getLegend().setEnabled(false);
    }

    // Fasts stat
    public static <T extends AbstractFastsStatViewModel> void setFastsStatData(List<? extends T> viewModels, BarChart barChart, Context context, PreferencesHelper prefsHelper) {
        barChart.setDrawMarkers(false);

        // The list is sorted in place, so the caller's list order changes. Yearly items are
        // ordered by month number and daily items by date. Mixed or other types compare as equal,
        // and Collections.sort is stable, so they keep their relative order.
        Collections.sort(viewModels, (o1, o2) -> {
            if (o1 instanceof YearlyFastsStatViewModel && o2 instanceof YearlyFastsStatViewModel) {
                return ((YearlyFastsStatViewModel) o1).getMonth() - ((YearlyFastsStatViewModel) o2).getMonth();
            } else if (o1 instanceof DailyFastsStatViewModel && o2 instanceof DailyFastsStatViewModel) {
                return ((DailyFastsStatViewModel) o1).getDate().compareTo(((DailyFastsStatViewModel) o2).getDate());
            } else return 0;
        });

        // x is the list index, not the date, so gaps between dates close up. For example, three
        // items get bars at 0, 1 and 2. Each entry carries its view model as data.
        List<BarEntry> data = new ArrayList<>();
        for (int i = 0; i < viewModels.size(); i++)
            data.add(new BarEntry(i, viewModels.get(i).getTotalFastsInHours(), viewModels.get(i)));

        // Fast bars use the user's preferred progress color.
        setBarData(setBarDataSet(data, context, prefsHelper.getPrefProgressBarColor(context)), barChart);
    }

    // Drink stat
    public static <T extends AbstractIntakeStatViewModel> void setDrinkStatData(List<? extends T> viewModels, BarChart barChart, Context context, PreferencesHelper prefsHelper) {
        barChart.setDrawMarkers(false);

        Collections.sort(viewModels, (o1, o2) -> {
            if (o1 instanceof YearlyIntakeStatViewModel && o2 instanceof YearlyIntakeStatViewModel) {
                return ((YearlyIntakeStatViewModel) o1).getMonth() - ((YearlyIntakeStatViewModel) o2).getMonth();
            } else if (o1 instanceof DailyIntakeStatViewModel && o2 instanceof DailyIntakeStatViewModel) {
                return ((DailyIntakeStatViewModel) o1).getDate().compareTo(((DailyIntakeStatViewModel) o2).getDate());
            } else return 0;
        });

        List<BarEntry> data = new ArrayList<>();

        for (int i = 0; i < viewModels.size(); i++)
            data.add(new BarEntry(i, viewModels.get(i).getTotalIntake(), viewModels.get(i)));
        // Intake bars use their own preferred color, read separately from the fasts color.
        setBarData(setBarDataSet(data, context, prefsHelper.getPrefIntakeProgressBarColor(context)), barChart);
    }

    // Weight stat
    public static <T extends AbstractWeightStatViewModel> void setWeightStatData(List<? extends T> viewModels, BarChart barChart, Context context, WeightUnit unit) {
        barChart.setDrawMarkers(false);

        Collections.sort(viewModels, (o1, o2) -> {
            if (o1 instanceof YearlyWeightStatViewModel && o2 instanceof YearlyWeightStatViewModel) {
                return ((YearlyWeightStatViewModel) o1).getMonth() - ((YearlyWeightStatViewModel) o2).getMonth();
            } else if (o1 instanceof DailyWeightStatViewModel && o2 instanceof DailyWeightStatViewModel) {
                return ((DailyWeightStatViewModel) o1).getDate().compareTo(((DailyWeightStatViewModel) o2).getDate());
            } else return 0;
        });

        List<BarEntry> data = new ArrayList<>();
        for (int i = 0; i < viewModels.size(); i++)
            data.add(new BarEntry(i, WeightUtils.getWeight(viewModels.get(i).getWeightViewModel(), unit), viewModels.get(i)));

        // Weight bars take their color from a theme attribute rather than from preferences.
        setBarData(setBarDataSet(data, context, ColorUtil.getColorBaseOnTheme(context, R.attr.subAccentColor)), barChart);
    }

    private static BarDataSet setBarDataSet(List<BarEntry> entries, Context context, int dataSetColor) {
        // The label is null; the legend is disabled in initBarChart, so it is never shown.
        BarDataSet barDataSet = new BarDataSet(entries, null);
        barDataSet.setColor(dataSetColor);
        // Values of zero or less print an empty label, so empty slots show no "0" above the axis.
        barDataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) ->
                value > 0 ? NumberUtils.removeTrailingZeros(value) : "");
        barDataSet.setValueTextColor(ColorUtil.getColorBaseOnTheme(context, R.attr.cardViewSubFooterTextColor));
        return barDataSet;
    }

    private static void setBarData(BarDataSet barDataSet, BarChart barChart) {
        BarData data = new BarData(barDataSet);
        barChart.setData(data);
        // setFitBars pads the x range by half a bar on each side, so the first and last bars are
        // not cut off.
        barChart.setFitBars(true);
        barChart.invalidate();
    }

    public static void animateXY(BarChart mChart) {
        // Both axes animate over 1000 ms.
        mChart.animateXY(1000, 1000);
    }
}
