/*
 * Three theme choices, each with a display name used for lookup.
 */
package com.welvetia.ifasting.data.enums;

public enum ThemeType {
    DEFAULT("Default"),
    DARK("Dark"),
    MIDNIGHT_BLUE("Midnight Blue");

    public String theme;

    ThemeType(String text) {
        this.theme = text;
    }

    /**
     * Matches names ignoring case, so "dark" finds DARK; unknown or null text returns null.
     */
    public static ThemeType getThemeByText(final String text) {
        for (ThemeType type : ThemeType.values()) {
            if (type.theme.equalsIgnoreCase(text)) {
                return type;
            }
        }

        return null;
    }
}
