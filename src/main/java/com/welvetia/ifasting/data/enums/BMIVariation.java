/*
 * Maps a body mass index value to one of four bands, each with a label string resource and a hex
 * display color.
 */
package com.welvetia.ifasting.data.enums;

import com.welvetia.ifasting.R;

public enum BMIVariation {
    UNDER_WEIGHT(R.string.underweight, "#b2a1c7"),
    NORMAL(R.string.normal, "#92d050"),
    OVER_WEIGHT(R.string.overweight, "#ff6600"),
    OBESE(R.string.obese, "#ff0000");

    public final int variationResId;
    public final String color;

    BMIVariation(int variationResId, String color) {
        this.variationResId = variationResId;
        this.color = color;
    }

    /**
     * Lower bounds are inclusive: 24.9 is NORMAL and 25.0 is OVER_WEIGHT. NaN fails every
     * comparison and falls through to OBESE.
     */
    public static BMIVariation determineBMIVariation(float bmi) {
        if ( bmi< 18.5) {
            return UNDER_WEIGHT;
        } else if (bmi < 25.0) {
            return NORMAL;
        } else if (bmi < 30.0) {
            return OVER_WEIGHT;
        } else {
            return OBESE;
        }
    }

}
