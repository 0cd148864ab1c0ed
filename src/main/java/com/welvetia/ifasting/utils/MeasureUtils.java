package com.welvetia.ifasting.utils;

import android.content.Context;

import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.VolumeUnit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Volume conversions and the allowed intake ranges. The ranges are the ones the app shows: the
 * string resources hold them as "MIN-MAX", e.g. "1000-5000".
 */
public final class MeasureUtils {

    private static final double MILLILITERS_PER_FLUID_OUNCE = 29.5735;
    private static final Pattern NUMBER = Pattern.compile("\\d+");

    private MeasureUtils() {

    }

    /**
     * Truncates, as the cup table does: 50 ml gives 1 fl oz, 500 ml gives 16.
     */
    public static int convertMilliliterToFluidOnce(int milliliter) {
        return (int) (milliliter / MILLILITERS_PER_FLUID_OUNCE);
    }

    /**
     * Truncates: 1 fl oz gives 29 ml, 16 fl oz gives 473.
     */
    public static int convertFluidOunceToMilliliter(int fluidOunce) {
        return (int) (fluidOunce * MILLILITERS_PER_FLUID_OUNCE);
    }

    /**
     * Whether a daily goal lies in the recommended range of its unit, both ends included.
     */
    public static boolean isBetweenRecommendedIntake(Context context, int quantity, VolumeUnit volumeUnit) {
        return isInRange(context, quantity, volumeUnit == VolumeUnit.MILLILITER
                ? R.string.str_ml_intake_recommended
                : R.string.str_fl_oz_intake_recommended);
    }

    /**
     * Whether a custom cup size lies in the allowed range of its unit, both ends included.
     */
    public static boolean isBetweenCustomTargetIntake(Context context, int volume, VolumeUnit volumeUnit) {
        return isInRange(context, volume, volumeUnit == VolumeUnit.MILLILITER
                ? R.string.str_ml_intake_custom_target
                : R.string.str_fl_oz_intake_custom_target);
    }

    /**
     * The first two numbers in the string are the minimum and the maximum.
     */
    private static boolean isInRange(Context context, int value, int range) {
        Matcher matcher = NUMBER.matcher(context.getString(range));
        matcher.find();
        int min = Integer.parseInt(matcher.group());
        matcher.find();
        int max = Integer.parseInt(matcher.group());
        return value >= min && value <= max;
    }
}
