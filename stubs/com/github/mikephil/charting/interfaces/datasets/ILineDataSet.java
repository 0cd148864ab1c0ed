// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API): a data set drawn as a line with circles.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
    float getLineWidth();

    float getCircleRadius();

    int getCircleColor();

    int getCircleHoleColor();

    boolean isHighlightIndicatorsEnabled();
}
