package com.welvetia.ifasting.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class DrawableUtils {

    private DrawableUtils() {

    }

    /**
     * The drawable resource of that name in the app, e.g. "ic_coffee_straw_cup_60".
     */
    public static Drawable getDrawableByName(String name, Context context) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return ContextCompat.getDrawable(context, id);
    }
}
