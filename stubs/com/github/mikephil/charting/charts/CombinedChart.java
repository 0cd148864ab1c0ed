// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API): bars and lines in one
// chart, bars drawn first.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class CombinedChart extends BarLineChartBase<CombinedData> {

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** With bars in the data, half a bar of room at each end keeps the end bars whole. */
    @Override
    protected float getXPadding() {
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            if (set instanceof IBarDataSet) return BAR_WIDTH / 2f;
        }
        return 0f;
    }
}
