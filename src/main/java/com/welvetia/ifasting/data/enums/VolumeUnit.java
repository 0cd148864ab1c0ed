/*
 * Two volume units, each with a short symbol exposed by a Lombok getter.
 */
package com.welvetia.ifasting.data.enums;

import lombok.Getter;

public enum VolumeUnit {
    MILLILITER("ml"),
    FLUID_OUNCE("oz");

    @Getter
    public String symbol;

    VolumeUnit(String symbol) {
        this.symbol = symbol;
    }
}
