// Stand-in for com.google.android.ump.UserMessagingPlatform (Google User Messaging Platform): one
// ConsentInformation per process; no consent form is ever available to load.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
                                       OnConsentFormLoadFailureListener failureListener) {
        // This fails at once on every call, unlike UMP, which loads the form asynchronously and
        // can succeed.
        failureListener.onConsentFormLoadFailure(new FormError("No consent form available"));
    }
}
