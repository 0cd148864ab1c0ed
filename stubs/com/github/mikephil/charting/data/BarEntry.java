// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API): one bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
