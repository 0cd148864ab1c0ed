/*
 * Sets up an MPAndroidChart LineChart for the stats screens and fills it from fasts, intake or
 * weight view models. Each data setter sorts the list in place and places item i at x = i. It then
 * splits entries into positive values, drawn in an active color, and zero or negative values,
 * drawn in a transparent data set. The result is at most two data sets, which replace the chart
 * data and trigger a redraw. The x positions must match the label order from
 * ChartConfig.setCustomXAxisLabel.
 */
package com.welvetia.ifasting.ui.stat.chart;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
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

public class MyLineChart extends ChartConfig {
    /**
     * The constructor is private because the class has only static members.
     */
    private MyLineChart() {
    }

    /**
     * Uses the same fixed style as MyBarChart.initBarChart: left axis only with whole-unit steps,
     * bottom x axis, panning without zoom, no legend.
     */
    public static void initLineChart(LineChart lineChart, Context context) {

        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawBorders(false);

        lineChart.getAxisRight().setEnabled(false);
        lineChart.getAxisRight().setDrawAxisLine(false);
        lineChart.getAxisRight().setDrawGridLines(false);

        lineChart.getAxisLeft().setGranularity(1f);
        lineChart.getAxisLeft().setGranularityEnabled(true);
        lineChart.getAxisLeft().setTextColor(ColorUtil.getColorBaseOnTheme(context, R.attr.cardViewSubFooterTextColor));

        lineChart.getXAxis().setDrawAxisLine(false);
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getXAxis().setEnabled(true);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getXAxis().setTextColor(ColorUtil.getColorBaseOnTheme(context, R.attr.cardViewSubFooterTextColor));
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDrawMarkers(false);
        lineChart.getLegend().setEnabled(false);
    }

    // Fasts stat
    public static <T extends AbstractFastsStatViewModel> void setFastsStatData(List<? extends T> viewModels, LineChart lineChart, Context context, PreferencesHelper prefsHelper) {
        lineChart.setDrawMarkers(false);
        // resetTracking clears touch and highlight state left from the previous data before new
        // data is loaded.
        lineChart.resetTracking();

        List<ILineDataSet> dataSets = new ArrayList<>();

        // Sort list first
        Collections.sort(viewModels, (o1, o2) -> {
            if (o1 instanceof YearlyFastsStatViewModel && o2 instanceof YearlyFastsStatViewModel) {
                return ((YearlyFastsStatViewModel) o1).getMonth() - ((YearlyFastsStatViewModel) o2).getMonth();
            } else if (o1 instanceof DailyFastsStatViewModel && o2 instanceof DailyFastsStatViewModel) {
                return ((DailyFastsStatViewModel) o1).getDate().compareTo(((DailyFastsStatViewModel) o2).getDate());
            } else return 0;
        });

        // Both lists keep x = i, so every slot stays aligned with its label. For example, hours
        // [5, 0, 3] put active points at x = 0 and x = 2 and a transparent point at x = 1. The
        // visible line then joins x = 0 to x = 2 directly.
        List<Entry> data = new ArrayList<>();
        List<Entry> emptyData = new ArrayList<>();

        for (int i = 0; i < viewModels.size(); i++) {
            // Hours are a long and become the float y value of the Entry.
            long hours = viewModels.get(i).getTotalFastsInHours();
            if (hours > 0) data.add(new Entry(i, hours, viewModels.get(i)));
            else emptyData.add(new Entry(i, hours, viewModels.get(i)));
        }

        int activeLineDataSetColor = prefsHelper.getPrefProgressBarColor(context);

        // A data set is added only when its list is non-empty. If every value is zero, only the
        // transparent set exists, and an empty input gives LineData with no data sets.
        if (!data.isEmpty())
            dataSets.add(setLineDataSet(data, context, activeLineDataSetColor));

        // The transparent color is used for both the line and the circles of the zero set, so
        // those points are not visible.
        int emptyLineDataSetColor = ContextCompat.getColor(context, android.R.color.transparent);

        if (!emptyData.isEmpty())
            dataSets.add(setLineDataSet(emptyData, context, emptyLineDataSetColor));

        setLineData(dataSets, lineChart);
    }

    // Drink stat
    public static <T extends AbstractIntakeStatViewModel> void setDrinkStatData(List<? extends T> viewModels, LineChart lineChart, Context context, PreferencesHelper prefsHelper) {
        lineChart.setDrawMarkers(false);
        lineChart.resetTracking();

        List<ILineDataSet> dataSets = new ArrayList<>();

        // Sort list first
        Collections.sort(viewModels, (o1, o2) -> {
            if (o1 instanceof YearlyIntakeStatViewModel && o2 instanceof YearlyIntakeStatViewModel) {
                return ((YearlyIntakeStatViewModel) o1).getMonth() - ((YearlyIntakeStatViewModel) o2).getMonth();
            } else if (o1 instanceof DailyIntakeStatViewModel && o2 instanceof DailyIntakeStatViewModel) {
                return ((DailyIntakeStatViewModel) o1).getDate().compareTo(((DailyIntakeStatViewModel) o2).getDate());
            } else return 0;
        });

        List<Entry> data = new ArrayList<>();
        List<Entry> emptyData = new ArrayList<>();
        for (int i = 0; i < viewModels.size(); i++) {
            // Intake is a long, split by the same positive test as hours.
            long intake = viewModels.get(i).getTotalIntake();
            if (intake > 0) data.add(new Entry(i, intake, viewModels.get(i)));
            else emptyData.add(new Entry(i, intake, viewModels.get(i)));
        }

        // Intake uses its own preferred color, not the fasts color.
        int activeLineDataSetColor = prefsHelper.getPrefIntakeProgressBarColor(context);
        if (!data.isEmpty())
            dataSets.add(setLineDataSet(data, context, activeLineDataSetColor));

        int emptyLineDataSetColor = ContextCompat.getColor(context, android.R.color.transparent);

        if (!emptyData.isEmpty())
            dataSets.add(setLineDataSet(emptyData, context, emptyLineDataSetColor));

        setLineData(dataSets, lineChart);
    }

    // Weight stat
    public static <T extends AbstractWeightStatViewModel> void setWeightStatData(List<? extends T> viewModels, LineChart lineChart, Context context, WeightUnit weightUnit) {
        lineChart.setDrawMarkers(false);
        lineChart.resetTracking();

        List<ILineDataSet> dataSets = new ArrayList<>();

        // Sort list first
        Collections.sort(viewModels, (o1, o2) -> {
            if (o1 instanceof YearlyWeightStatViewModel && o2 instanceof YearlyWeightStatViewModel) {
                return ((YearlyWeightStatViewModel) o1).getMonth() - ((YearlyWeightStatViewModel) o2).getMonth();
            } else if (o1 instanceof DailyWeightStatViewModel && o2 instanceof DailyWeightStatViewModel) {
                return ((DailyWeightStatViewModel) o1).getDate().compareTo(((DailyWeightStatViewModel) o2).getDate());
            } else return 0;
        });

        List<Entry> data = new ArrayList<>();
        List<Entry> emptyData = new ArrayList<>();
        for (int i = 0; i < viewModels.size(); i++) {
            // Weight is converted to the requested unit before the positive test, so the split is
            // made on the converted value.
            float weight = WeightUtils.getWeight(viewModels.get(i).getWeightViewModel(), weightUnit);
            if (weight > 0) data.add(new Entry(i, weight, viewModels.get(i)));
            else emptyData.add(new Entry(i, weight, viewModels.get(i)));
        }

        // The active weight line takes its color from a theme attribute rather than from
        // preferences.
        int activeLineDataSetColor = ColorUtil.getColorBaseOnTheme(context, R.attr.subAccentColor);
        if (!data.isEmpty())
            dataSets.add(setLineDataSet(data, context, activeLineDataSetColor));

        int emptyLineDataSetColor = ContextCompat.getColor(context, android.R.color.transparent);

        if (!emptyData.isEmpty())
            dataSets.add(setLineDataSet(emptyData, context, emptyLineDataSetColor));

        setLineData(dataSets, lineChart);
    }

    private static LineDataSet setLineDataSet(List<Entry> entries, Context context, int lineDataSetColor) {
        LineDataSet lineDataSet = new LineDataSet(entries, null);
        // The line is 2.5 wide and the point circles have radius 4, in chart units.
        lineDataSet.setLineWidth(2.5f);
        lineDataSet.setCircleRadius(4f);
        // Values are not drawn, so the formatter below applies only if value drawing is turned on
        // later.
        lineDataSet.setDrawValues(false);
        lineDataSet.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> NumberUtils.removeTrailingZeros(value));
        lineDataSet.setColor(lineDataSetColor);
        lineDataSet.setCircleColor(lineDataSetColor);
        // The circle hole uses the card background color, so points look hollow against the card.
        lineDataSet.setCircleColorHole(ColorUtil.getColorBaseOnTheme(context, R.attr.cardViewBackgroundColor));
        // Tapping does not draw highlight crosshair lines.
        lineDataSet.setDrawHighlightIndicators(false);
        return lineDataSet;
    }

    private static void setLineData(List<ILineDataSet> dataSets, LineChart lineChart) {
        LineData lineData = new LineData(dataSets);
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    public static void animateXY(LineChart mChart) {
        // Both axes animate over 1000 ms.
        mChart.animateXY(1000, 1000);
    }
}
