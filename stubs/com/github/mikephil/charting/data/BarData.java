// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API): the bar data sets of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Arrays;
import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private final List<IBarDataSet> dataSets;

    public BarData(IBarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    @Override
    public List<IBarDataSet> getDataSets() {
        return dataSets;
    }
}
