// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x API): the chart with x and y
// axes. onDraw scales the data to the view and draws axes, labels (through the formatters), limit
// lines, bars, lines and the marker; a tap selects the nearest entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    /** Bar width in x units; entries sit one x unit apart. */
    protected static final float BAR_WIDTH = 0.85f;
    private static final int HIGHLIGHT_COLOR = Color.rgb(255, 187, 115);

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground = false;
    private boolean drawBorders = false;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Scale of the last draw, used to map taps back to entries.
    private float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    /** With dragging on, moving a finger over the chart moves the selection along. */
    public void setDragEnabled(boolean enabled) {
        // In MPAndroidChart this flag pans a zoomed chart, and highlighting per drag has a flag of
        // its own; this stub has no panning, so the flag only governs the moving selection.
        this.dragEnabled = enabled;
    }

    /** This chart never zooms; the flags are kept for the callers. */
    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        // MPAndroidChart zooms both axes together when pinch zoom is on; here the flag is stored
        // and never read.
        this.pinchZoom = enabled;
    }

    /** Drops the current selection. */
    public void resetTracking() {
        highlightedEntry = null;
        highlight = null;
    }

    /** Room added at each end of the x range, in x units. */
    protected float getXPadding() {
        return 0f;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private boolean hasData() {
        return data != null && !data.isEmpty();
    }

    private int visibleCount(IDataSet<? extends Entry> set) {
        return (int) Math.ceil(set.getEntries().size() * phaseX);
    }

    private float toPixelX(float x) {
        RectF r = viewPortHandler.getContentRect();
        return r.left + (x - xMin) / (xMax - xMin) * r.width();
    }

    private float toPixelY(float y) {
        RectF r = viewPortHandler.getContentRect();
        return r.bottom - (y - yMin) / (yMax - yMin) * r.height();
    }

    private void computeRange() {
        float padding = getXPadding();
        xMin = data.getXMin() - padding;
        xMax = data.getXMax() + padding;
        if (xMax - xMin <= 0f) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float dataMin = data.getYMin();
        float dataMax = data.getYMax();
        // Only the left axis's minimum and maximum set the y scale, and the right axis is drawn
        // against that same scale; MPAndroidChart scales each side from its own settings and the
        // data sets that depend on it.
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : Math.min(0f, dataMin);
        yMax = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : dataMax + (dataMax - yMin) * 0.1f;
        if (yMax <= yMin) yMax = yMin + 1f;
    }

    private List<Float> yAxisValues() {
        float raw = (yMax - yMin) / 5f;
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        float step;
        if (raw / magnitude <= 1f) step = magnitude;
        else if (raw / magnitude <= 2f) step = 2 * magnitude;
        else if (raw / magnitude <= 5f) step = 5 * magnitude;
        else step = 10 * magnitude;
        if (axisLeft.isGranularityEnabled()) step = Math.max(step, axisLeft.getGranularity());
        List<Float> values = new ArrayList<>();
        for (float v = (float) Math.ceil(yMin / step) * step; v <= yMax + step * 1e-3f; v += step) values.add(v);
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = dp(10f);
        textPaint.setTextSize(textSize);
        if (!hasData()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        computeRange();

        List<Float> yValues = yAxisValues();
        List<String> yLabels = new ArrayList<>();
        float yLabelWidth = 0f;
        IAxisValueFormatter yFormatter = axisLeft.getValueFormatter();
        for (float v : yValues) {
            String label = yFormatter.getFormattedValue(v, axisLeft);
            yLabels.add(label);
            yLabelWidth = Math.max(yLabelWidth, textPaint.measureText(label));
        }
        List<IDataSet<? extends Entry>> labelled = new ArrayList<>();
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) labelled.add(set);
        }
        boolean xTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP
                || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE
                || xAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        boolean xBottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP
                && xAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        float xLabelHeight = textSize + dp(4f);
        boolean showLegend = legend.isEnabled() && !labelled.isEmpty();

        RectF content = viewPortHandler.getContentRect();
        content.set(dp(8f), dp(8f) + textSize, getWidth() - dp(8f), getHeight() - dp(8f));
        if (axisLeft.isEnabled()) content.left += yLabelWidth + dp(6f);
        if (axisRight.isEnabled()) content.right -= yLabelWidth + dp(6f);
        if (xAxis.isEnabled() && xTop) content.top += xLabelHeight;
        if (xAxis.isEnabled() && xBottom) content.bottom -= xLabelHeight;
        if (showLegend) content.bottom -= xLabelHeight;
        if (content.width() <= 0 || content.height() <= 0) return;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxes(canvas, yValues, yLabels);
        drawXAxis(canvas, xTop, xBottom);

        canvas.save();
        canvas.clipRect(content.left, content.top - textSize - dp(4f), content.right, content.bottom);
        List<? extends IDataSet<? extends Entry>> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            if (sets.get(i) instanceof IBarDataSet) drawBars(canvas, (IBarDataSet) sets.get(i), i);
        }
        for (int i = 0; i < sets.size(); i++) {
            if (sets.get(i) instanceof ILineDataSet) drawLine(canvas, (ILineDataSet) sets.get(i), i);
        }
        canvas.restore();

        drawLimitLines(canvas, axisLeft);
        drawLimitLines(canvas, axisRight);

        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1f));
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        if (showLegend) drawLegend(canvas, labelled);

        if (drawMarkers && marker != null && highlightedEntry != null) {
            marker.refreshContent(highlightedEntry, highlight);
            marker.draw(canvas, toPixelX(highlightedEntry.getX()), toPixelY(highlightedEntry.getY() * phaseY));
        }
    }

    private void drawYAxes(Canvas canvas, List<Float> values, List<String> labels) {
        RectF content = viewPortHandler.getContentRect();
        float offset = textPaint.getTextSize() / 3f;
        YAxis[] axes = {axisLeft, axisRight};
        for (YAxis axis : axes) {
            if (!axis.isEnabled()) continue;
            boolean left = axis == axisLeft;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1f));
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.GRAY);
                for (float v : values) canvas.drawLine(content.left, toPixelY(v), content.right, toPixelY(v), paint);
            }
            if (axis.isDrawAxisLineEnabled()) {
                paint.setColor(Color.GRAY);
                float x = left ? content.left : content.right;
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            textPaint.setColor(axis.getTextColor());
            textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = left ? content.left - dp(6f) : content.right + dp(6f);
            for (int i = 0; i < values.size(); i++) {
                String label = axis == axisLeft ? labels.get(i) : axis.getValueFormatter().getFormattedValue(values.get(i), axis);
                canvas.drawText(label, x, toPixelY(values.get(i)) + offset, textPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, boolean top, boolean bottom) {
        if (!xAxis.isEnabled()) return;
        RectF content = viewPortHandler.getContentRect();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(Color.GRAY);
        int step = xAxis.isGranularityEnabled() ? Math.max(1, Math.round(xAxis.getGranularity())) : 1;
        List<Integer> xs = new ArrayList<>();
        // MPAndroidChart spaces x labels from the axis's label count; here each step-th whole
        // number in the range is a candidate position.
        for (int x = (int) Math.ceil(xMin); x <= xMax; x += step) xs.add(x);
        if (xAxis.isDrawGridLinesEnabled()) {
            for (int x : xs) canvas.drawLine(toPixelX(x), content.top, toPixelX(x), content.bottom, paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            if (top) canvas.drawLine(content.left, content.top, content.right, content.top, paint);
            if (bottom) canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        IAxisValueFormatter formatter = xAxis.getValueFormatter();
        List<String> labels = new ArrayList<>();
        float widest = 0f;
        for (int x : xs) {
            String label = formatter.getFormattedValue(x, xAxis);
            labels.add(label);
            widest = Math.max(widest, textPaint.measureText(label));
        }
        // Labels that would overlap are thinned out to every n-th one.
        int every = Math.max(1, (int) Math.ceil(xs.size() * (widest + dp(4f)) / content.width()));
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xs.size(); i += every) {
            float px = toPixelX(xs.get(i));
            if (top) canvas.drawText(labels.get(i), px, content.top - dp(4f), textPaint);
            if (bottom) canvas.drawText(labels.get(i), px, content.bottom + dp(4f) + textPaint.getTextSize(), textPaint);
        }
    }

    /**
     * The selected bar is drawn like the others; MPAndroidChart repaints a highlighted bar in the
     * set's highlight colour.
     */
    private void drawBars(Canvas canvas, IBarDataSet set, int dataSetIndex) {
        float base = Math.max(yMin, Math.min(0f, yMax));
        int count = visibleCount(set);
        for (int k = 0; k < count; k++) {
            Entry e = set.getEntries().get(k);
            float y = e.getY() * phaseY;
            float left = toPixelX(e.getX() - BAR_WIDTH / 2f);
            float right = toPixelX(e.getX() + BAR_WIDTH / 2f);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            canvas.drawRect(left, Math.min(toPixelY(y), toPixelY(base)), right, Math.max(toPixelY(y), toPixelY(base)), paint);
            if (set.isDrawValuesEnabled()) {
                // A negative bar's value lands just above the base line here, while MPAndroidChart
                // places it past the bar's lower end.
                drawValue(canvas, set, e, dataSetIndex, (left + right) / 2f, toPixelY(Math.max(y, base)) - dp(3f));
            }
        }
    }

    private void drawLine(Canvas canvas, ILineDataSet set, int dataSetIndex) {
        int count = visibleCount(set);
        Path path = new Path();
        for (int k = 0; k < count; k++) {
            Entry e = set.getEntries().get(k);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY() * phaseY);
            if (k == 0) path.moveTo(px, py);
            else path.lineTo(px, py);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        // The set's own highlight colour and line width are not read; MPAndroidChart draws these
        // crosshair lines with them.
        if (set.isHighlightIndicatorsEnabled() && highlightedEntry != null && set.getEntries().contains(highlightedEntry)) {
            RectF content = viewPortHandler.getContentRect();
            paint.setStrokeWidth(dp(1f));
            paint.setColor(HIGHLIGHT_COLOR);
            float px = toPixelX(highlightedEntry.getX());
            float py = toPixelY(highlightedEntry.getY() * phaseY);
            canvas.drawLine(px, content.top, px, content.bottom, paint);
            canvas.drawLine(content.left, py, content.right, py, paint);
        }
        float radius = dp(set.getCircleRadius());
        for (int k = 0; k < count; k++) {
            Entry e = set.getEntries().get(k);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY() * phaseY);
            if (radius > 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, radius, paint);
                paint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(px, py, radius / 2f, paint);
            }
            if (set.isDrawValuesEnabled()) drawValue(canvas, set, e, dataSetIndex, px, py - radius - dp(3f));
        }
    }

    /**
     * Called for every visible entry of a set with values on; MPAndroidChart stops drawing values
     * once the data has more entries than the chart's maximum visible count.
     */
    private void drawValue(Canvas canvas, IDataSet<? extends Entry> set, Entry e, int dataSetIndex, float x, float y) {
        String text = set.getValueFormatter().getFormattedValue(e.getY(), e, dataSetIndex, viewPortHandler);
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, textPaint);
    }

    private void drawLimitLines(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) return;
        RectF content = viewPortHandler.getContentRect();
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) continue;
            float py = toPixelY(line.getLimit());
            if (py < content.top || py > content.bottom) continue;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(line.getLineWidth()));
            paint.setColor(line.getLineColor());
            float[] dash = line.getDash();
            paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(dash[2])));
            Path path = new Path();
            path.moveTo(content.left, py);
            path.lineTo(content.right, py);
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
            if (line.getLabel() == null || line.getLabel().isEmpty()) continue;
            textPaint.setTextSize(dp(line.getTextSize()));
            textPaint.setColor(line.getTextColor());
            LimitLine.LimitLabelPosition position = line.getLabelPosition();
            boolean right = position == LimitLine.LimitLabelPosition.RIGHT_TOP || position == LimitLine.LimitLabelPosition.RIGHT_BOTTOM;
            boolean above = position == LimitLine.LimitLabelPosition.RIGHT_TOP || position == LimitLine.LimitLabelPosition.LEFT_TOP;
            textPaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = right ? content.right - dp(4f) : content.left + dp(4f);
            float y = above ? py - dp(4f) - dp(line.getLineWidth()) : py + dp(4f) + textPaint.getTextSize();
            canvas.drawText(line.getLabel(), x, y, textPaint);
            textPaint.setTextSize(dp(10f));
        }
    }

    private void drawLegend(Canvas canvas, List<IDataSet<? extends Entry>> sets) {
        float size = textPaint.getTextSize();
        float x = dp(8f);
        float y = getHeight() - dp(8f);
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        for (IDataSet<? extends Entry> set : sets) {
            paint.setColor(set.getColor());
            canvas.drawRect(x, y - size, x + size, y, paint);
            x += size + dp(4f);
            canvas.drawText(set.getLabel(), x, y, textPaint);
            x += textPaint.measureText(set.getLabel()) + dp(12f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasData()) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled) {
                    Entry nearest = nearestEntry(event.getX(), event.getY());
                    if (nearest != null && nearest != highlightedEntry) selectEntry(nearest);
                }
                return true;
            case MotionEvent.ACTION_UP:
                Entry nearest = nearestEntry(event.getX(), event.getY());
                // A tap always selects the nearest visible entry, however far away or already
                // selected; MPAndroidChart clears the selection when the tap hits the selected
                // entry again or nothing within its highlight distance, so here onNothingSelected
                // runs only when no entry can be found.
                if (nearest != null) {
                    selectEntry(nearest);
                } else {
                    resetTracking();
                    if (selectionListener != null) selectionListener.onNothingSelected();
                    invalidate();
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The entry closest in x to the touch, and of those the closest in y. */
    private Entry nearestEntry(float touchX, float touchY) {
        if (viewPortHandler.getContentRect().width() <= 0) return null;
        Entry best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            int count = visibleCount(set);
            for (int k = 0; k < count; k++) {
                Entry e = set.getEntries().get(k);
                float dx = Math.abs(toPixelX(e.getX()) - touchX);
                float dy = Math.abs(toPixelY(e.getY() * phaseY) - touchY);
                if (dx < bestDx - 0.5f || (Math.abs(dx - bestDx) <= 0.5f && dy < bestDy)) {
                    best = e;
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        return best;
    }

    private void selectEntry(Entry entry) {
        int dataSetIndex = 0;
        List<? extends IDataSet<? extends Entry>> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            if (sets.get(i).getEntries().contains(entry)) dataSetIndex = i;
        }
        highlightedEntry = entry;
        highlight = new Highlight(entry.getX(), entry.getY(), dataSetIndex);
        if (selectionListener != null) selectionListener.onValueSelected(entry, highlight);
        invalidate();
    }
}
