// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API): a bar chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pads the x range by half a bar so the first and last bars are drawn whole. */
    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
        invalidate();
    }

    @Override
    protected float getXPadding() {
        return fitBars ? BAR_WIDTH / 2f : 0f;
    }
}
