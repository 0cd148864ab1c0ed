// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API): the data sets a chart draws, with their x and y extremes.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<S extends IDataSet<? extends Entry>> {

    public abstract List<S> getDataSets();

    public boolean isEmpty() {
        for (S set : getDataSets()) {
            if (!set.getEntries().isEmpty()) return false;
        }
        return true;
    }

    public List<Entry> getAllEntries() {
        List<Entry> all = new ArrayList<>();
        for (S set : getDataSets()) all.addAll(set.getEntries());
        return all;
    }

    /**
     * The extremes are recomputed by scanning every entry on each call, so later changes to the
     * entry lists show up at once. The library caches these values when the data is built and
     * needs a notify call to update them.
     */
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (Entry e : getAllEntries()) min = Math.min(min, e.getX());
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (Entry e : getAllEntries()) max = Math.max(max, e.getX());
        return max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (Entry e : getAllEntries()) min = Math.min(min, e.getY());
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (Entry e : getAllEntries()) max = Math.max(max, e.getY());
        return max;
    }
}
