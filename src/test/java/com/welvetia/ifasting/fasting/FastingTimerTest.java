/*
 * Robolectric tests of the running fast on the main screen, together with the helpers that
 * FastingPlanTest and FastingResultTest import. The test runner does not start services by itself,
 * so runServices reads the start and stop requests queued on the shadow application and builds or
 * destroys a FastingService to match. It keeps that service in the static service field, which the
 * @After methods destroy. The service's timer advances only when the main looper is idled, as tick
 * does. Running fasts are seeded by writing three preferences, finished fasts by adding a
 * FastingViewModel to the repository. Results are read back from views, preferences, and scheduled
 * alarms found by their intent action.
 */
package com.welvetia.ifasting.fasting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.aigestudio.wheelpicker.WheelPicker;
import com.welvetia.ifasting.Host;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.models.viewmodel.FastingViewModel;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.data.repository.impl.FastingRepositoryImpl;
import com.welvetia.ifasting.service.FastingService;
import com.welvetia.ifasting.ui.main.MainActivity;
import com.welvetia.ifasting.ui.result.ResultActivity;
import com.welvetia.ifasting.utils.DateTimeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

/** F1-F4, F12-F14: the running fast on the main screen, and the rule that a fast completes at its target. */
@RunWith(RobolectricTestRunner.class)
public class FastingTimerTest {

    /**
     * The single controller built by runServices, or null while none runs. It is static so the
     * shared helpers and the other test classes see the same one.
     */
    private static ServiceController<FastingService> service;

    @After
    public void stopService() {
        stopServiceStatic();
    }

    static void stopServiceStatic() {
        // The service is destroyed before the field is cleared, so a service from one test cannot
        // keep ticking in the next.
        if (service != null) service.destroy();
        service = null;
    }

    @Test
    public void startFastNowRunsTheServiceAndSetsTheCompleteAlarm() {
        Activity main = Host.launch();
        // Applies the service requests made during launch before the fast is started.
        runServices();
        click(main, R.id.materialbutton_main_fastingcontrolbutton);
        runServices();

        assertEquals(main.getString(R.string.str_end_fasting), text(main, R.id.materialbutton_main_fastingcontrolbutton));
        PreferencesHelper prefs = prefs();
        assertTrue(prefs.getPrefIsFastingOnProgress());
        assertNotNull("the fasting service runs", service);
        long start = prefs.getPrefFastingStartDatetime();
        // The start is taken at the click, so it is compared with now with two minutes of slack.
        assertTrue(Math.abs(System.currentTimeMillis() - start) < 120_000);
        // The default plan's target is 16 hours, and the complete alarm is set for the stored end.
        assertEquals(plusHours(start, 16), prefs.getPrefFastingEndDatetime());
        assertEquals(prefs.getPrefFastingEndDatetime(), alarm(MainActivity.FASTING_COMPLETE_ACTION).getTriggerAtMs());
        assertEquals("Today", text(main, R.id.start_date));
    }

    @Test
    public void timerAndRingShowTheTimeSinceTheStoredStart() throws Exception {
        // A fast started two hours ago: the app is opened again while it runs.
        long start = System.currentTimeMillis() - Duration.ofHours(2).toMillis();
        seedRunningFast(start);
        Activity main = Host.launch();
        runServices();
        assertNotNull("resuming restarts the timer", service);

        // The pattern 02:0x:xx allows the counter up to ten minutes past the two hours. The
        // message argument shows the actual text if the match fails.
        assertTrue(text(main, R.id.textview_main_progress_counter), text(main, R.id.textview_main_progress_counter).matches("02:0\\d:\\d\\d"));
        // Two of the 16 target hours is 12.5 percent. The label shows 12%, and the ring stands at
        // 12.5 within 0.2.
        assertEquals("12%", text(main, R.id.textview_main_progress_percent));
        assertFalse("short of the target", prefs().getPrefIsFastingCompleted());
        String before = text(main, R.id.textview_main_progress_counter);
        tick();
        // Both strings have the same fixed-width HH:MM:SS form, so string order is time order and
        // a tick must not move the count back.
        assertTrue(text(main, R.id.textview_main_progress_counter).compareTo(before) >= 0);
        assertEquals(12.5f, ringPosition(main.findViewById(R.id.decoview_fasting)), 0.2f);
        assertEquals(main.getString(R.string.str_end_fasting), text(main, R.id.materialbutton_main_fastingcontrolbutton));
    }

    @Test
    public void countSwitchesBetweenElapsedAndRemaining() {
        Activity main = Host.launch();
        runServices();
        click(main, R.id.materialbutton_main_fastingcontrolbutton);
        runServices();
        View switcher = main.findViewById(R.id.home_graph_layout).findViewById(R.id.countTypeImageView);

        // The first click switches the count to remaining time, which just after the start reads
        // 15:59:xx or 16:00:00. The second click switches back to elapsed time, near 00:00.
        switcher.performClick();
        tick();
        assertEquals(main.getString(R.string.str_remaining_time), text(main, R.id.textview_main_headerCounter));
        assertTrue(text(main, R.id.textview_main_progress_counter), text(main, R.id.textview_main_progress_counter).matches("1[56]:\\d\\d:\\d\\d"));

        switcher.performClick();
        tick();
        assertEquals(main.getString(R.string.str_elapsed_time), text(main, R.id.textview_main_headerCounter));
        assertTrue(text(main, R.id.textview_main_progress_counter).startsWith("00:0"));
    }

    @Test
    public void timeSinceLastFastOrNextFastShowsWhenNoneRuns() {
        // The last fast ended 185 minutes and 20 seconds ago, which reads as 3 hr 5 min. The extra
        // 20 seconds keep the count inside the fifth minute while the test runs.
        long end = System.currentTimeMillis() - Duration.ofMinutes(185).toMillis() - 20_000;
        storeFast(end - Duration.ofHours(16).toMillis(), end);

        // Eating period 8 h (the default plan): the next fast starts 8 h after the last one ended.
        Activity main = Host.launch();
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearlayout_main_timelastfast).getVisibility());
        assertTrue(text(main, R.id.textview_main_timesincelastfasttitle).startsWith(main.getString(R.string.str_next_fast)));
        Calendar next = Calendar.getInstance();
        // The next fast is expected at the end plus the 8-hour eating period, formatted the way
        // the screen formats a time.
        next.setTimeInMillis(end + Duration.ofHours(8).toMillis());
        assertEquals(DateTimeUtils.formatHourMin(main, next), text(main, R.id.textview_main_timesincelastfast));

        // A plan without an eating period: the time since the last fast.
        prefs().setPrefEatingPeriod(0);
        main = Host.launch();
        assertEquals(main.getString(R.string.str_time_since_last_fast), text(main, R.id.textview_main_timesincelastfasttitle));
        assertEquals("3 hr 5 min", text(main, R.id.textview_main_timesincelastfast));
    }

    @Test
    public void startAtAnEditedPresetTime() throws Exception {
        Activity main = Host.launch();
        runServices();
        click(main, R.id.materialbutton_main_timepresetscontrolbutton);
        // The presets control button reveals the row of preset times.
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearlayout_main_timepresetsholder).getVisibility());

        // F3: the first preset (9:00 AM) is set to 7:30 in the time picker.
        click(main, R.id.fab_edit_time_preset_one);
        // The time picker dialog is attached under the tag "tag". Its mode button switches from
        // the dial to text input, so the hour and minute can be typed.
        DialogFragment picker = (DialogFragment) fragment(main, "tag");
        Dialog dialog = picker.requireDialog();
        dialog.findViewById(com.google.android.material.R.id.material_timepicker_mode_button).performClick();
        Host.settle();
        // The hour and minute ids name containers, so typeInto searches each one for its EditText.
        typeInto(dialog.findViewById(com.google.android.material.R.id.material_hour_text_input), "7");
        typeInto(dialog.findViewById(com.google.android.material.R.id.material_minute_text_input), "30");
        dialog.findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        Host.settle();
        Calendar preset = Calendar.getInstance();
        preset.setTimeInMillis(prefs().getPrefPresetOneStartTime());
        assertEquals(7, preset.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, preset.get(Calendar.MINUTE));
        assertEquals(DateTimeUtils.formatHourMin(main, preset), text(main, R.id.preset_time_one));

        // F2: the preset starts a fast today at 7:30.
        click(main, R.id.preset_time_one);
        runServices();
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(prefs().getPrefFastingStartDatetime());
        LocalDateTime started = LocalDateTime.ofInstant(start.toInstant(), ZoneId.systemDefault());
        // The fast starts today at the preset's 7:30. runServices has already built the service
        // that start asked for.
        assertEquals(LocalDateTime.now().toLocalDate(), started.toLocalDate());
        assertEquals(7, started.getHour());
        assertEquals(30, started.getMinute());
        assertEquals(DateTimeUtils.formatHourMin(main, start), text(main, R.id.start_time));
        assertTrue(prefs().getPrefIsFastingOnProgress());
        assertNotNull(service);
        assertEquals(prefs().getPrefFastingEndDatetime(), alarm(MainActivity.FASTING_COMPLETE_ACTION).getTriggerAtMs());
    }

    @Test
    public void changeTheRunningFastsStartTimeInThePicker() {
        Activity main = Host.launch();
        runServices();
        click(main, R.id.materialbutton_main_fastingcontrolbutton);
        runServices();

        // The picker opens at the stored start, so pickDateTime turns its wheels from there to
        // three hours ago, truncated to a whole minute.
        LocalDateTime shown = LocalDateTime.ofInstant(new Date(prefs().getPrefFastingStartDatetime()).toInstant(), ZoneId.systemDefault());
        LocalDateTime wanted = LocalDateTime.now().minusHours(3).truncatedTo(ChronoUnit.MINUTES);
        click(main, R.id.start_time);
        pickDateTime(main, shown, wanted);
        // Idling 300 ms lets the picker's pending work finish before runServices rebuilds the
        // service from the new start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        runServices();

        long start = wanted.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(start, prefs().getPrefFastingStartDatetime());
        // Moving the start moves the end with it, 16 hours later, and the complete alarm follows
        // the end.
        assertEquals(plusHours(start, 16), prefs().getPrefFastingEndDatetime());
        assertEquals(DateTimeUtils.formatHourMin(main, new Date(start)), text(main, R.id.start_time));
        assertEquals(prefs().getPrefFastingEndDatetime(), alarm(MainActivity.FASTING_COMPLETE_ACTION).getTriggerAtMs());
        assertTrue("the restarted timer counts from the new start",
                text(main, R.id.textview_main_progress_counter).startsWith("03:0"));
    }

    /** A start-time picker left open while the screen is recreated (e.g. rotated) is closed, not a crash. */
    @Test
    public void pickerOpenWhileTheScreenIsRecreated() {
        Activity first = Host.launch();
        // A second MainActivity is built from the first one's intent through a controller, which
        // gives the test recreate(). The rest of the test acts on this second activity.
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup();
        runServices();
        click(controller.get(), R.id.materialbutton_main_fastingcontrolbutton);
        runServices();
        click(controller.get(), R.id.start_time);
        // Fails here unless the picker is open before the recreation.
        fragment(controller.get(), "DateTimePickerBottomSheetFragment");

        controller.recreate();
        Host.settle();
        // After recreation, the new activity's fragment manager holds no picker.
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("DateTimePickerBottomSheetFragment"));
    }

    @Test
    public void aFastReachingItsTargetCompletes() throws Exception {
        // Seventeen hours against the 16-hour target is 17/16 = 106.25 percent, shown as "106%",
        // and the fast is marked completed.
        seedRunningFast(System.currentTimeMillis() - Duration.ofHours(17).toMillis());
        Activity main = Host.launch();
        runServices();

        assertTrue(text(main, R.id.textview_main_progress_counter).matches("17:0\\d:\\d\\d"));
        assertEquals("106%", text(main, R.id.textview_main_progress_percent));
        assertTrue(prefs().getPrefIsFastingCompleted());

        // With the auto-stop setting on, the count stays at the target.
        PreferenceManager.getDefaultSharedPreferences(main).edit()
                .putBoolean(PreferencesHelper.PREF_AUTO_STOP_FASTING_COUNT_WHEN_TARGET_ACHIEVED, true).commit();
        // commit writes the setting at once, so the next tick reads it and holds the count at the
        // target, 16:00:00, and the percent at 100%.
        tick();
        assertEquals("16:00:00", text(main, R.id.textview_main_progress_counter));
        assertEquals("100%", text(main, R.id.textview_main_progress_percent));

        // A completed fast ends without the "end it now?" question.
        drainStarted(main);
        // Held so that assertSame can show the click opened no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        click(main, R.id.materialbutton_main_fastingcontrolbutton);
        assertSame(before, ShadowDialog.getLatestDialog());
        Activity result = Host.follow(main);
        assertTrue(result instanceof ResultActivity);
    }

    // ---- helpers shared by the fasting tests ----

    static Application app() {
        // The application of the Robolectric test that is currently running.
        return RuntimeEnvironment.getApplication();
    }

    static PreferencesHelper prefs() {
        // Each call wraps the test application. Tests read and write the app's preferences through
        // it.
        return new PreferencesHelper(app());
    }

    /** Starts and stops the fasting service as the system would for what the app asked last, then lets it tick once. */
    static void runServices() {
        // Animations are made instant first, so the settle at the end cannot loop between ring
        // animations and timer ticks.
        instantAnimations();
        ShadowApplication shadow = shadowOf(app());
        // Each queued stop destroys the current service. Later stops in the same queue find none
        // and only clear the field.
        while (shadow.getNextStoppedService() != null) {
            if (service != null) service.destroy();
            service = null;
        }
        Intent started = null;
        // Only the last start request is kept. A running service is destroyed before the new one
        // is built from that intent, so earlier requests would be replaced anyway.
        for (Intent next = shadow.getNextStartedService(); next != null; next = shadow.getNextStartedService()) {
            started = next;
        }
        if (started != null) {
            if (service != null) service.destroy();
            // Creates the service and calls startCommand with flags 0 and start id 1, as for a
            // first start by the system.
            service = Robolectric.buildService(FastingService.class, started).create().startCommand(0, 1);
        }
        Host.settle();
    }

    /**
     * Here the frames of a running animation move the clock on by themselves, so the ring's
     * half-second animations and the timer's 100 ms ticks would feed each other without end: the
     * ring moves at once instead, as with animations turned off in the developer options.
     */
    static void instantAnimations() {
        try {
            // setDurationScale is a static, hidden method of ValueAnimator, so it is called by
            // reflection with a null receiver. A scale of 0 ends each animation at once.
            android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        } catch (ReflectiveOperationException e) {
            // When the method cannot be found or called, the test fails instead of running with
            // animations on.
            throw new AssertionError(e);
        }
    }

    /** Lets the running timer tick once more. */
    static void tick() {
        // 100 ms is one timer tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The state a fast started at {@code start} leaves behind, as MainActivity stores it. */
    static void seedRunningFast(long start) {
        PreferencesHelper prefs = prefs();
        // Only the in-progress flag, the start and the end are written. The end lies 16 hours on,
        // the default target.
        prefs.setPrefIsFastingOnProgress(true);
        prefs.setPrefFastingStartDatetime(start);
        prefs.setPrefFastingEndDatetime(plusHours(start, 16));
    }

    static String storeFast(long start, long end) {
        FastingViewModel fast = new FastingViewModel();
        fast.setId(UUID.randomUUID().toString());
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(start);
        fast.setStartDate(new Date(start));
        fast.setEndDate(new Date(end));
        // The month comes from Calendar.MONTH, so it is zero-based.
        fast.setMonth(cal.get(Calendar.MONTH));
        fast.setDateOfMonth(cal.get(Calendar.DAY_OF_MONTH));
        fast.setWeekOfMonth(cal.get(Calendar.WEEK_OF_MONTH));
        fast.setYear(cal.get(Calendar.YEAR));
        // Whole minutes, rounded down. For example, 16 hours gives 960 minutes, stored as 16 hours
        // and 0 minutes, and 960 × 100 / 960 = 100 percent of the fixed 16-hour target.
        int minutes = (int) ((end - start) / 60_000);
        fast.setElapseHours(minutes / 60);
        fast.setElapseMinutes(minutes % 60);
        fast.setTarget(16);
        fast.setPercent(minutes * 100f / (16 * 60));
        fast.setTimestamp(new Date());
        // blockingGet waits until the fast is stored. The returned id lets tests find the fast
        // again.
        new FastingRepositoryImpl().addFasting(fast).blockingGet();
        return fast.getId();
    }

    static long plusHours(long millis, int hours) {
        // Adds wall-clock hours in the default zone. Across a daylight-saving change, the result
        // differs from millis plus hours × 3,600,000 by the size of the shift.
        return LocalDateTime.ofInstant(new Date(millis).toInstant(), ZoneId.systemDefault()).plusHours(hours)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static ShadowAlarmManager.ScheduledAlarm alarm(String action) {
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            // An alarm matches when the saved intent of its PendingIntent has this action. The
            // first match is returned; null means none is scheduled, which tests use to check that
            // an alarm was cancelled.
            if (alarm.operation != null && action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * Forgets what {@code activity} started so far (the notification-permission request MainActivity
     * makes on its start), so that Host.follow takes the screen the next click opens.
     */
    static void drainStarted(Activity activity) {
        // Each call removes one started intent, so the loop runs until none is left.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drop it
        }
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Settles after the click, so the assertions see the click's effects.
        Host.settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Fragment fragment(Activity activity, String tag) {
        // Fails the test when no fragment with this tag is attached.
        Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no fragment " + tag, fragment);
        return fragment;
    }

    static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        // The latest dialog must be an AppCompat AlertDialog, or the cast throws.
        return (AlertDialog) dialog;
    }

    static void pressDialog(int button) {
        // button is one of the DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL
        // constants.
        latestDialog().getButton(button).performClick();
        Host.settle();
    }

    /** Turns the wheels of the open date-time picker from {@code shown} to {@code wanted} and presses OK. */
    static void pickDateTime(Activity activity, LocalDateTime shown, LocalDateTime wanted) {
        View sheet = fragment(activity, "DateTimePickerBottomSheetFragment").requireView();
        WheelPicker date = sheet.findViewById(R.id.wpDate);
        WheelPicker hour = sheet.findViewById(R.id.wpHour);
        WheelPicker minute = sheet.findViewById(R.id.wpMinute);
        WheelPicker amPm = sheet.findViewById(R.id.wpAmPm);
        // Moves the date wheel from its current position by the number of days between shown and
        // wanted; for example, two days back moves it two items up. This relies on the wheel
        // showing shown when the picker opens.
        date.setSelectedItemPosition(date.getCurrentItemPosition()
                + (int) ChronoUnit.DAYS.between(shown.toLocalDate(), wanted.toLocalDate()));
        if (amPm.getVisibility() == View.VISIBLE) {
            // The 12-hour wheel lists 1 to 12, so position = (hour + 11) % 12. Hour 0 goes to
            // position 11 (12 AM), 13 to position 0 with PM at position 1, and 12 to position 11
            // with PM.
            hour.setSelectedItemPosition((wanted.getHour() + 11) % 12);
            amPm.setSelectedItemPosition(wanted.getHour() >= 12 ? 1 : 0);
        } else {
            // In 24-hour mode the wheel position is the hour itself, and the minute wheel's
            // position is always the minute.
            hour.setSelectedItemPosition(wanted.getHour());
        }
        minute.setSelectedItemPosition(wanted.getMinute());
        sheet.findViewById(R.id.okButton).performClick();
        Host.settle();
    }

    private static void typeInto(View field, String value) {
        EditText edit = findEditText(field);
        assertNotNull(edit);
        edit.setText(value);
    }

    private static EditText findEditText(View view) {
        // Depth-first search that returns the first EditText found, or null when the tree holds
        // none.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Where the ring's front arc stands, in percent. */
    private static float ringPosition(View decoView) throws Exception {
        // Reads the ring view's private series field by reflection and takes its last entry as the
        // front arc. getPosition is then invoked reflectively, and the boxed result is unboxed by
        // the cast.
        java.lang.reflect.Field field = decoView.getClass().getDeclaredField("series");
        field.setAccessible(true);
        java.util.List<?> series = (java.util.List<?>) field.get(decoView);
        Object front = series.get(series.size() - 1);
        return (float) front.getClass().getMethod("getPosition").invoke(front);
    }
}
