/*
 * Forwards Timber log calls to Firebase Crashlytics for any priority other than verbose, debug or
 * info. Each forwarded call records a non-fatal report that carries the priority, tag and message
 * as custom keys.
 */
package com.welvetia.ifasting.timber;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

/**
 * Timber tree that reports log entries above info level to Firebase Crashlytics.
 */
public class TimberCrashlyticsTree extends Timber.Tree {
    private static final String CRASHLYTICS_KEY_PRIORITY = "priority";
    private static final String CRASHLYTICS_KEY_TAG = "tag";
    private static final String CRASHLYTICS_KEY_MESSAGE = "message";

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            return;
        }

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

        crashlytics.setCustomKey(CRASHLYTICS_KEY_PRIORITY, priority);
        crashlytics.setCustomKey(CRASHLYTICS_KEY_TAG, tag);
        crashlytics.setCustomKey(CRASHLYTICS_KEY_MESSAGE, message);

        if (t == null) {
            // With no throwable, an Exception built from the message is recorded, so message-only
            // warnings and errors still produce a report.
            crashlytics.recordException(new Exception(message));
        } else {
            crashlytics.recordException(t);
        }
    }
}
