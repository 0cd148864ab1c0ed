/*
 * Drives the settings screen inside the launched app and checks each change where the rest of the
 * app reads it: PreferencesHelper values, the fasting service, the theme after a restart, and the
 * biometric gate on the splash screen. Preferences are reached through the fragment tagged
 * SettingsFragment, and list preferences are answered through their dialog by pick. Host.settle or
 * explicit idling of the main looper runs the work that each click posts. Restarts are detected
 * with BackupRestoreTest.restartRequested. Started services are only recorded, so toggleSticky
 * builds the restarted service itself from the recorded intent.
 */
package com.welvetia.ifasting.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.welvetia.ifasting.Host;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.service.FastingService;
import com.welvetia.ifasting.ui.main.MainActivity;
import com.welvetia.ifasting.ui.settings.SettingsActivity;
import com.welvetia.ifasting.ui.splash.SplashScreenActivity;
import com.welvetia.ifasting.utils.ColorUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The settings screen driven from the running app. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static PreferenceFragmentCompat fragment(Activity settings) {
        return (PreferenceFragmentCompat) ((AppCompatActivity) settings).getSupportFragmentManager()
                .findFragmentByTag("SettingsFragment");
    }

    private static Activity openSettings() throws Exception {
        Activity main = Host.launch();
        Activity settings = Host.open(main, "SettingsActivity");
        assertTrue(settings instanceof SettingsActivity);
        return settings;
    }

    /** Clicks the preference and, for a list, picks the entry with this text in its dialog. */
    private static void pick(PreferenceFragmentCompat fragment, String key, String entry) {
        // The entry must be one of the list's entries, because its position in getEntries is the
        // dialog row that gets clicked.
        ListPreference list = fragment.findPreference(key);
        list.performClick();
        Host.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        int index = java.util.Arrays.asList(list.getEntries()).indexOf(entry);
        // A null view is enough for performItemClick; both position and id are the entry's index.
        dialog.getListView().performItemClick(null, index, index);
        Host.settle();
    }

    @Test
    public void settingsShowHelperValuesAndChangeWhatTheAppDoes() throws Exception {
        Activity settings = openSettings();
        PreferenceFragmentCompat fragment = fragment(settings);
        PreferencesHelper helper = new PreferencesHelper(app());

        // The screen holds preferences.xml with PreferencesHelper's values.
        ListPreference unit = fragment.findPreference("pref_weight_unit");
        // The summaries show the helper's values, so screen and helper agree before anything
        // changes.
        assertEquals(helper.getPrefWeightUnit(app()).toString(), unit.getSummary().toString());
        assertEquals(helper.getPrefThemeType(app()), fragment.findPreference("pref_theme").getSummary().toString());
        // All of these switches are expected to be on before anything is touched.
        for (String key : new String[]{"pref_sticky_notification", "pref_notifications_new_fasting_completed",
                "pref_notifications_new_fasting_completed_vibrate", "pref_show_time_since_last_fast_counter",
                "pref_enable_add_intake_sound", "pref_enable_delete_intake_sound",
                "pref_remind_thirty_min_before_eating_period_end"}) {
            assertTrue(key, ((SwitchPreference) fragment.findPreference(key)).isChecked());
        }
        // Auto-stop is the only switch checked here that starts off, and remove_ads is hidden.
        assertFalse(((SwitchPreference) fragment.findPreference("pref_auto_stop_fasting_count_when_target_achieved")).isChecked());
        assertFalse(fragment.findPreference("remove_ads").isVisible());
        assertEquals("2.248.0", fragment.findPreference("app_version").getSummary().toString());

        // Weight unit: picked in the list, stored through the helper.
        pick(fragment, "pref_weight_unit", "lb");
        assertEquals(WeightUnit.lb, helper.getPrefWeightUnit(app()));
        assertEquals("lb", unit.getSummary().toString());

        // Ring colour: a swatch of the colour dialog is what the fasting ring is drawn in.
        fragment.findPreference("pref_progress_bar_color").performClick();
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        // The colour swatches sit in a GridLayout somewhere inside the dialog's view tree, which
        // findGrid searches.
        ViewGroup grid = findGrid(colours.getWindow().getDecorView());
        assertNotNull(grid);
        // Clicking the second swatch must store its colour where the helper reads the ring colour.
        grid.getChildAt(1).performClick();
        Host.settle();
        assertEquals(0xFFE91E63, (int) helper.getPrefProgressBarColor(app()));

        // Switches: the counter and auto-stop are stored where the app reads them.
        fragment.findPreference("pref_show_time_since_last_fast_counter").performClick();
        fragment.findPreference("pref_auto_stop_fasting_count_when_target_achieved").performClick();
        Host.settle();
        assertFalse(helper.getPrefShowTimeSinceLastFastCounter(app()));
        assertTrue(helper.getPrefAutoStopFastingCountWhenTargetAchieved(app()));
    }

    /**
     * Searches depth-first with children in order and returns the first android.widget.GridLayout,
     * or null if the tree has none; an androidx GridLayout would not match.
     */
    private static ViewGroup findGrid(View view) {
        if (view instanceof android.widget.GridLayout) {
            return (ViewGroup) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewGroup found = findGrid(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void themeChangeRestartsTheAppInTheNewTheme() throws Exception {
        Activity settings = openSettings();
        // The background colour under the starting theme, kept to compare against after the
        // restart.
        int defaultBackground = ColorUtil.getColorBaseOnTheme(settings, R.attr.activityBackgroundColor);

        pick(fragment(settings), "pref_theme", "Dark");
        assertEquals("Dark", new PreferencesHelper(app()).getPrefThemeType(app()));
        // Advances the main looper's clock by 700 ms, so work posted with a delay up to that, such
        // as the restart, runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertTrue("the app restarts", BackupRestoreTest.restartRequested(settings));

        // The app as started again draws in the dark theme.
        Activity main = Host.launch();
        // This only shows that the colour changed, not which colour it became.
        assertTrue(defaultBackground != ColorUtil.getColorBaseOnTheme(main, R.attr.activityBackgroundColor));
    }

    /** A stored theme name that the app doesn't know starts in the default theme and is stored as it. */
    @Test
    public void unknownStoredThemeFallsBackToDefault() {
        // commit writes synchronously, so the unknown name is stored before the launch reads it.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("pref_theme", "Light").commit();
        Host.launch();
        assertEquals("Default", new PreferencesHelper(app()).getPrefThemeType(app()));
    }

    /** Turns the sticky-notification switch, lets the delayed restart run, and starts the service it asked for. */
    private static ServiceController<FastingService> toggleSticky(Activity settings) {
        // Each call flips the switch once, so consecutive calls alternate between off and on.
        fragment(settings).findPreference("pref_sticky_notification").performClick();
        // Idling 400 ms lets the delayed stop and start of the service run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // A stop must be recorded before the start; neither actually runs the service, so the
        // restarted one is built by hand below.
        assertEquals(FastingService.class.getName(),
                shadowOf(settings.getApplication()).getNextStoppedService().getComponent().getClassName());
        Intent restarted = shadowOf(settings.getApplication()).getNextStartedService();
        assertEquals(FastingService.class.getName(), restarted.getComponent().getClassName());
        // create followed by startCommand with flags 0 and start id 1 runs the service with the
        // recorded intent, then idle lets its posted work finish.
        ServiceController<FastingService> service = Robolectric.buildService(FastingService.class, restarted).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    @Test
    public void stickyNotificationSwitchRestartsTheRunningFastsService() throws Exception {
        Activity main = Host.launch();
        // Starting a fast makes the app start FastingService.
        main.findViewById(R.id.materialbutton_main_fastingcontrolbutton).performClick();
        Host.settle();
        Activity settings = Host.open(main, "SettingsActivity");
        // Drains the recorded service starts, so the check inside toggleSticky only sees the
        // restart.
        while (shadowOf(settings.getApplication()).getNextStartedService() != null) {
            // the service the fast started
        }

        // The switch starts on, so the first toggle turns it off and the restarted service must
        // not post a foreground notification.
        ServiceController<FastingService> plain = toggleSticky(settings);
        assertNull(shadowOf(plain.get()).getLastForegroundNotification());
        plain.destroy(); // as the system does on the next stopService

        // The second toggle turns it back on, and the restarted service must go foreground with
        // notification id 202.
        ServiceController<FastingService> foreground = toggleSticky(settings);
        assertEquals(202, shadowOf(foreground.get()).getLastForegroundNotificationId());
        foreground.destroy();
        // Turning it on offers the battery-optimisation exemption.
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        // The battery-optimisation tip appears after turning the switch on, so it is the latest
        // dialog.
        assertEquals(settings.getString(R.string.str_ignore_optimization_message),
                ((android.widget.TextView) tip.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void biometricLockAsksBeforeMainAndCancelCloses() {
        // The lock is switched on and the hardware reports it can authenticate, both before the
        // splash is built.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("pref_biometric", true).commit();
        android.hardware.biometrics.BiometricManager manager = app().getSystemService(android.hardware.biometrics.BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(manager)).setCanAuthenticate(true);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Built with the launcher intent, as the app is normally started.
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        Host.settle();
        assertNull("Main waits for the prompt", shadowOf(splash).getNextStartedActivity());
        // Only after the prompt succeeds may Main start.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        Host.settle();
        assertTrue(Host.follow(splash) instanceof MainActivity);

        while (shadowOf(splash).getNextStartedActivity() != null) {
            // forget what the first start asked for (Main, its permission request)
        }
        // A second launch whose prompt is cancelled must finish the splash and start nothing.
        Activity second = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        Host.settle();
        ShadowBiometricPrompt.cancelCurrentSession();
        Host.settle();
        assertTrue(second.isFinishing());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void biometricSwitchStaysOffWithoutBiometrics() throws Exception {
        Activity settings = openSettings();
        // Biometrics are made unavailable after settings open and before the switch is clicked.
        android.hardware.biometrics.BiometricManager manager = app().getSystemService(android.hardware.biometrics.BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(manager)).setCanAuthenticate(false);
        SwitchPreference biometric = fragment(settings).findPreference("pref_biometric");
        biometric.performClick();
        Host.settle();
        // The switch is refused: it stays unchecked, an error dialog shows and the stored flag
        // stays false.
        assertFalse(biometric.isChecked());
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("pref_biometric", false));
    }
}
