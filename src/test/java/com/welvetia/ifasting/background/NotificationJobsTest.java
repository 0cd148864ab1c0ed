/*
 * Drives the app's alarm broadcasts, its foreground fasting service and its boot handling under
 * Robolectric, and checks the outcome through the shadow alarm and notification managers of the
 * test application. The helpers share that one application. alarm(action) looks up what has been
 * armed, fire(action) delivers a broadcast to AlarmReceiver, and text(id) reads back a posted
 * notification. startFast goes through the real launch and button click, so the alarms and the
 * service it triggers are the app's own. Each test writes its preferences before calling fire, so
 * the receiver reads the new values when the broadcast is delivered.
 */
package com.welvetia.ifasting.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.welvetia.ifasting.Host;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.models.viewmodel.TimeInterval;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.receiver.AlarmReceiver;
import com.welvetia.ifasting.service.FastingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;

/** N1 alarms into AlarmReceiver, N2 the fasting service's notification, N3 re-arming after boot. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    /**
     * Every helper goes through this application, so they all see the same system services and the
     * same default preferences.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The shadow lists the alarms the app has set and can fire one at once, so no real time has to
     * pass.
     */
    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Posted notifications are looked up here by the id the app gave them.
     */
    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The scheduled alarm whose broadcast carries this action, or null. */
    private static ShadowAlarmManager.ScheduledAlarm alarm(String action) {
        // Matches on the action of the PendingIntent's saved intent only; the first match wins,
        // and null lets a test assert that nothing is armed.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * Walks a copy of the list, so cancelling inside the loop does not change the list being
     * iterated.
     */
    private static void forgetAlarms() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms().getScheduledAlarms())) {
            ((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
        }
    }

    /** The system delivering an alarm broadcast of this action to AlarmReceiver. */
    private static void fire(String action) {
        // An explicit intent with the alarm's action, which is the same shape as an alarm
        // delivery, so the receiver needs no armed alarm behind it.
        app().sendBroadcast(new Intent(app(), AlarmReceiver.class).setAction(action));
        // Robolectric queues the broadcast on the main looper; idling it runs onReceive before the
        // caller makes its assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asserts that the notification exists before reading it, and names the id if it does not.
     */
    private static String text(int id) {
        Notification notification = notifications().getNotification(id);
        assertNotNull("notification " + id, notification);
        // Title and text are joined, so a contains check matches either one; a missing part prints
        // as "null".
        return notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                + notification.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    /**
     * Uses the real launch path and a click on the main screen's fasting button, then settles, so
     * the end time is saved, the alarm is armed and the service is started as they would be in
     * use.
     */
    private static Activity startFast() {
        Activity main = Host.launch();
        main.findViewById(R.id.materialbutton_main_fastingcontrolbutton).performClick();
        Host.settle();
        return main;
    }

    /** Drink reminders on, every 30 minutes, between the two times (seconds of the day). */
    private static PreferencesHelper drinkReminders(LocalTime start, LocalTime end) {
        // Preferences are written straight through PreferencesHelper, so the receiver finds them
        // when the next broadcast arrives.
        PreferencesHelper helper = new PreferencesHelper(app());
        helper.setPrefDrinkNotification(true);
        helper.setPrefDrinkIntervalNotification(new TimeInterval(0, 30, "30 min"));
        // The times are stored as seconds of the day, for example 08:30 is stored as 30600.
        helper.setPrefDrinkStartTimeNotification(start.toSecondOfDay());
        helper.setPrefDrinkEndTimeNotification(end.toSecondOfDay());
        return helper;
    }

    @Test
    public void alarmsPostTheirNotifications() {
        startFast();
        PreferencesHelper helper = new PreferencesHelper(app());

        // The started fast armed the fasting-complete alarm at its end; when it fires, the
        // notification says so.
        ShadowAlarmManager.ScheduledAlarm complete = alarm("fasting_complete_action");
        assertNotNull(complete);
        // The alarm's trigger time in milliseconds equals the fast's end datetime saved in
        // preferences.
        assertEquals(helper.getPrefFastingEndDatetime(), complete.triggerAtTime);
        alarms().fireAlarm(complete);
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text carries the 16 hour target of the fast started from the main button;
        // 101 is the fasting-complete notification id.
        assertTrue(text(101), text(101).contains("You achieved your target of 16hrs fasting"));
        // Vibration is on by default; on Android 8+ the channel is what vibrates.
        assertTrue(((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel("fasting_complete_channel_id").shouldVibrate());

        // The eating-period actions are fired directly, without any alarm armed for them; their
        // notifications post under 505 and 606.
        fire("eating_period_complete");
        assertTrue(text(505).contains("Your eating period already ended"));
        fire("eating_period_thirty_min_reminder");
        assertTrue(text(606).contains("Your eating period is about to end"));

        // A drink reminder inside its window posts and arms the next one.
        LocalTime now = LocalTime.now();
        // The window runs from an hour before now to an hour after, so the moment of delivery
        // falls inside it.
        drinkReminders(now.minusHours(1), now.plusHours(1));
        fire("drink_interval_action");
        assertTrue(text(111).contains(app().getString(R.string.str_do_not_forget_to_drink_enough_water)));
        // After it posts, the receiver has armed another alarm with the same action.
        assertNotNull(alarm("drink_interval_action"));
    }

    @Test
    public void switchedOffNotificationsStayQuiet() {
        // Writes the settings key directly to default SharedPreferences, the store these switches
        // are read from.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putBoolean("pref_notifications_new_fasting_completed", false).commit();
        fire("fasting_complete_action");
        assertNull(notifications().getNotification(101));

        new PreferencesHelper(app()).setPrefIsEnableEatingPeriod(false);
        fire("eating_period_complete");
        // A count of zero shows that neither the fasting-complete notification nor the
        // eating-period one was posted during this test.
        assertEquals(0, notifications().size());
    }

    @Test
    public void drinkReminderOnlyInsideItsWindowButAlwaysRearmed() {
        LocalTime now = LocalTime.now();

        // The window's first minute counts.
        drinkReminders(now, now.plusHours(2));
        // The start equals now to the second, and delivery happens a moment later, so this checks
        // that the window's start is inclusive.
        fire("drink_interval_action");
        assertNotNull(notifications().getNotification(111));
        assertNotNull(alarm("drink_interval_action"));

        // A window that ended a minute ago posts nothing, yet the next reminder is armed.
        ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Clears both notifications and alarms, so the asserts that follow only see what this fire
        // produces.
        forgetAlarms();
        drinkReminders(now.minusHours(2), now.minusMinutes(1));
        fire("drink_interval_action");
        assertNull(notifications().getNotification(111));
        assertNotNull(alarm("drink_interval_action"));

        // A window over midnight (start after end) holds the hours from its start on.
        drinkReminders(now, now.minusMinutes(2));
        fire("drink_interval_action");
        assertNotNull(notifications().getNotification(111));

        // Reminders off: nothing is posted and nothing re-armed.
        ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        forgetAlarms();
        // Turning reminders off is the case where the receiver neither posts nor re-arms, unlike
        // the window check above.
        new PreferencesHelper(app()).setPrefDrinkNotification(false);
        fire("drink_interval_action");
        assertEquals(0, notifications().size());
        assertNull(alarm("drink_interval_action"));
    }

    @Test
    public void runningFastShowsItsOngoingNotification() {
        startFast();
        // Takes the service intent that startFast queued, so the service below is built from the
        // app's own intent.
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(FastingService.class.getName(), started.getComponent().getClassName());

        // Four hours into the fast, the service's foreground notification shows the progress.
        PreferencesHelper helper = new PreferencesHelper(app());
        // Moves the start four hours back, so the notification shows a fast already under way.
        helper.setPrefFastingStartDatetime(System.currentTimeMillis() - Duration.ofHours(4).toMillis());
        ServiceController<FastingService> controller = Robolectric.buildService(FastingService.class, started);
        // Creates the service and delivers one start command (flags 0, start id 1), as the system
        // would after startService.
        FastingService service = controller.create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();

        // 202 is the id the service uses for its foreground notification.
        assertEquals(202, shadowOf(service).getLastForegroundNotificationId());
        Notification ongoing = notifications().getNotification(202);
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        String title = String.valueOf(ongoing.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertTrue(title, title.startsWith("(16") && title.endsWith("%"));
        // Four hours of a 16 hour target is 25 percent; the bound of 24 leaves room for rounding.
        assertTrue(ongoing.extras.getInt(Notification.EXTRA_PROGRESS) >= 24);

        controller.destroy();
        // Destroying the service removes its notification and clears the static running flag.
        assertNull(notifications().getNotification(202));
        assertFalse(FastingService.isServiceRunning);
    }

    @Test
    public void bootCompletedRearmsAlarmsAndService() {
        startFast();
        // LocalTime.MIN to MAX (0 to 86399 seconds) covers the whole day, so the drink alarm is
        // re-armed whatever the time of the run.
        drinkReminders(LocalTime.MIN, LocalTime.MAX);
        // The reboot forgets the alarms and the running service.
        forgetAlarms();
        // Each call takes one queued service intent off the list; the empty loop drains them so
        // the check at the end only sees starts caused by the boot broadcast.
        while (shadowOf(app()).getNextStartedService() != null) {
            // forget the services started before the reboot
        }
        assertNull(alarm("fasting_complete_action"));

        // An implicit broadcast, which Robolectric delivers to receivers registered in the
        // manifest.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(alarm("fasting_complete_action"));
        assertNotNull(alarm("drink_interval_action"));
        assertEquals(FastingService.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }
}
