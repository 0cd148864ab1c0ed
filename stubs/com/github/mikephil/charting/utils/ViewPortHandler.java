// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API): the chart's drawing area, in pixels.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }
}
