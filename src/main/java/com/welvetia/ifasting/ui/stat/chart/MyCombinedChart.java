package com.welvetia.ifasting.ui.stat.chart;

import android.content.Context;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.utils.ColorUtil;

/**
 * Set-up for the CombinedChart that shows fasting as bars and weight as a line. The data comes
 * from MyBarChart and MyLineChart, so it is styled the same way.
 */
public class MyCombinedChart extends ChartConfig {
    private MyCombinedChart() {
    }

    public static void initCombinedChart(CombinedChart combinedChart, Context context) {
        combinedChart.setDrawGridBackground(false);
        combinedChart.getDescription().setEnabled(false);
        combinedChart.setDrawBorders(false);

        combinedChart.getAxisRight().setEnabled(false);
        combinedChart.getAxisRight().setDrawAxisLine(false);
        combinedChart.getAxisRight().setDrawGridLines(false);

        combinedChart.getAxisLeft().setGranularity(1f);
        combinedChart.getAxisLeft().setGranularityEnabled(true);
        combinedChart.getAxisLeft().setTextColor(ColorUtil.getColorBaseOnTheme(context, R.attr.cardViewSubFooterTextColor));

        combinedChart.getXAxis().setDrawAxisLine(false);
        combinedChart.getXAxis().setDrawGridLines(false);
        combinedChart.getXAxis().setEnabled(true);
        combinedChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        combinedChart.getXAxis().setTextColor(ColorUtil.getColorBaseOnTheme(context, R.attr.cardViewSubFooterTextColor));
        combinedChart.setTouchEnabled(true);
        combinedChart.setDragEnabled(true);
        // Zoom stays off so the bars and the line keep lined up with the fixed index labels.
        combinedChart.setScaleEnabled(false);
        combinedChart.setPinchZoom(false);
        combinedChart.setDrawMarkers(false);
        combinedChart.getLegend().setEnabled(false);
    }
}
