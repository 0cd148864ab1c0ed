// Stand-in for WheelPicker (com.aigestudio.wheelpicker): a vertical wheel that shows a list of
// items around the selected one; dragging turns the wheel, one item per item height.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Object> data = new ArrayList<>();
    private int selectedPosition = 0;
    private boolean cyclic = false;
    private int visibleItemCount = 7;
    private boolean curved = false;
    private boolean atmospheric = false;
    private int itemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private Typeface typeface = Typeface.DEFAULT;
    private float dragOffset = 0f;
    private float lastTouchY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, getResources().getDisplayMetrics()));
    }

    public void setData(List<?> data) {
        this.data.clear();
        this.data.addAll(data);
        selectedPosition = Math.max(0, Math.min(selectedPosition, this.data.size() - 1));
        requestLayout();
        invalidate();
    }

    public void setSelectedItemPosition(int position) {
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        dragOffset = 0f;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getVisibleItemCount() {
        return visibleItemCount;
    }

    public void setVisibleItemCount(int count) {
        this.visibleItemCount = count;
        requestLayout();
        invalidate();
    }

    public boolean isCurved() {
        return curved;
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public boolean isAtmospheric() {
        return atmospheric;
    }

    public void setAtmospheric(boolean atmospheric) {
        this.atmospheric = atmospheric;
        invalidate();
    }

    public int getItemTextColor() {
        return itemTextColor;
    }

    public void setItemTextColor(int color) {
        this.itemTextColor = color;
        invalidate();
    }

    public int getSelectedItemTextColor() {
        return selectedItemTextColor;
    }

    public void setSelectedItemTextColor(int color) {
        this.selectedItemTextColor = color;
        invalidate();
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        paint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    private float itemHeight() {
        return paint.getTextSize() * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0f;
        for (Object item : data) widest = Math.max(widest, paint.measureText(String.valueOf(item)));
        int width = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) return;
        float itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float halfHeight = itemHeight * visibleItemCount / 2f;
        float baseSize = paint.getTextSize();
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selectedPosition + i;
            if (cyclic) index = Math.floorMod(index, data.size());
            else if (index < 0 || index >= data.size()) continue;
            float distance = i * itemHeight + dragOffset;
            if (Math.abs(distance) > halfHeight) continue;
            float y = centerY + distance;
            float scale = 1f;
            if (curved) {
                // Items lie on a drum: spacing and size shrink towards the top and bottom edges.
                double angle = distance / halfHeight * Math.PI / 2;
                y = centerY + (float) Math.sin(angle) * halfHeight;
                scale = (float) Math.max(0.3, Math.cos(angle));
            }
            paint.setTextSize(baseSize * scale);
            paint.setColor(i == 0 ? selectedItemTextColor : itemTextColor);
            if (atmospheric) paint.setAlpha((int) (255 * Math.max(0f, 1f - Math.abs(distance) / halfHeight)));
            canvas.drawText(String.valueOf(data.get(index)), centerX, y - (paint.descent() + paint.ascent()) / 2f, paint);
        }
        paint.setTextSize(baseSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return super.onTouchEvent(event);
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // Dragging down brings earlier items to the middle.
                while (dragOffset > itemHeight / 2f && (cyclic || selectedPosition > 0)) {
                    selectedPosition = cyclic ? Math.floorMod(selectedPosition - 1, data.size()) : selectedPosition - 1;
                    dragOffset -= itemHeight;
                }
                while (dragOffset < -itemHeight / 2f && (cyclic || selectedPosition < data.size() - 1)) {
                    selectedPosition = cyclic ? Math.floorMod(selectedPosition + 1, data.size()) : selectedPosition + 1;
                    dragOffset += itemHeight;
                }
                dragOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, dragOffset));
                invalidate();
                return true;
            // Lifting the finger drops the leftover offset at once and keeps whatever item is then
            // in the middle, with no selection listener told; the library's wheel instead flings,
            // scrolls to settle on an item and reports the selection.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0f;
                performClick();
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
