package com.welvetia.ifasting.data.enums;

/**
 * Drink volume units with their display symbol.
 */
public enum VolumeUnit {
    MILLILITER("ml"),
    FLUID_OUNCE("oz");

    public String symbol;

    VolumeUnit(String symbol) {
        this.symbol = symbol;
    }
}
