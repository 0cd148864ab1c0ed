/*
 * Two weight slots, CURRENT and PREVIOUS, with no extra data.
 */
package com.welvetia.ifasting.data.enums;

public enum WeightVariation {
    CURRENT,
    PREVIOUS
}
