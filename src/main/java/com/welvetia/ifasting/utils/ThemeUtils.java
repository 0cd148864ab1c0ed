/*
 * Maps the user's chosen theme to style resources for Material date pickers, time pickers and
 * alert dialogs, and reads the stored theme name. The picker and dialog helpers take the theme
 * from PreferencesHelper, while getAppTheme reads the default shared preferences directly.
 */
package com.welvetia.ifasting.utils;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.ThemeType;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;

import java.util.Objects;

public class ThemeUtils {

    public static String getAppTheme(Context context) {
        // Falls back to the DEFAULT theme name when the pref_theme key is unset.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_theme", ThemeType.DEFAULT.theme);
    }

    public static void setDatePickerTheme(Context context, PreferencesHelper preferencesHelper, MaterialDatePicker.Builder<Long> builder) {
        // Objects.equals tolerates a null theme; any value other than DARK or MIDNIGHT_BLUE, null
        // included, selects the default style.
        String appTheme = preferencesHelper.getPrefThemeType(context);
        if (Objects.equals(appTheme, ThemeType.DARK.theme)) {
            builder.setTheme(R.style.Dark_DatePicker);
        }
        else if (Objects.equals(appTheme, ThemeType.MIDNIGHT_BLUE.theme)) {
            builder.setTheme(R.style.MidnightBlue_DatePicker);
        }
        else {
            builder.setTheme(R.style.Default_DatePicker);
        }
    }

    public static void setTimePickerTheme(Context context, PreferencesHelper preferencesHelper, MaterialTimePicker.Builder builder) {
        // Same three-way choice as the date picker, applied to the time picker builder.
        String appTheme = preferencesHelper.getPrefThemeType(context);
        if (Objects.equals(appTheme, ThemeType.DARK.theme)) {
            builder.setTheme(R.style.Dark_TimePicker);
        }
        else if (Objects.equals(appTheme, ThemeType.MIDNIGHT_BLUE.theme)) {
            builder.setTheme(R.style.MidnightBlue_TimePicker);
        }
        else {
            builder.setTheme(R.style.Default_TimePicker);
        }
    }

    /**
     * Returns a style id instead of changing a builder, so callers apply it to their dialog
     * themselves; unknown themes map to the default dialog style.
     */
    public static int getAlertDialogTheme(Context context, PreferencesHelper preferencesHelper) {
        String appTheme = preferencesHelper.getPrefThemeType(context);
        if (Objects.equals(appTheme, ThemeType.DARK.theme)) {
            return R.style.Dark_AlertDialog;
        }
        else if (Objects.equals(appTheme, ThemeType.MIDNIGHT_BLUE.theme)) {
            return R.style.MidnightBlue_AlertDialog;
        }
        else {
            return R.style.Default_AlertDialog;
        }
    }
}
