/*
 * Looks up banner ad unit IDs from string resources: one for the main screen and one from the
 * overview resource for the streak banner.
 */
package com.welvetia.ifasting.utils;

import android.content.Context;

import com.welvetia.ifasting.R;

public final class UnitUtils {
    private UnitUtils(){}

    public static String getMainAdUnitID(Context context){
        return context.getString(R.string.banner_prod_main);
    }

    public static String getStreakAdUnitID(Context context){
        return context.getString(R.string.banner_prod_overview);
    }
}
