/*
 * Four statistics periods, each with a display label that convertStringToEnum matches back to the
 * constant.
 */
package com.welvetia.ifasting.data.enums;

public enum StatsVariation {
    MONTHLY("Monthly"),
    YEARLY("Yearly"),
    WEEKLY("Weekly"),
    CUSTOM("Custom");

    public String variation;

    StatsVariation(String variation) {
        this.variation = variation;
    }

    /**
     * The match on the label is exact and case-sensitive, so "monthly" or null return null.
     * Calling equals on the constant keeps a null argument from throwing.
     */
    public static StatsVariation convertStringToEnum(String string) {
        if (MONTHLY.variation.equals(string)) {
            return MONTHLY;
        } else if (YEARLY.variation.equals(string)) {
            return YEARLY;
        } else if (WEEKLY.variation.equals(string)) {
            return WEEKLY;
        } else if (CUSTOM.variation.equals(string)) {
            return CUSTOM;
        }
        return null;
    }
}
