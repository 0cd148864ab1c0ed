/*
 * Two weight classes, HEAVY and LIGHT, with no extra data.
 */
package com.welvetia.ifasting.data.enums;

public enum WeightClassification {
    HEAVY,
    LIGHT
}
