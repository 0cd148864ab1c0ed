// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API): the common chart view.
// It keeps the data, the axis and marker settings, the selected entry and the animation phase.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Holds the chart's components, data, selection and two animation phases, but has no layout, touch
 * or drawing code. Its setData only stores the data, clears the selection and invalidates, whereas
 * the library's setData also computes the data's extremes and refreshes the chart.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected final Description description = new Description();
    protected final XAxis xAxis = new XAxis();
    protected final Legend legend = new Legend();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected boolean touchEnabled = true;
    protected boolean drawMarkers = true;
    protected IMarker marker;
    protected OnChartValueSelectedListener selectionListener;
    protected T data;
    protected Entry highlightedEntry;
    protected Highlight highlight;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    private ValueAnimator animatorX;
    private ValueAnimator animatorY;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDrawMarkers(boolean enabled) {
        this.drawMarkers = enabled;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /** New data drops the old selection. */
    public void setData(T data) {
        this.data = data;
        this.highlightedEntry = null;
        this.highlight = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Grows the drawing from the left (x) and from the base line (y) over the given milliseconds. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        if (animatorX != null) animatorX.cancel();
        if (animatorY != null) animatorY.cancel();
        animatorX = ValueAnimator.ofFloat(0f, 1f);
        animatorX.setDuration(durationMillisX);
        animatorX.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animatorY = ValueAnimator.ofFloat(0f, 1f);
        animatorY.setDuration(durationMillisY);
        animatorY.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseX = 0f;
        phaseY = 0f;
        animatorX.start();
        animatorY.start();
    }
}
