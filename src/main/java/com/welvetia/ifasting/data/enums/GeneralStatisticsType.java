/*
 * Seven statistics views, each with a fixed English display text, such as "Body Mass Index" for
 * BMI.
 */
package com.welvetia.ifasting.data.enums;

public enum GeneralStatisticsType {
    FASTING("Fasting"),
    MOOD("Mood"),
    DRINK("Drink"),
    DRINK_CUP ("Drink Cup"),
    WEIGHT("Weight"),
    FASTING_VS_WEIGHT("Fasting vs Weight"),
    BMI("Body Mass Index");

    public final String text;

    GeneralStatisticsType(String text) {
        this.text = text;
    }
}
