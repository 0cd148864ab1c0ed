// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API): the line data sets of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    @Override
    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }
}
