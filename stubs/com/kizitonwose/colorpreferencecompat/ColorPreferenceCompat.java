// Stand-in for ColorPreferenceCompat (com.kizitonwose.colorpreferencecompat): a preference that
// stores an int colour. A click opens a dialog of colour swatches; the picked colour goes to the
// change listener as an Integer and, if accepted, is persisted.
package com.kizitonwose.colorpreferencecompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.GridLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.mikhaellopez.circleview.CircleView;

public class ColorPreferenceCompat extends Preference {
    private static final int[] COLOR_CHOICES = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5, 0xFF2196F3,
            0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFF8BC34A, 0xFFCDDC39,
            0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722, 0xFF795548, 0xFF607D8B
    };

    public ColorPreferenceCompat(Context context) {
        super(context);
    }

    public ColorPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorPreferenceCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Offers the colour to the change listener and keeps it if the listener accepts it. */
    private void pickColor(int color) {
        if (callChangeListener(color)) {
            persistInt(color);
            notifyChanged();
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getColor(index, Color.BLACK);
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        // Called with the XML default only when nothing is stored yet.
        if (defaultValue != null) persistInt((Integer) defaultValue);
    }

    @Override
    protected void onClick() {
        Context context = getContext();
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        int margin = size / 6;
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(6);
        grid.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(getTitle())
                .setView(grid)
                .create();
        for (int color : COLOR_CHOICES) {
            CircleView swatch = new CircleView(context);
            swatch.setCircleColor(color);
            swatch.setOnClickListener(v -> {
                pickColor(color);
                dialog.dismiss();
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            grid.addView(swatch, params);
        }
        dialog.show();
    }
}
