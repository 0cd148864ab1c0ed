/*
 * Cancels a shown notification by its id through the system NotificationManager, as a static
 * helper class that cannot be instantiated.
 */
package com.welvetia.ifasting.utils;

import android.app.NotificationManager;
import android.content.Context;

import timber.log.Timber;

public class NotificationUtils {

    private NotificationUtils() {

    }

    public static void removeNotification(Context context,int notificationId) {
        // A null manager is skipped, and any exception is logged via Timber and swallowed, so
        // callers never see a failure.
        try {
            NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(notificationId);
            }
        }
        catch (Exception e) {
            Timber.e(e);
        }
    }
}
