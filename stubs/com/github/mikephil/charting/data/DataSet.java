// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API): the entries of one series with their colour and value text settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;
import java.util.List;

public abstract class DataSet<E extends Entry> implements IDataSet<E> {
    private final List<E> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    /**
     * The default text drops a trailing zero and has no digit grouping, so 1234.0 shows as 1234.
     * The library's default value formatter keeps one decimal and groups digits, giving 1,234.0.
     */
    private IValueFormatter valueFormatter = (value, entry, dataSetIndex, viewPortHandler) -> new DecimalFormat("0.#").format(value);
    private int valueTextColor = Color.BLACK;
    private boolean drawValues = true;

    protected DataSet(List<E> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    @Override
    public List<E> getEntries() {
        return entries;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /**
     * A null formatter is stored here and later returned by getValueFormatter. The library ignores
     * a null formatter.
     */
    public void setValueFormatter(IValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }
}
