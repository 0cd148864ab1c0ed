/*
 * Persists the app's settings and current fasting state as key-value pairs in two Android
 * SharedPreferences stores. One is a private file named by PREF_NAME, opened once in the
 * constructor. The other is the app's default preferences, reopened from the Context passed to
 * each method that takes one. Every value has a fixed key and a getter that supplies a default
 * when the key is absent, so a getter and its setter must use the same store or the write is never
 * seen. Enums are saved as strings and parsed back with valueOf, two small model objects are saved
 * as Gson JSON, and every write goes through apply(), which updates memory at once and flushes to
 * disk in the background.
 */
package com.welvetia.ifasting.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.ChartType;
import com.welvetia.ifasting.data.enums.CupCapacity;
import com.welvetia.ifasting.data.enums.ProgressBarCountTypeEnum;
import com.welvetia.ifasting.data.enums.ThemeType;
import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.models.viewmodel.CustomCup;
import com.welvetia.ifasting.data.models.viewmodel.TimeInterval;
import com.welvetia.ifasting.utils.WeightUtils;

import java.util.Calendar;
import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

public class PreferencesHelper {
    /**
     * Public keys can be used by other classes to reach the same entries directly; the private
     * keys below are only reachable through the accessors in this class.
     */
    public static final String PREF_THEME = "pref_theme";
    public static final String PREF_TARGET_FASTING_TIME = "pref_target_fasting_time";
    public static final String PREF_STICKY_NOTIFICATION = "pref_sticky_notification";
    public static final String PREF_NOTIFICATIONS_NEW_FASTING_COMPLETED = "pref_notifications_new_fasting_completed";
    public static final String PREF_ENABLE_EATING_PERIOD = "pref_enable_eating_period";
    public static final String PREF_AUTO_STOP_FASTING_COUNT_WHEN_TARGET_ACHIEVED = "pref_auto_stop_fasting_count_when_target_achieved";
    public static final String PREF_NOTIFICATIONS_NEW_FASTING_COMPLETED_VIBRATE = "pref_notifications_new_fasting_completed_vibrate";
    public static final String PREF_WEIGHT_UNIT = "pref_weight_unit";
    public static final String PREF_IS_FASTING_ON_PROGRESS = "pref_is_fasting_on_progress";
    public static final String PREF_FASTING_START_DATETIME = "pref_fasting_start_datetime";
    public static final String PREF_FASTING_END_DATETIME = "pref_fasting_end_datetime";
    public static final String PREF_BIOMETRIC = "pref_biometric";
    /**
     * File name of the private store; changing it would leave every value already saved under the
     * old name unreachable, and all getters would fall back to their defaults.
     */
    public static final String PREF_NAME = "PREFS";

    private static final String PREF_ENABLE_ADD_INTAKE_SOUND = "pref_enable_add_intake_sound";
    private static final String PREF_ENABLE_DELETE_INTAKE_SOUND = "pref_enable_delete_intake_sound";
    private static final String PREF_IS_FASTING_COMPLETED = "pref_is_fasting_completed";
    private static final String PREF_FIRST_FASTING_TARGET = "pref_first_fasting_target";
    private static final String PREF_SECOND_FASTING_TARGET = "pref_second_fasting_target";
    private static final String PREF_THIRD_FASTING_TARGET = "pref_third_fasting_target";
    private static final String PREF_FOURTH_FASTING_TARGET = "pref_fourth_fasting_target";
    private static final String PREF_PRESET_ONE_START_TIME = "pref_preset_one_start_time";
    private static final String PREF_PRESET_ONE_TARGET = "pref_preset_one_target";
    private static final String PREF_PRESET_TWO_START_TIME = "pref_preset_two_start_time";
    private static final String PREF_PRESET_TWO_TARGET = "pref_preset_two_target";
    private static final String PREF_PRESET_THREE_START_TIME = "pref_preset_three_start_time";
    private static final String PREF_PRESET_THREE_TARGET = "pref_preset_three_target";
    private static final String PREF_LAST_SEVEN_DAYS_CHART = "pref_last_seven_days_chart";
    private static final String PREF_GENERAL_FASTS_CHART = "pref_general_fasts_chart";
    private static final String PREF_WEIGHT_STAT_CHART = "pref_weight_stat_chart";
    private static final String PREF_WEIGHT_GOAL = "pref_weight_goal";
    private static final String PREF_GENERAL_FASTS_SHOW_SUMMARY = "pref_general_fasts_show_summary";
    private static final String PREF_HEIGHT = "pref_height";
    private static final String PREF_PROGRESS_BAR_COLOR = "pref_progress_bar_color";
    private static final String PREF_INTAKE_PROGRESS_BAR_COLOR = "pref_intake_progress_bar_color";
    private static final String PREF_SHOW_AD_TRIGGER_COUNT = "pref_show_ad_trigger_count";
    private static final String PREF_IS_PREMIUM = "pref_is_premium";
    private static final String PREF_SHOW_TIME_SINCE_LAST_FAST_COUNTER = "pref_show_time_since_last_fast_counter";
    private static final String PREF_EATING_PERIOD = "pref_eating_period";
    private static final String PREF_REMIND_THIRTY_MIN_BEFORE_EATING_PERIOD_END = "pref_remind_thirty_min_before_eating_period_end";
    private static final String PREF_DAILY_GOAL_INTAKE = "pref_daily_goal_intake";
    private static final String PREF_VOLUME_UNIT = "pref_volume_unit";
    private static final String PREF_CUSTOM_CUP_CAPACITY = "pref_custom_cup_capacity";
    private static final String PREF_SELECTED_CUP_CAPACITY = "pref_selected_cup_capacity";
    private static final String PREF_DRINK_WATER_CHART = "pref_drink_water_chart";
    private static final String PREF_DRINK_WATER_SHOW_SUMMARY = "pref_drink_water_show_summary";
    private static final String PREF_DRINK_NOTIFICATION = "pref_drink_notification";
    private static final String PREF_DRINK_START_TIME_NOTIFICATION = "pref_drink_start_time_notification";
    private static final String PREF_DRINK_END_TIME_NOTIFICATION = "pref_drink_end_time_notification";
    private static final String PREF_DRINK_INTERVAL_NOTIFICATION = "pref_drink_interval_notification";
    private static final String PREF_IS_FASTING_TIME_ALREADY_PRE_POPULATED = "pref_is_fasting_time_already_pre_populated";
    private static final String PREF_HIDDEN_GENERAL_STATISTICS = "pref_hidden_general_statistics";
    private static final String PREF_APP_REVIEW_COUNTER = "pref_app_review_counter";
    private static final String PREF_SHOW_SCHEDULE_EXACT_ALARM_DIALOG = "pref_show_schedule_exact_alarm_dialog";
    private static final String PREF_CONSENT_DATE_GRANTED_MILLIS = "pref_consent_date_granted_millis";
    private static final String PREF_FASTING_PROGRESS_BAR_COUNT_TYPE = "pref_fasting_progress_bar_count_type";
    private static final String PREF_INTAKE_PROGRESS_BAR_COUNT_TYPE = "pref_intake_progress_bar_count_type";
    private static final String PREF_DATE_SUBSCRIPTION_LAST_SHOWN = "pref_date_subscription_last_shown";
    private static final String PREF_DATE_LAST_NOT_PREMIUM_INDICATOR = "pref_date_last_not_premium_indicator";
    /**
     * Private store used by the Context-free methods; keys read through PreferenceManager live in
     * a different file, so a key written here is not seen there and vice versa.
     */
    private final SharedPreferences preferences;

    @Inject
    public PreferencesHelper(Context context) {
        // MODE_PRIVATE limits the file to this app, and Android hands back the same cached
        // instance for the same name within the process, so separate helpers share one view of the
        // data.
        this.preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Target hours go to the default store, which is also where getPrefTargetFastingTime reads
     * them; writing them to the private store would leave the getter on its 16-hour default.
     */
    public void setPrefTargetFastingTime(Context context, int targetFastingTime) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PreferencesHelper.PREF_TARGET_FASTING_TIME, targetFastingTime).apply();
    }

    public int getPrefTargetFastingTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PreferencesHelper.PREF_TARGET_FASTING_TIME, 16); // 16 hours as default
    }

    /**
     * This class only reads this key, from the default store; until something writes it there,
     * true is returned.
     */
    public boolean getPrefStickyNotification(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PreferencesHelper.PREF_STICKY_NOTIFICATION, true); // true as default
    }

    public boolean getPrefNotificationsNewFastingCompleted(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PreferencesHelper.PREF_NOTIFICATIONS_NEW_FASTING_COMPLETED, true); // true as default
    }

    /**
     * The eating-period flag lives in the private file even though its key constant is public, so
     * a reader of the default store using this key would not see the saved value.
     */
    public void setPrefIsEnableEatingPeriod(boolean bool) {
        preferences.edit().putBoolean(PreferencesHelper.PREF_ENABLE_EATING_PERIOD, bool).apply();
    }

    public boolean getPrefIsEnableEatingPeriod() {
        return preferences.getBoolean(PreferencesHelper.PREF_ENABLE_EATING_PERIOD, true); // true as default
    }

    /**
     * Like the two sound flags and the other Context-taking booleans above, this is read-only here
     * and falls back to its inline default until the default store holds the key.
     */
    public boolean getPrefEnableAddIntakeSound(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PreferencesHelper.PREF_ENABLE_ADD_INTAKE_SOUND, true); // true as default
    }

    public boolean getPrefEnableDeleteIntakeSound(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PreferencesHelper.PREF_ENABLE_DELETE_INTAKE_SOUND, true); // true as default
    }

    public boolean getPrefAutoStopFastingCountWhenTargetAchieved(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PreferencesHelper.PREF_AUTO_STOP_FASTING_COUNT_WHEN_TARGET_ACHIEVED, false); // false as default
    }

    public boolean getPrefNotificationsNewFastingCompletedVibrate(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PreferencesHelper.PREF_NOTIFICATIONS_NEW_FASTING_COMPLETED_VIBRATE, true); // true as default
    }

    /**
     * Saves the enum through toString() and reads it back through valueOf(), which round-trips
     * only while toString() returns the constant's name.
     */
    public void setPrefWeightUnit(Context context, WeightUnit weightUnit) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PreferencesHelper.PREF_WEIGHT_UNIT, weightUnit.toString()).apply();
    }

    public WeightUnit getPrefWeightUnit(Context context) {
        // The "kg" fallback must match a constant name exactly, since valueOf is case-sensitive; a
        // stored string that matches no constant makes valueOf throw IllegalArgumentException.
        return WeightUnit.valueOf(PreferenceManager.getDefaultSharedPreferences(context).getString(PreferencesHelper.PREF_WEIGHT_UNIT, "kg")); // kg as default
    }

    /**
     * The progress flag, the start and end datetimes and the completed flag together describe the
     * current fast; each setter is its own apply(), so changing several of them is several
     * separate edits.
     */
    public boolean getPrefIsFastingOnProgress() {
        return preferences.getBoolean(PreferencesHelper.PREF_IS_FASTING_ON_PROGRESS, false); // false as default
    }

    public void setPrefIsFastingOnProgress(boolean isOnProgress) {
        preferences.edit().putBoolean(PreferencesHelper.PREF_IS_FASTING_ON_PROGRESS, isOnProgress).apply();
    }

    /**
     * 0 is returned when no start was saved, which is the epoch rather than a real fast start.
     */
    public long getPrefFastingStartDatetime() {
        return preferences.getLong(PreferencesHelper.PREF_FASTING_START_DATETIME, 0); // 0 as default
    }

    public void setPrefFastingStartDatetime(long fastingStartDatetime) {
        // Truncates to the whole minute before saving: 10:15:42.517 is stored as 10:15:00.000, so
        // the difference between two stored times is always a multiple of 60000 ms.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(fastingStartDatetime);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        preferences.edit().putLong(PreferencesHelper.PREF_FASTING_START_DATETIME, calendar.getTimeInMillis()).apply();
    }

    public long getPrefFastingEndDatetime() {
        return preferences.getLong(PreferencesHelper.PREF_FASTING_END_DATETIME, 0); // 0 as default
    }

    /**
     * Same minute truncation as the start time, so start and end stored values stay on the same
     * one-minute grid.
     */
    public void setPrefFastingEndDatetime(long fastingEndDatetime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(fastingEndDatetime);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        preferences.edit().putLong(PreferencesHelper.PREF_FASTING_END_DATETIME, calendar.getTimeInMillis()).apply();
    }

    /**
     * Completion state is kept separately from the progress flag; setting one does not change the
     * other.
     */
    public boolean getPrefIsFastingCompleted() {
        return preferences.getBoolean(PreferencesHelper.PREF_IS_FASTING_COMPLETED, false); // false as default
    }

    public void setPrefIsFastingCompleted(boolean fastingCompleted) {
        preferences.edit().putBoolean(PreferencesHelper.PREF_IS_FASTING_COMPLETED, fastingCompleted).apply();
    }

    /**
     * Four independent target slots with defaults of 16, 18, 20 and 36 hours; each setter
     * overwrites only its own slot.
     */
    public void setPrefFirstFastingTarget(int target) {
        preferences.edit().putInt(PreferencesHelper.PREF_FIRST_FASTING_TARGET, target).apply();
    }

    public int getPrefFirstFastingTarget() {
        return preferences.getInt(PreferencesHelper.PREF_FIRST_FASTING_TARGET, 16); // 16 hours as default
    }

    public void setPrefSecondFastingTarget(int target) {
        preferences.edit().putInt(PreferencesHelper.PREF_SECOND_FASTING_TARGET, target).apply();
    }

    public int getPrefSecondFastingTarget() {
        return preferences.getInt(PreferencesHelper.PREF_SECOND_FASTING_TARGET, 18); // 18 hours as default
    }

    public void setPrefThirdFastingTarget(int target) {
        preferences.edit().putInt(PreferencesHelper.PREF_THIRD_FASTING_TARGET, target).apply();
    }

    public int getPrefThirdFastingTarget() {
        return preferences.getInt(PreferencesHelper.PREF_THIRD_FASTING_TARGET, 20); // 20 hours as default
    }

    public void setPrefFourthFastingTarget(int target) {
        preferences.edit().putInt(PreferencesHelper.PREF_FOURTH_FASTING_TARGET, target).apply();
    }

    public int getPrefFourthFastingTarget() {
        return preferences.getInt(PreferencesHelper.PREF_FOURTH_FASTING_TARGET, 36); // 36 hours as default
    }

    /**
     * Preset start times are stored as epoch milliseconds exactly as passed in, without the minute
     * truncation used for the fasting datetimes.
     */
    public void setPrefPresetOneStartTime(long startTime) {
        preferences.edit().putLong(PreferencesHelper.PREF_PRESET_ONE_START_TIME, startTime).apply();
    }

    public long getPrefPresetOneStartTime() {
        // A stored 0 is treated as unset, so saving 0 explicitly also yields the computed default.
        long preset = preferences.getLong(PreferencesHelper.PREF_PRESET_ONE_START_TIME, 0); // 9 am as default
        if (preset == 0) {
            // The default is today's date at 09:00 in the device time zone; it is rebuilt on every
            // call and never saved, so its date moves forward each day until a real value is
            // stored.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, 9);
            calendar.set(Calendar.MINUTE, 0);
            return calendar.getTimeInMillis();
        }
        return preset;
    }

    public void setPrefPresetOneTarget(int target) {
        preferences.edit().putInt(PreferencesHelper.PREF_PRESET_ONE_TARGET, target).apply();
    }

    public int getPrefPresetOneTarget() {
        // Each preset pairs a start time with a target in hours; this one defaults to 16.
        return preferences.getInt(PreferencesHelper.PREF_PRESET_ONE_TARGET, 16); // 16 hours as default
    }

    public void setPrefPresetTwoStartTime(long startTime) {
        preferences.edit().putLong(PreferencesHelper.PREF_PRESET_TWO_START_TIME, startTime).apply();
    }

    public long getPrefPresetTwoStartTime() {
        // Same unset rule as preset one, with a computed default of today at 08:00 local time.
        long preset = preferences.getLong(PreferencesHelper.PREF_PRESET_TWO_START_TIME, 0); // 8 am as default
        if (preset == 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, 8);
            calendar.set(Calendar.MINUTE, 0);
            return calendar.getTimeInMillis();
        }
        return preset;
    }

    public void setPrefPresetTwoTarget(int target) {
        preferences.edit().putInt(PreferencesHelper.PREF_PRESET_TWO_TARGET, target).apply();
    }

    public int getPrefPresetTwoTarget() {
        // Preset two's target defaults to 18 hours.
        return preferences.getInt(PreferencesHelper.PREF_PRESET_TWO_TARGET, 18); // 18 hours as default
    }

    public void setPrefPresetThreeStartTime(long startTime) {
        preferences.edit().putLong(PreferencesHelper.PREF_PRESET_THREE_START_TIME, startTime).apply();
    }

    public long getPrefPresetThreeStartTime() {
        // Same unset rule as preset one, with a computed default of today at 07:00 local time.
        long preset = preferences.getLong(PreferencesHelper.PREF_PRESET_THREE_START_TIME, 0); // 7 am as default
        if (preset == 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, 7);
            calendar.set(Calendar.MINUTE, 0);
            return calendar.getTimeInMillis();
        }
        return preset;
    }

    public void setPrefPresetThreeTarget(int target) {
        preferences.edit().putInt(PreferencesHelper.PREF_PRESET_THREE_TARGET, target).apply();
    }

    public int getPrefPresetThreeTarget() {
        // Preset three's target defaults to 20 hours.
        return preferences.getInt(PreferencesHelper.PREF_PRESET_THREE_TARGET, 20); // 20 hours as default
    }

    public void setPrefThemeType(Context context, ThemeType themeType) {
        // Saves the enum's theme string rather than its name, in the default store.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PreferencesHelper.PREF_THEME, themeType.theme).apply();
    }

    public String getPrefThemeType(Context context) {
        // Returns the raw stored string instead of a ThemeType, so callers compare against theme
        // strings; ThemeType.DEFAULT's string is returned when nothing is saved.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PreferencesHelper.PREF_THEME, ThemeType.DEFAULT.theme); // DEFAULT as default
    }

    /**
     * Each chart keeps its own key: the last-seven-days chart defaults to Bar, and the general
     * fasts, weight and drink water charts default to Line.
     */
    public void setPrefLastSevenDaysChart(ChartType chartType) {
        preferences.edit().putString(PreferencesHelper.PREF_LAST_SEVEN_DAYS_CHART, chartType.toString()).apply();
    }

    public ChartType getPrefLastSevenDaysChart() {
        return ChartType.valueOf(preferences.getString(PreferencesHelper.PREF_LAST_SEVEN_DAYS_CHART, ChartType.Bar.toString())); // Bar as default
    }

    public void setPrefGeneralFastsChart(ChartType chartType) {
        preferences.edit().putString(PreferencesHelper.PREF_GENERAL_FASTS_CHART, chartType.toString()).apply();
    }

    public ChartType getPrefGeneralFastsChart() {
        return ChartType.valueOf(preferences.getString(PreferencesHelper.PREF_GENERAL_FASTS_CHART, ChartType.Line.toString())); // Line as default
    }

    public void setPrefWeightStatChart(ChartType chartType) {
        preferences.edit().putString(PreferencesHelper.PREF_WEIGHT_STAT_CHART, chartType.toString()).apply();
    }

    public ChartType getPrefWeightStatChart() {
        return ChartType.valueOf(preferences.getString(PreferencesHelper.PREF_WEIGHT_STAT_CHART, ChartType.Line.toString())); // Line as default
    }

    public void setPrefWeightGoal(float weightGoal, WeightUnit weightUnit) {
        // The goal is always stored in kilograms: a pound value is converted before saving, and
        // any other unit is saved as given.
        if (weightUnit == WeightUnit.lb) // value from ui is lb, convert it to kilogram
            weightGoal = WeightUtils.convertPoundToKilogram(weightGoal);

        preferences.edit().putFloat(PreferencesHelper.PREF_WEIGHT_GOAL, weightGoal).apply();
    }

    public float getPrefWeightGoal(WeightUnit weightUnit) {
        // 0 is returned when no goal is saved; a real goal comes back in pounds only when lb is
        // requested, otherwise as the stored kilograms.
        float weightGoal = preferences.getFloat(PreferencesHelper.PREF_WEIGHT_GOAL, 0F); // 0 as default

        if (weightUnit == WeightUnit.lb) //stored value is kilogram, convert it to lb
            weightGoal = WeightUtils.convertKilogramToPound(weightGoal);

        return weightGoal;
    }

    public void setPrefGeneralFastsShowSummary(boolean bool) {
        preferences.edit().putBoolean(PreferencesHelper.PREF_GENERAL_FASTS_SHOW_SUMMARY, bool).apply();
    }

    public boolean getPrefGeneralFastsShowSummary() {
        return preferences.getBoolean(PreferencesHelper.PREF_GENERAL_FASTS_SHOW_SUMMARY, false); // false as default
    }

    /**
     * Height is saved as given with no unit conversion, unlike the weight goal, and reads 0 until
     * set.
     */
    public void setPrefHeight(float height) {
        preferences.edit().putFloat(PreferencesHelper.PREF_HEIGHT, height).apply();
    }

    public float getPrefHeight() {
        return preferences.getFloat(PreferencesHelper.PREF_HEIGHT, 0F); // 0 as default
    }

    public Integer getPrefProgressBarColor(Context context) {
        // Stores a resolved color int, not a resource id. The default is resolved from the
        // resource on each call, so it follows the current theme's value until the user saves a
        // color.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PreferencesHelper.PREF_PROGRESS_BAR_COLOR, ContextCompat.getColor(context, R.color.fastingProgressBarDefaultColor));
    }

    public void setPrefProgressBarColor(int color, Context context) {
        // color must be a color value (ARGB int), because the getter returns it as a color
        // without resolving it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PreferencesHelper.PREF_PROGRESS_BAR_COLOR, color).apply();
    }

    public void setPrefIntakeProgressBarColor(int color, Context context) {
        // Same contract as the fasting bar color: an ARGB int in the default store, with its
        // default resolved from its own color resource on each read.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PreferencesHelper.PREF_INTAKE_PROGRESS_BAR_COLOR, color).apply();
    }

    public Integer getPrefIntakeProgressBarColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PreferencesHelper.PREF_INTAKE_PROGRESS_BAR_COLOR, ContextCompat.getColor(context, R.color.intakeProgressBarDefaultColor));
    }

    /**
     * Plain int with no increment method, so advancing it means a get followed by a set by the
     * caller.
     */
    public void setPrefShowAdTriggerCount(int count) {
        preferences.edit().putInt(PreferencesHelper.PREF_SHOW_AD_TRIGGER_COUNT, count).apply();
    }

    public int getPrefShowAdTriggerCount() {
        return preferences.getInt(PreferencesHelper.PREF_SHOW_AD_TRIGGER_COUNT, 0); // 0 as default
    }

    /**
     * Premium state is a boolean in the private store, false until set.
     */
    public void setPrefIsPremium(boolean isPremium) {
        preferences.edit().putBoolean(PreferencesHelper.PREF_IS_PREMIUM, isPremium).apply();
    }

    public boolean getPrefIsPremium() {
        return preferences.getBoolean(PreferencesHelper.PREF_IS_PREMIUM, false); // false as default
    }

    public boolean getPrefShowTimeSinceLastFastCounter(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PreferencesHelper.PREF_SHOW_TIME_SINCE_LAST_FAST_COUNTER, true); // true as default
    }

    /**
     * Eating-period length in hours, kept apart from the enable flag, so disabling the period does
     * not clear its length.
     */
    public void setPrefEatingPeriod(int eatingPeriod) {
        preferences.edit().putInt(PreferencesHelper.PREF_EATING_PERIOD, eatingPeriod).apply();
    }

    public int getPrefEatingPeriod() {
        return preferences.getInt(PreferencesHelper.PREF_EATING_PERIOD, 8); // 8 hours as default
    }

    public boolean getPrefRemindThirtyMinBeforeEatingPeriodEnd(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PreferencesHelper.PREF_REMIND_THIRTY_MIN_BEFORE_EATING_PERIOD_END, true); // true as default
    }

    public void setPrefDailyGoalIntake(int dailyGoalIntake) {
        preferences.edit().putInt(PreferencesHelper.PREF_DAILY_GOAL_INTAKE, dailyGoalIntake).apply();
    }

    public int getPrefDailyGoalIntake() {
        return preferences.getInt(PreferencesHelper.PREF_DAILY_GOAL_INTAKE, 0); // 0 ml as default
    }

    /**
     * Same toString/valueOf round trip as the weight unit, with MILLILITER as the fallback name.
     */
    public void setPrefVolumeUnit(VolumeUnit volumeUnit) {
        preferences.edit().putString(PreferencesHelper.PREF_VOLUME_UNIT, volumeUnit.toString()).apply();
    }

    public VolumeUnit getPrefVolumeUnit() {
        return VolumeUnit.valueOf(preferences.getString(PreferencesHelper.PREF_VOLUME_UNIT, VolumeUnit.MILLILITER.toString())); // MILLILITER as default
    }

    /**
     * Serializes the whole cup to one JSON string entry; the getter parses it back with the same
     * class.
     */
    public void setPrefCustomCupCapacity(CustomCup customCup) {
        String customCupStringJson = new Gson().toJson(customCup);
        preferences.edit().putString(PreferencesHelper.PREF_CUSTOM_CUP_CAPACITY, customCupStringJson).apply();
    }

    public CustomCup getPrefCustomCupCapacity() {
        // The empty-string default makes Gson return null, which is how a missing entry is
        // detected; malformed stored JSON would make fromJson throw instead.
        String customCupStringJson = preferences.getString(PreferencesHelper.PREF_CUSTOM_CUP_CAPACITY, "");
        CustomCup customCup = new Gson().fromJson(customCupStringJson, CustomCup.class);

        if (customCup == null) {
            // Fallback cup of 0 ml and 0 fl oz, built on each call and not saved.
            customCup = new CustomCup();
            customCup.setMilliliter(0);
            customCup.setFluidOunce(0);
        }

        return customCup;
    }

    /**
     * Stores which cup is selected, separate from the custom cup's capacity; CUP_ONE is the
     * fallback.
     */
    public void setPrefSelectedCupCapacity(CupCapacity cupCapacity) {
        preferences.edit().putString(PreferencesHelper.PREF_SELECTED_CUP_CAPACITY, cupCapacity.toString()).apply();
    }

    public CupCapacity getPrefSelectedCupCapacity() {
        return CupCapacity.valueOf(preferences.getString(PreferencesHelper.PREF_SELECTED_CUP_CAPACITY, CupCapacity.CUP_ONE.toString())); // CUP_ONE as default
    }

    public void setPrefDrinkWaterChart(ChartType chartType) {
        preferences.edit().putString(PreferencesHelper.PREF_DRINK_WATER_CHART, chartType.toString()).apply();
    }

    public ChartType getPrefDrinkWaterChart() {
        return ChartType.valueOf(preferences.getString(PreferencesHelper.PREF_DRINK_WATER_CHART, ChartType.Line.toString())); // Line as default
    }

    public void setPrefDrinkWaterShowSummary(boolean bool) {
        preferences.edit().putBoolean(PreferencesHelper.PREF_DRINK_WATER_SHOW_SUMMARY, bool).apply();
    }

    public boolean getPrefDrinkWaterShowSummary() {
        return preferences.getBoolean(PreferencesHelper.PREF_DRINK_WATER_SHOW_SUMMARY, false); // false as default
    }

    /**
     * Drink reminders are off until enabled; the start, end and interval entries below are kept
     * whether or not this flag is on.
     */
    public void setPrefDrinkNotification(boolean bool) {
        preferences.edit().putBoolean(PreferencesHelper.PREF_DRINK_NOTIFICATION, bool).apply();
    }

    public boolean getPrefDrinkNotification() {
        return preferences.getBoolean(PreferencesHelper.PREF_DRINK_NOTIFICATION, false); // false as default
    }

    /**
     * The value is a time of day in seconds after midnight, matching the getter's default: 8 ×
     * 3600 = 28800 for 08:00.
     */
    public void setPrefDrinkStartTimeNotification(long startTime) {
        preferences.edit().putLong(PreferencesHelper.PREF_DRINK_START_TIME_NOTIFICATION, startTime).apply();
    }

    public long getPrefDrinkStartTimeNotification() { // 28800 mean 08:00 am
        return preferences.getLong(PreferencesHelper.PREF_DRINK_START_TIME_NOTIFICATION, 28800);
    }

    /**
     * The default end of 22 × 3600 = 79200 seconds, with the 28800 start, gives a 14-hour reminder
     * window.
     */
    public void setPrefDrinkEndTimeNotification(long endTime) {
        preferences.edit().putLong(PreferencesHelper.PREF_DRINK_END_TIME_NOTIFICATION, endTime).apply();
    }

    public long getPrefDrinkEndTimeNotification() { // 79200 mean 10:00 pm
        return preferences.getLong(PreferencesHelper.PREF_DRINK_END_TIME_NOTIFICATION, 79200);
    }

    /**
     * Same Gson pattern as the custom cup: the whole interval is one JSON string entry.
     */
    public void setPrefDrinkIntervalNotification(TimeInterval timeInterval) {
        String timeIntervalStringJson = new Gson().toJson(timeInterval);
        preferences.edit().putString(PreferencesHelper.PREF_DRINK_INTERVAL_NOTIFICATION, timeIntervalStringJson).apply();
    }

    public TimeInterval getPrefDrinkIntervalNotification() {
        String timeIntervalStringJson = preferences.getString(PreferencesHelper.PREF_DRINK_INTERVAL_NOTIFICATION, "");
        TimeInterval timeInterval = new Gson().fromJson(timeIntervalStringJson, TimeInterval.class);

        // With nothing saved, Gson returns null and a new TimeInterval built from 0, 30 and the
        // label "0.5 hours" is returned each time without being saved.
        if (timeInterval == null) {
            timeInterval = new TimeInterval(0, 30, "0.5 hours");
            return timeInterval;
        }
        return timeInterval;
    }

    /**
     * One-time marker in the private store, false until set.
     */
    public void setPrefIsFastingTimeAlreadyPrePopulated(boolean fastingTimeAlreadyPrePopulated) {
        preferences.edit().putBoolean(PreferencesHelper.PREF_IS_FASTING_TIME_ALREADY_PRE_POPULATED, fastingTimeAlreadyPrePopulated).apply();
    }

    public boolean getPrefIsFastingTimeAlreadyPrePopulated() {
        return preferences.getBoolean(PreferencesHelper.PREF_IS_FASTING_TIME_ALREADY_PRE_POPULATED, false); // false as default
    }

    /**
     * The set returned by the getter must not be changed in place, and the empty default is
     * immutable, so copy it, edit the copy and pass that here.
     */
    public void setPrefHiddenGeneralStatistics(Set<String> mapKeySet) {
        preferences.edit().putStringSet(PreferencesHelper.PREF_HIDDEN_GENERAL_STATISTICS, mapKeySet).apply();
    }

    public Set<String> getPrefHiddenGeneralStatistics() {
        return preferences.getStringSet(PreferencesHelper.PREF_HIDDEN_GENERAL_STATISTICS, Collections.<String>emptySet()); // empty set as default
    }

    /**
     * Counter default is 0; as with the ad counter, any increment is a get then a set.
     */
    public void setPrefAppReviewCounter(int counter) {
        preferences.edit().putInt(PreferencesHelper.PREF_APP_REVIEW_COUNTER, counter).apply();
    }

    public int getPrefAppReviewCounter() {
        return preferences.getInt(PreferencesHelper.PREF_APP_REVIEW_COUNTER, 0);
    }

    /**
     * Defaults to true, so the dialog flag reads as show until false is saved.
     */
    public void setShowScheduleExactAlarmDialog(boolean bool) {
        preferences.edit().putBoolean(PreferencesHelper.PREF_SHOW_SCHEDULE_EXACT_ALARM_DIALOG, bool).apply();
    }

    public boolean getShowScheduleExactAlarmDialog() {
        return preferences.getBoolean(PreferencesHelper.PREF_SHOW_SCHEDULE_EXACT_ALARM_DIALOG, true); // true as default
    }

    /**
     * 0 means no consent time has been saved.
     */
    public void setPrefConsentDateGrantedMillis(long millis) {
        preferences.edit().putLong(PreferencesHelper.PREF_CONSENT_DATE_GRANTED_MILLIS, millis).apply();
    }

    public long getPrefConsentDateGrantedMillis() {
        return preferences.getLong(PreferencesHelper.PREF_CONSENT_DATE_GRANTED_MILLIS, 0);
    }

    /**
     * Fasting and intake bars keep separate count types, both ELAPSE by default, and both are
     * parsed with valueOf, so an unknown stored name throws.
     */
    public void setPrefFastingProgressBarCountType(ProgressBarCountTypeEnum progressBarCountType) {
        preferences.edit().putString(PreferencesHelper.PREF_FASTING_PROGRESS_BAR_COUNT_TYPE, progressBarCountType.toString()).apply();
    }

    public ProgressBarCountTypeEnum getPrefFastingProgressBarCountType() {
        return ProgressBarCountTypeEnum.valueOf(preferences.getString(PreferencesHelper.PREF_FASTING_PROGRESS_BAR_COUNT_TYPE, ProgressBarCountTypeEnum.ELAPSE.toString())); // ELAPSE as default
    }

    public void setPrefIntakeProgressBarCountType(ProgressBarCountTypeEnum progressBarCountType) {
        preferences.edit().putString(PreferencesHelper.PREF_INTAKE_PROGRESS_BAR_COUNT_TYPE, progressBarCountType.toString()).apply();
    }

    public ProgressBarCountTypeEnum getPrefIntakeProgressBarCountType() {
        return ProgressBarCountTypeEnum.valueOf(preferences.getString(PreferencesHelper.PREF_INTAKE_PROGRESS_BAR_COUNT_TYPE, ProgressBarCountTypeEnum.ELAPSE.toString())); // ELAPSE as default
    }

    public void setPrefDateSubscriptionLastShown(long millis) {
        preferences.edit().putLong(PreferencesHelper.PREF_DATE_SUBSCRIPTION_LAST_SHOWN, millis).apply();
    }

    /**
     * -1 marks never shown, which keeps it apart from every real epoch time, including 0.
     */
    public long getPrefDateSubscriptionLastShown() {
        return preferences.getLong(PreferencesHelper.PREF_DATE_SUBSCRIPTION_LAST_SHOWN, -1);
    }

    public void setPrefDateLastNotPremiumIndicator(long millis) {
        preferences.edit().putLong(PreferencesHelper.PREF_DATE_LAST_NOT_PREMIUM_INDICATOR, millis).apply();
    }

    public long getPrefDateLastNotPremiumIndicator() {
        // Same -1 sentinel as the subscription date, meaning the indicator date was never saved.
        return preferences.getLong(PreferencesHelper.PREF_DATE_LAST_NOT_PREMIUM_INDICATOR, -1);
    }
}
