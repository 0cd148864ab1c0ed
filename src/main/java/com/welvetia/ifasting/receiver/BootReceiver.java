package com.welvetia.ifasting.receiver;

import android.content.Context;
import android.content.Intent;

import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.ui.main.MainActivity;

import dagger.android.DaggerBroadcastReceiver;

import java.util.Objects;

import javax.inject.Inject;

/**
 * AlarmManager forgets its alarms on reboot. After boot this sets them again from the stored
 * preferences: the fasting-complete alarm and the fasting service while a fast runs, and the drink
 * interval alarm while drink reminders are on.
 */
public class BootReceiver extends DaggerBroadcastReceiver {

    @Inject
    PreferencesHelper preferencesHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must run first so Dagger injects preferencesHelper.
        super.onReceive(context, intent);
        if (Objects.equals(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
            if (preferencesHelper.getPrefIsFastingOnProgress()) {
                MainActivity.setAlarmFastingComplete(context, preferencesHelper);
                MainActivity.startFastingService(context, preferencesHelper.getPrefStickyNotification(context));
            }
            // Sets the alarm when reminders are on, cancels it otherwise.
            MainActivity.evaluateDrinkIntervalAlarm(context, preferencesHelper);
        }
    }
}
