package com.welvetia.ifasting.data.enums;

/**
 * Record categories, each carrying a display label.
 */
public enum CategoryType {
    FASTING("Fasting"),
    WEIGHT("Weight"),
    DRINK("Drink");

    public String type;

    CategoryType(String type) {
        this.type = type;
    }
}
