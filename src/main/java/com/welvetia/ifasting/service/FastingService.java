/*
 * Tracks an ongoing fast. It reads the start, end and target hours from PreferencesHelper, then a
 * Handler loop recomputes elapsed time, remaining time and percent done about every 100 ms. Each
 * tick posts EventBus events, and when the percent rises it refreshes the ongoing notification
 * with id 202. That notification exists only when the sticky-notification preference is on, and
 * building it the first time also moves the service to the foreground. onDestroy clears the
 * running flag, the notification and the timer loop.
 */
package com.welvetia.ifasting.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.event.FastingCompletedEvent;
import com.welvetia.ifasting.event.FastingElapsedTimeEvent;
import com.welvetia.ifasting.event.FastingRemainingTimeEvent;
import com.welvetia.ifasting.ui.main.MainActivity;
import com.welvetia.ifasting.utils.NotificationUtils;
import com.welvetia.ifasting.utils.NumberUtils;
import com.welvetia.ifasting.utils.Utils;

import dagger.android.DaggerService;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.Seconds;

import timber.log.Timber;

public class FastingService extends DaggerService {

    @Inject
    PreferencesHelper preferencesHelper;

    private int mTargetHours = 0;

    private long mStartTime = 0;

    private long mEndTime = 0;

    /**
     * Built once and reused for every later update. startForeground is called only at the moment
     * it is first built.
     */
    private NotificationCompat.Builder mStickyNotificationBuilder;

    /**
     * Last whole percent shown in the notification. The tick only ever raises it, so the progress
     * bar does not move backward.
     */
    private int parentPercentCompleted = 0;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the service, so every
     * tick runs on that thread.
     */
    private final Handler mTimerHandler = new Handler();

    /**
     * Static flag readable elsewhere: true from the first start command until onDestroy.
     */
    public static boolean isServiceRunning = false;

    private final TimerRunnable mTimerRunnable = new TimerRunnable();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        isServiceRunning = true;

        // Target hours must be loaded before startFasting queues the first tick, which compares
        // elapsed hours against them.
        setTargetHours();

        //create the notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Without the sticky preference, no notification is built here and the service stays
            // out of the foreground.
            if (preferencesHelper.getPrefStickyNotification(this)) {
                createForegroundNotification();
            }
        }

        startFasting();

        // START_STICKY asks Android to recreate the service after it is killed. The intent may
        // then be null, and this method never reads it.
        return START_STICKY;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isServiceRunning = false;

        // Drops the foreground notification, cancels id 202 directly, and removes pending ticks so
        // none run after destruction.
        stopForeground(true);
        NotificationUtils.removeNotification(this, 202);
        stopTimerRunnable();
        stopSelf();
    }

    public void setTargetHours() {
        mTargetHours = preferencesHelper.getPrefTargetFastingTime(this);
    }

    public void startFasting() {
        mStartTime = preferencesHelper.getPrefFastingStartDatetime();
        mEndTime = preferencesHelper.getPrefFastingEndDatetime();
        // Zero delay queues the first tick at once. TimerRunnable then re-posts itself.
        mTimerHandler.postDelayed(mTimerRunnable, 0);
    }

    private void stopTimerRunnable() {
        if (mTimerHandler != null)
            mTimerHandler.removeCallbacks(mTimerRunnable);
    }

    /**
     * The title holds the target hours with the hour abbreviation in parentheses, then the
     * in-progress text. When appendPercent is true it adds a bullet and the stored percent, e.g.
     * 42 gives a "• 42%" suffix.
     */
    private String getNotificationContentTitle(boolean appendPercent) {
        int targetHours = preferencesHelper.getPrefTargetFastingTime(this);
        StringBuilder builder = new StringBuilder();
        builder.append("(")
                .append(targetHours)
                .append(getString(R.string.str_abbreviation_hour))
                .append(") ")
                .append(getString(R.string.str_fasting_in_progress));

        if (appendPercent) {
            builder.append(" \u2022 ")
                    .append(parentPercentCompleted)
                    .append("%");
        }
        return builder.toString();
    }

    private String getNotificationContentText() {
        long prefEndTime = preferencesHelper.getPrefFastingEndDatetime();
        // The end time is stored as epoch milliseconds and shown in the device's current time
        // zone.
        LocalDateTime ldt =
                LocalDateTime.ofInstant(
                        Instant.ofEpochMilli(prefEndTime), ZoneId.systemDefault());
        return getString(R.string.str_until_uppercase) + " " +
                Utils.formatDateAndTimeToHourMin(this, ldt);
    }

    private void createForegroundNotification() {

        try {

            NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


            // Checked again because getNotificationBuilder can reach this method without the
            // version check in onStartCommand.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel channel = new NotificationChannel(
                        "fasting_on_going_channel_id",
                        "Fasting Progress",
                        NotificationManager.IMPORTANCE_LOW
                );

                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                // Low importance with no sound keeps the frequent progress updates silent.
                channel.setSound(null, null);
                channel.setDescription("Fasting progress");
                if (mNotifyMgr != null) {
                    mNotifyMgr.createNotificationChannel(channel);
                }
            }

            // Only the first call builds the notification and enters the foreground. Later calls
            // just re-register the channel.
            if (mStickyNotificationBuilder == null) {

                mStickyNotificationBuilder =
                        new NotificationCompat
                                .Builder(this, "fasting_on_going_channel_id")
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                                .setContentTitle(getNotificationContentTitle(false))
                                .setContentText(getNotificationContentText())
                                .setSound(null)
                                .setOngoing(true)
                                .setOnlyAlertOnce(true)
                                .setDefaults(0)
                                .setAutoCancel(false)
                                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                .setCategory(NotificationCompat.CATEGORY_SERVICE);
                Intent notificationIntent = new Intent(this, MainActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent =
                        PendingIntent.getActivity(this, 0, notificationIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                mStickyNotificationBuilder.setContentIntent(pendingIntent);
                // From API 34 a foreground service type must be passed, and special use is the
                // type chosen here.
                if (Build.VERSION.SDK_INT >= 34) {

                    startForeground(202, mStickyNotificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
                } else {
                    startForeground(202, mStickyNotificationBuilder.build());
                }
            }

        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * Builds the builder lazily, which also starts the foreground state as a side effect.
     */
    private NotificationCompat.Builder getNotificationBuilder() {
        if (mStickyNotificationBuilder == null)
            createForegroundNotification();

        return mStickyNotificationBuilder;
    }

    private void updateStickyNotification() {

        try {

            // Re-checked on every update, so turning the preference off stops further refreshes.
            if (preferencesHelper.getPrefStickyNotification(this)) {
                Notification notification = getNotificationBuilder()
                        .setContentTitle(getNotificationContentTitle(true))
                        .setContentText(getNotificationContentText())
                        .setProgress(100, parentPercentCompleted, false)
                        .build();

                notifyPersistentNotification(notification);
            }

        } catch (Exception ex) {
            Timber.e(ex);
        }

    }

    private void notifyPersistentNotification(Notification notification) {
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (mNotifyMgr != null) {
            // Posting under the foreground id 202 replaces the existing notification in place, and
            // setOnlyAlertOnce keeps it from alerting again.
            mNotifyMgr.notify(202, notification);
        }
    }

    class TimerRunnable implements Runnable {

        @Override
        public void run() {
            // e.g. 16 hours gives 57600.
            long mTargetHourInSeconds = TimeUnit.HOURS.toSeconds(mTargetHours);
            // hoursBetween counts whole hours, e.g. 15 h 59 min gives 15, so completion is seen
            // only once the full target hour is reached.
            int completedInHours = Hours.hoursBetween(new DateTime(mStartTime), new DateTime(System.currentTimeMillis())).getHours();
            int elapsedTimeInSeconds = Seconds.secondsBetween(new DateTime(mStartTime), new DateTime(System.currentTimeMillis())).getSeconds();
            // Turns negative once the current time passes mEndTime, unless auto-stop clamps it
            // below.
            int remainingTimeInSeconds = Seconds.secondsBetween(new DateTime(System.currentTimeMillis()), new DateTime(mEndTime)).getSeconds();
            float parentPercent = NumberUtils.computeAccumulatedPercentage(elapsedTimeInSeconds, mTargetHourInSeconds);
            // Once the target is reached, a FastingCompletedEvent is posted on every tick, not
            // just once.
            if (completedInHours >= mTargetHours) {

                EventBus.getDefault().post(new FastingCompletedEvent());
                if (preferencesHelper.getPrefAutoStopFastingCountWhenTargetAchieved(FastingService.this)) {
                    // With auto-stop, the reported values freeze at the target, e.g. a 16 h target
                    // reports 57600 s elapsed, 0 remaining and 100%.
                    elapsedTimeInSeconds = (int) mTargetHourInSeconds;
                    remainingTimeInSeconds = 0;
                    parentPercent = 100;
                }
            }

            EventBus.getDefault().post(new FastingElapsedTimeEvent(elapsedTimeInSeconds));
            EventBus.getDefault().post(new FastingRemainingTimeEvent(remainingTimeInSeconds));

            // The float percent is truncated to a whole number when stored, and the notification
            // is refreshed only when the computed value exceeds the stored one.
            if (parentPercent > parentPercentCompleted) {
                parentPercentCompleted = (int) parentPercent;
                updateStickyNotification();
            }
            // Re-posts itself every 100 ms until onDestroy removes it through stopTimerRunnable.
            mTimerHandler.postDelayed(this, 100);
        }
    }

}
