// Stand-in for DecoView (com.hookedonplay.decoviewlib): a view that draws each visible series as
// an arc on one circular track, sized to its position in its range. Events run after their delay;
// a move slides the position over the event's duration.
package com.hookedonplay.decoviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

public class DecoView extends View {
    private final List<SeriesItem> series = new ArrayList<>();
    private final List<Runnable> pendingEvents = new ArrayList<>();
    private final List<ValueAnimator> animators = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int totalAngle = 360;
    private int rotateAngle = 0;

    public DecoView(Context context) {
        this(context, null);
    }

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** Removes every series and drops the events not yet run. */
    public void deleteAll() {
        for (Runnable r : pendingEvents) removeCallbacks(r);
        pendingEvents.clear();
        for (ValueAnimator a : animators) a.cancel();
        animators.clear();
        series.clear();
        invalidate();
    }

    /** Returns the new series' index, for DecoEvent.Builder.setIndex. */
    public int addSeries(SeriesItem item) {
        series.add(item);
        invalidate();
        return series.size() - 1;
    }

    public void addEvent(DecoEvent event) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                pendingEvents.remove(this);
                apply(event);
            }
        };
        pendingEvents.add(run);
        postDelayed(run, event.getDelay());
    }

    /**
     * totalAngle is the sweep of a full range in degrees; the gap left over is centred at
     * rotateAngle, measured clockwise from the top (180 puts the gap at the bottom).
     */
    public void configureAngles(int totalAngle, int rotateAngle) {
        this.totalAngle = totalAngle;
        this.rotateAngle = rotateAngle;
        invalidate();
    }

    private void apply(DecoEvent event) {
        List<SeriesItem> targets = new ArrayList<>();
        if (event.getIndex() < 0) targets.addAll(series);
        else if (event.getIndex() < series.size()) targets.add(series.get(event.getIndex()));
        for (SeriesItem item : targets) {
            switch (event.getEventType()) {
                case EVENT_SHOW:
                    if (event.isDisplay()) item.setVisible(true);
                    break;
                case EVENT_HIDE:
                    if (event.isDisplay()) item.setVisible(false);
                    break;
                case EVENT_MOVE:
                    item.setVisible(true);
                    ValueAnimator animator = ValueAnimator.ofFloat(item.getPosition(), event.getEndPosition());
                    animator.setDuration(event.getDuration());
                    animator.addUpdateListener(a -> {
                        item.setPosition((float) a.getAnimatedValue());
                        invalidate();
                    });
                    animators.add(animator);
                    animator.start();
                    break;
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float widest = 0f;
        for (SeriesItem item : series) widest = Math.max(widest, item.getLineWidth());
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        arcBounds.set(left + widest / 2f, top + widest / 2f, left + size - widest / 2f, top + size - widest / 2f);
        // Canvas angles start at 3 o'clock; the arc starts just after the gap.
        float startAngle = -90f + rotateAngle + (360f - totalAngle) / 2f;
        for (SeriesItem item : series) {
            if (!item.isVisible()) continue;
            float range = item.getMaxValue() - item.getMinValue();
            if (range <= 0) continue;
            float sweep = totalAngle * (item.getPosition() - item.getMinValue()) / range;
            if (sweep <= 0) continue;
            paint.setColor(item.getColor());
            paint.setStrokeWidth(item.getLineWidth());
            paint.setStrokeCap(item.isCapRounded() ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            canvas.drawArc(arcBounds, startAngle, sweep, false, paint);
        }
    }
}
