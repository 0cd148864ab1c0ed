package com.welvetia.ifasting.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.welvetia.ifasting.utils.datetimepicker.extension.ExtensionKt;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Utils {

    private Utils() {

    }

    /**
     * The text with every occurrence of each part set in sizeDp, e.g. the unit letters of
     * "1d 5h" made smaller than the digits.
     */
    public static SpannableString createSpannableString(CharSequence text, String[] parts, int sizeDp) {
        SpannableString spannableString = new SpannableString(text);
        String string = text.toString();
        for (String part : parts) {
            if (part.isEmpty()) {
                continue;
            }
            int index = string.indexOf(part);
            while (index >= 0) {
                spannableString.setSpan(new AbsoluteSizeSpan(sizeDp, true),
                        index, index + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = string.indexOf(part, index + part.length());
            }
        }
        return spannableString;
    }

    /**
     * The value followed by the suffix, the suffix set in sizeDp: 3 and "x" give "3x".
     */
    public static SpannableString createSpannableString(Number value, String suffix, int sizeDp) {
        String text = String.valueOf(value);
        SpannableString spannableString = new SpannableString(text + suffix);
        spannableString.setSpan(new AbsoluteSizeSpan(sizeDp, true),
                text.length(), text.length() + suffix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * A copy ordered by value, largest first; ties keep no particular order.
     */
    public static <K, V extends Comparable<? super V>> Map<K, V> sortMapByValueDesc(Map<K, V> map) {
        List<Map.Entry<K, V>> entries = new ArrayList<>(map.entrySet());
        entries.sort(Map.Entry.comparingByValue(Collections.reverseOrder()));
        return toLinkedMap(entries);
    }

    /**
     * A copy ordered by value, smallest first.
     */
    public static <K, V extends Comparable<? super V>> Map<K, V> sortMapByValueAsc(Map<K, V> map) {
        List<Map.Entry<K, V>> entries = new ArrayList<>(map.entrySet());
        entries.sort(Map.Entry.comparingByValue());
        return toLinkedMap(entries);
    }

    private static <K, V> Map<K, V> toLinkedMap(List<Map.Entry<K, V>> entries) {
        Map<K, V> sorted = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : entries) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        return sorted;
    }

    /**
     * True when value lies in start..end, both included. A start after the end is a range that
     * wraps past the top, e.g. 22:00 to 06:00 in seconds of the day.
     */
    public static boolean isBetween(int value, int start, int end) {
        if (start <= end) {
            return value >= start && value <= end;
        }
        return value >= start || value <= end;
    }

    /**
     * "HH:mm, d MMM" on a 24-hour device, "hh:mm a, d MMM" otherwise.
     */
    public static String formatDateAndTimeToHourMin(Context context, LocalDateTime localDateTime) {
        return ExtensionKt.formatDateAndTimeToHourMin(localDateTime, context).toString();
    }
}
