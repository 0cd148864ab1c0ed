/*
 * Static axis helpers shared by MyBarChart and MyLineChart, which extend this class and so expose
 * the same statics. They build X-axis labels from a toggle type and a date span, format left
 * Y-axis values with a unit suffix, and set fixed axis bounds.
 */
package com.welvetia.ifasting.ui.stat.chart;

import android.util.Pair;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.welvetia.ifasting.data.enums.DateToggleType;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public abstract class ChartConfig {

    public static void setCustomXAxisLabel(XAxis xAxis, DateToggleType toggleType, Pair<Date, Date> daySpan) {
        // IndexAxisValueFormatter maps x position i to labels.get(i), so labels must be in the
        // same order as the chart entries, which are placed at x = 0..n-1 after sorting.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(createXAxisLabels(toggleType, daySpan)));
        xAxis.setGranularity(1f);
    }

    private static List<String> createXAxisLabels(DateToggleType toggleType, Pair<Date, Date> daySpan) {
        // daySpan and both of its dates are dereferenced here for every toggle type, including the
        // yearly case that does not use them.
        List<Date> dates = DateTimeUtils.getDatesBetween(daySpan.first, daySpan.second);
        List<String> labels = new ArrayList<>();
        // WEEK and MONTH give one label per date in the span, sorted ascending to match the
        // date-sorted entries. WEEK uses pattern "E" (short weekday), and MONTH uses "d" (day of
        // month, such as 1 to 31).
        if (toggleType.equals(DateToggleType.WEEK) || toggleType.equals(DateToggleType.MONTH)) {
            Collections.sort(dates, Date::compareTo);
            for (Date date : dates) {
                switch (toggleType) {
                    case WEEK:
                        labels.add(DateTimeUtils.formatDate("E", date.getTime()));
                        break;
                    case MONTH:
                        labels.add(DateTimeUtils.formatDate("d", date.getTime()));
                        break;
                }
            }
            return labels;
        }
        // Any other toggle type gets twelve fixed month initials, with index 0 meaning January, to
        // line up with yearly entries sorted by month.
        labels.addAll(Arrays.asList("J", "F", "M", "A", "M", "J", "J", "A", "S", "O", "N", "D"));
        return labels;
    }

    public static void setCustomYAxisLeftLabel(YAxis yAxisLeft, String unit) {
        // The value goes through NumberUtils.removeTrailingZeros and the unit is appended with no
        // separator.
        yAxisLeft.setValueFormatter((value, axis) -> NumberUtils.removeTrailingZeros(value) + unit);
    }

    public static void setAxisMaximum(YAxis yAxisLeft, float axisMax) {
        yAxisLeft.setAxisMaximum(axisMax);
    }

    public static void setAxisMinimum(YAxis yAxisLeft, float axisMin) {
        yAxisLeft.setAxisMinimum(axisMin);
    }
}
