/*
 * Static number helpers: rounding and truncating decimals, turning floats and doubles into strings
 * without trailing zeros, formatting a millisecond span as days, hours and minutes, and computing
 * percentages.
 */
package com.welvetia.ifasting.utils;

import java.math.BigDecimal;

import timber.log.Timber;

public class NumberUtils {

    private NumberUtils() {

    }

    /**
     * Builds the BigDecimal from the float's string form, not its binary value, so 2.45f at scale
     * 1 rounds half-up from 2.45 to 2.5.
     */
    public static float round(float value, int scale) {
        BigDecimal bigDecimal = new BigDecimal(Float.toString(value));
        bigDecimal = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.floatValue();
    }

    public static String removeTrailingZeros(float input) {
        try {
            // The regex strips an optional dot plus trailing zeros at the end, so 5.0f gives 5
            // while 2.5f stays 2.5.
            return Float.toString(input).replaceAll("\\.?0*$", "");
        }
        catch (Exception e) {
            Timber.e(e);
            return Float.valueOf(round(input, 1)).toString();
        }
    }

    /**
     * Seconds are dropped and zero parts omitted: 90,061,000 ms is 1 day, 1 hour and 1 minute,
     * giving 1d 1h 1m, while anything under a minute gives an empty string.
     */
    public static String convertToDaysHoursMinutes(long milliseconds) {

        long days = milliseconds / (1000 * 60 * 60 * 24);
        long hours = (milliseconds % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (milliseconds % (1000 * 60 * 60)) / (1000 * 60);

        StringBuilder builder = new StringBuilder();
        if (days != 0)
        {
            builder.append(days);
            builder.append("d ");
        }

        if (hours != 0)
        {
            builder.append(hours);
            builder.append("h ");
        }

        if (minutes != 0)
        {
            builder.append(minutes);
            builder.append("m");
        }
        return builder.toString();
    }

    public static String removeTrailingZeros(double input, boolean truncate, int decimal) {
        if (truncate) {
            input = truncate(input, decimal).doubleValue();
        }
        try {
            return Double.toString(input).replaceAll("\\.?0*$", "");
        }
        catch (Exception e) {
            Timber.e(e);
            return new BigDecimal(input).stripTrailingZeros().toString();
        }
    }

    /**
     * Cuts digits toward zero by flooring positives and ceiling-rounding the rest, so 2.789 at 2
     * places gives 2.78 and -2.789 gives -2.78.
     */
    public static BigDecimal truncate(double d, int decimal) {
        if (d > 0) {
            return new BigDecimal(String.valueOf(d)).setScale(decimal, BigDecimal.ROUND_FLOOR);
        }
        else {
            return new BigDecimal(String.valueOf(d)).setScale(decimal, BigDecimal.ROUND_CEILING);
        }
    }

    public static double computeAccumulatedPercentage(double inputValue, double outputValue) {
        return (inputValue / outputValue) * 100;
    }

    public static double computeAccumulatedPercentage(double inputValue, long outputValue) {
        return (inputValue / outputValue) * 100;
    }

    /**
     * The cast forces float division, so 1 of 4 gives 25.0 instead of 0; a zero outputValue yields
     * infinity or NaN rather than an exception.
     */
    public static float computeAccumulatedPercentage(int inputValue, int outputValue) {
        return ((float) inputValue / outputValue) * 100;
    }

    public static float computeAccumulatedPercentage(int inputValue, long outputValue) {
        return ((float) inputValue / outputValue) * 100;
    }

    /**
     * Gives the share of outputValue not covered by availableValue, e.g. 30 of 120 leaves 75; the
     * subtraction runs in integer arithmetic before the cast.
     */
    public static float computeRemainingPercentage(int availableValue, int outputValue) {
        return (outputValue - availableValue) / ((float) outputValue) * 100;
    }

    public static float computeRemainingPercentage(long availableValue, long outputValue) {
        return (outputValue - availableValue) / ((float) outputValue) * 100;
    }


    /**
     * Whole values leave no remainder, so 3.0 gives true and 3.5 false.
     */
    public static boolean isDoubleNumberWhole(double d) {
        return d % 1 == 0;
    }
}
