// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API): what the charts read from a data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public interface IDataSet<E extends Entry> {
    List<E> getEntries();

    String getLabel();

    int getColor();

    IValueFormatter getValueFormatter();

    int getValueTextColor();

    boolean isDrawValuesEnabled();
}
