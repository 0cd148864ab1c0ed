/*
 * Five fasting plan kinds, from BEGINNER to PRESETS, with no extra data.
 */
package com.welvetia.ifasting.data.enums;

public enum FastingTimeVariation {
    BEGINNER,
    EXPERT,
    WARRIOR,
    CUSTOM,
    PRESETS
}
