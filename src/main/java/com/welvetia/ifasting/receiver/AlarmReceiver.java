/*
 * Handles scheduled broadcasts by their action string and turns them into user notifications:
 * fasting finished, eating period ending or ended, and periodic drink reminders. Each path first
 * checks a user preference through the injected PreferencesHelper. It then builds the text and
 * hands everything to one shared helper, which registers the channel and posts the notification
 * with a tap action that reopens MainActivity. After each firing, the drink path also calls
 * MainActivity to evaluate the drink alarm again.
 */
package com.welvetia.ifasting.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.ui.main.MainActivity;
import com.welvetia.ifasting.utils.Utils;

import dagger.android.DaggerBroadcastReceiver;

import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class AlarmReceiver extends DaggerBroadcastReceiver {


    @Inject
    PreferencesHelper preferencesHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        // DaggerBroadcastReceiver injects the fields here, so this call must stay before any use
        // of preferencesHelper.
        super.onReceive(context, intent);
        // Objects.equals tolerates a null action. An action that matches none of the branches is
        // ignored.
        if (Objects.equals(intent.getAction(), "fasting_complete_action")) {

            createFastingCompletedNotification(context);

        } else if (Objects.equals(intent.getAction(), "eating_period_complete")
                || Objects.equals(intent.getAction(), "eating_period_thirty_min_reminder")) {

            createEatingPeriodNotification(context, intent);

        } else if (Objects.equals(intent.getAction(), "drink_interval_action")) {

            createDrinkNotification(context);

        }
    }

    private void createFastingCompletedNotification(Context context) {

        if (preferencesHelper.getPrefNotificationsNewFastingCompleted(context)) {

            boolean vibrate = preferencesHelper.getPrefNotificationsNewFastingCompletedVibrate(context);

            // The target is read as a number of hours and given an "hrs" suffix, e.g. 16 becomes
            // "16hrs" in the message.
            String hour = preferencesHelper.getPrefTargetFastingTime(context) + "hrs";

            String contentText = "Congratulations! " +
                    "You achieved your target of " + hour +
                    " fasting";

            // Id 101 differs from the drink id (111) and the eating-period ids (505, 606), so a
            // new fasting-complete notification replaces only an earlier one of its own kind.
            createNotification(
                    context,
                    "fasting_complete_channel_id",
                    "Fasting Complete",
                    "Fasting completed",
                    context.getString(R.string.str_fasting_completed),
                    contentText,
                    vibrate,
                    101
            );
        }
    }

    private void createDrinkNotification(Context context) {

        if (preferencesHelper.getPrefDrinkNotification()) {

            // All three times are cut to whole minutes so seconds don't affect the window check,
            // e.g. 08:00:45 is compared as 08:00.
            LocalTime currentTime = LocalTime.now().truncatedTo(ChronoUnit.MINUTES);

            // Start and end are stored as seconds of the day. LocalTime.ofSecondOfDay throws for
            // values outside 0 to 86399.
            LocalTime startTime = LocalTime.ofSecondOfDay(preferencesHelper.getPrefDrinkStartTimeNotification()).truncatedTo(ChronoUnit.MINUTES);

            LocalTime endTime = LocalTime.ofSecondOfDay(preferencesHelper.getPrefDrinkEndTimeNotification()).truncatedTo(ChronoUnit.MINUTES);

            if (Utils.isBetween(currentTime.toSecondOfDay(),
                    startTime.toSecondOfDay(), endTime.toSecondOfDay())) {
                String contentText = context.getString(R.string.str_do_not_forget_to_drink_enough_water);
                createNotification(
                        context,
                        "drink_channel_id",
                        "Drink",
                        "Time to hydrate",
                        context.getString(R.string.str_stay_hydrated),
                        contentText,
                        false,
                        111
                );
            }
            // Runs whether or not the current time fell inside the window, as long as drink
            // notifications are enabled.
            MainActivity.evaluateDrinkIntervalAlarm(context, preferencesHelper);
        }
    }

    private void createEatingPeriodNotification(Context context, Intent intent) {

        if (preferencesHelper.getPrefIsEnableEatingPeriod()) {

            // Vibration follows the same preference as the fasting-completed notification.
            boolean vibrate = preferencesHelper.getPrefNotificationsNewFastingCompletedVibrate(context);

            String contentText;
            int notificationId;

            // The thirty-minute reminder and the end notice use different ids (606 and 505), so
            // both can be shown at once instead of one replacing the other.
            if (Objects.equals(intent.getAction(), "eating_period_thirty_min_reminder")) {
                contentText = "Your eating period is about to end";
                notificationId = 606;
            } else {
                contentText = "Your eating period already ended";
                notificationId = 505;
            }

            createNotification(
                    context,
                    "eating_period_channel_id",
                    "Eating Period",
                    "Eating Period",
                    context.getString(R.string.str_eating_period),
                    contentText,
                    vibrate,
                    notificationId
            );
        }
    }

    private void createNotification(Context context, String channelId, String channelName,
                                    String channelDescription, String contentTitle,
                                    String contentText, boolean vibrate, int notificationId) {
        try {

            NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from Android O on. Registering an id that already exists is
            // allowed, so this runs on every notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel channel = new NotificationChannel(
                        channelId,
                        channelName,
                        NotificationManager.IMPORTANCE_DEFAULT
                );

                channel.setShowBadge(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                channel.setDescription(channelDescription);
                if (vibrate) {
                    channel.enableVibration(true);
                    // Pattern entries alternate wait and vibrate durations in milliseconds: wait
                    // 200, vibrate 200, pause 200.
                    channel.setVibrationPattern(new long[]{200, 200, 200});
                }
                if (mNotifyMgr != null) {
                    mNotifyMgr.createNotificationChannel(channel);
                }
            }

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context, channelId)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setContentTitle(contentTitle)
                            .setContentText(contentText)
                            .setAutoCancel(true);

            // The builder's vibration matters before Android O. From O on, the channel's settings
            // apply.
            if (vibrate) {
                long[] pattern = {200, 200, 200};
                mBuilder.setVibrate(pattern);
            }

            Intent mainIntent = new Intent(context, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and delivers
            // the intent to it instead of stacking a new copy.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // With request code 0 and FLAG_UPDATE_CURRENT, every notification from this receiver
            // shares one PendingIntent. FLAG_IMMUTABLE is required for PendingIntents on Android
            // 12 and later.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0,
                    mainIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );


            mBuilder.setContentIntent(resultPendingIntent);

            if (mNotifyMgr != null) {
                mNotifyMgr.notify(notificationId, mBuilder.build());
            }


        } catch (Exception ex) {
            // Any failure while building or posting is logged and swallowed, so it does not
            // propagate out of onReceive.
            Timber.e(ex);
        }
    }

}
