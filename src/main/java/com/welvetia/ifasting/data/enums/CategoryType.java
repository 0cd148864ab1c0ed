/*
 * Three record categories, each carrying a display string exposed through a Lombok-generated
 * getter.
 */
package com.welvetia.ifasting.data.enums;

import lombok.Getter;

public enum CategoryType {
    FASTING("Fasting"),
    WEIGHT("Weight"),
    DRINK("Drink");

    @Getter
    public String type;

    CategoryType(String type) {
        this.type = type;
    }
}
