package com.welvetia.ifasting.utils;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public final class ColorUtil {

    private ColorUtil() {

    }

    /**
     * The colour the context's theme gives the attribute, whether the theme holds a colour or a
     * colour resource.
     */
    public static int getColorBaseOnTheme(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColor(context, typedValue.resourceId);
        }
        return typedValue.data;
    }

    /**
     * "#RRGGBB" of the colour, alpha dropped.
     */
    public static String getColorHexString(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
