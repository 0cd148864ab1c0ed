/*
 * Static helpers for banner ads. One computes an adaptive anchored banner size from the available
 * width. The others read IAB TCF keys from default SharedPreferences to decide whether ads, and
 * personalized ads, may be shown. Both consent checks share one flow: load four bit strings, test
 * Google's vendor bit, then require each consent-only purpose and each
 * consent-or-legitimate-interest purpose through the private helpers. Missing preferences read as
 * empty strings, which make every bit test false.
 */
package com.welvetia.ifasting.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowMetrics;
import android.widget.FrameLayout;

import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class AdManager {

    private static final String TAG = "AdManager";

    public static final int LIMITER_BEFORE_SHOW_INTERSTITIAL_AD = 5;

    private AdManager() {
        /* empty */
    }

    /**
     * Ad unit ids are fixed string constants; nothing is read from configuration.
     */
    public static String getMainActivityAdUnit() {
        return "ca-app-pub-0000000000000000/0000000000";
    }

    public static String getResultActivityAdUnit() {
        return "ca-app-pub-0000000000000000/1111111111";
    }

    /**
     * Converts an available width in pixels to density-independent pixels and asks the SDK for an
     * anchored adaptive banner of that width; the context must be an Activity because its
     * WindowManager is used. For example, 1080 px at density 2.625 gives 411.43, which is
     * truncated to 411 dp.
     */
    public static AdSize getAdSize(Context context, FrameLayout adViewContainer) {
        try {
            // API 30 and lower measure the whole display; newer versions prefer the container's
            // own width and use the WindowMetrics bounds only as a fallback.
            if (Build.VERSION.SDK_INT <= 30) {
                Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;

                // Dividing by density turns pixels into dp, the unit the banner size call expects;
                // the cast drops any fraction.
                int adWidth = (int) (widthPixels / density);

                return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
            } else {
                WindowMetrics windowMetrics = ((Activity) context).getWindowManager().getCurrentWindowMetrics();
                Rect bounds = windowMetrics.getBounds();

                // Using an adaptive ad size adjusts the banner ad size to the width of the device at runtime.
                float widthPixels = adViewContainer.getWidth();

                // If the ad hasn't been laid out, default to the full screen width.
                if (widthPixels == 0) {
                    widthPixels = bounds.width();
                }

                float density = context.getResources().getDisplayMetrics().density;
                int adWidth = (int) (widthPixels / density);

                return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
            }
        } catch (Exception e) {
            // A failure in either branch falls back to the full display width, measured the older
            // way.
            Timber.e(e);
            Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            int adWidth = (int) (widthPixels / density);

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
        }
    }

    /**
     * True only when IABTCF_gdprApplies is stored as 1; a missing key defaults to 0, so absent
     * consent data counts as not subject to GDPR here.
     */
    public static boolean isGDPR(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        int subjectToGDPR = prefs.getInt("IABTCF_gdprApplies", 0);
        return subjectToGDPR == 1;
    }

    /**
     * Basic ads need consent for purpose 1 with Google vendor consent. Purposes 2, 7, 9 and 10
     * must each be covered by consent or by legitimate interest. The first unmet purpose ends the
     * check.
     */
    public static boolean canShowAds(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        String purposeConsent = prefs.getString("IABTCF_PurposeConsents", "");
        String vendorConsent = prefs.getString("IABTCF_VendorConsents", "");
        String vendorLI = prefs.getString("IABTCF_VendorLegitimateInterests", "");
        String purposeLI = prefs.getString("IABTCF_PurposeLegitimateInterests", "");

        // 755 is Google's vendor ID
        boolean googleVendor = hasAttribute(vendorConsent, 755);
        boolean googleVendorLI = hasAttribute(vendorLI, 755);

        // Purposes that require consent
        List<Integer> consentPurposes = new ArrayList<>();
        consentPurposes.add(1);

        // Purposes that accept either consent or legitimate interest
        List<Integer> legitimateInterestPurposes = new ArrayList<>();
        legitimateInterestPurposes.add(2);
        legitimateInterestPurposes.add(7);
        legitimateInterestPurposes.add(9);
        legitimateInterestPurposes.add(10);

        return hasConsentFor(consentPurposes, purposeConsent, googleVendor)
                && hasConsentOrLegitimateInterestFor(legitimateInterestPurposes, purposeConsent, purposeLI, googleVendor, googleVendorLI);
    }

    /**
     * Same as canShowAds, but purposes 3 and 4 are also consent-only, so a user who allowed basic
     * ads may still be refused personalization.
     */
    public static boolean canShowPersonalizedAds(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

        String purposeConsent = prefs.getString("IABTCF_PurposeConsents", "");
        String vendorConsent = prefs.getString("IABTCF_VendorConsents", "");
        String vendorLI = prefs.getString("IABTCF_VendorLegitimateInterests", "");
        String purposeLI = prefs.getString("IABTCF_PurposeLegitimateInterests", "");

        // 755 is Google's vendor ID
        boolean googleVendor = hasAttribute(vendorConsent, 755);
        boolean googleVendorLI = hasAttribute(vendorLI, 755);

        // Purposes that require consent
        List<Integer> consentPurposes = new ArrayList<>();
        consentPurposes.add(1);
        consentPurposes.add(3);
        consentPurposes.add(4);

        // Purposes that accept either consent or legitimate interest
        List<Integer> legitimateInterestPurposes = new ArrayList<>();
        legitimateInterestPurposes.add(2);
        legitimateInterestPurposes.add(7);
        legitimateInterestPurposes.add(9);
        legitimateInterestPurposes.add(10);

        return hasConsentFor(consentPurposes, purposeConsent, googleVendor)
                && hasConsentOrLegitimateInterestFor(legitimateInterestPurposes, purposeConsent, purposeLI, googleVendor, googleVendorLI);
    }

    /* check if a binary string has a "1" at position "position" where the first digit in the binary string is position 1 */
    private static boolean hasAttribute(String input, int position) {
        // Position is 1-based, so position 755 reads index 754; a string shorter than the position
        // yields false. For "0110", position 2 gives true and position 4 gives false.
        boolean returnVal = false;

        // Check in input string isn't null
        if (input == null) {
            return returnVal;
        }

        // Check if input string is at least as long as position
        if (input.length() >= position && input.charAt(position - 1) == '1') {
            returnVal = true;
        }

        return returnVal;
    }

    /* check if all required purposes are consented to and if not, log them; the result also requires the vendor consent */
    private static boolean hasConsentFor(List<Integer> purposes, String purposeConsent, boolean googleVendor) {
        // Starting from the vendor flag means a missing Google vendor consent already makes the
        // result false, though the loop still runs and logs the first purpose lacking its bit. An
        // empty list returns the vendor flag unchanged.
        boolean returnVal = googleVendor;

        for (Integer purposeId : purposes) {
            if (!hasAttribute(purposeConsent, purposeId)) {
                returnVal = false;
                Timber.tag(TAG).e("hasConsentFor: denied for purpose #%s", purposeId);
                // Stopping here means only the first refused purpose is logged.
                break;
            }
        }

        return returnVal;
    }

    /* check if the result has legitimate interests/purposes and if not, log them */
    private static boolean hasConsentOrLegitimateInterestFor(List<Integer> purposes, String purposeConsent, String purposeLI,
                                                             boolean googleVendor, boolean googleVendorLI) {
        // Each purpose passes through one matching pair only: its LI bit with vendor LI, or its
        // consent bit with vendor consent. A purpose LI bit with only vendor consent fails. An
        // empty list yields true.
        boolean returnVal = true;

        for (Integer purposeId : purposes) {

            boolean hasPurposeLI = hasAttribute(purposeLI, purposeId) && googleVendorLI;
            boolean hasPurpose = hasAttribute(purposeConsent, purposeId) && googleVendor;

            if (!(hasPurposeLI || hasPurpose)) {
                Timber.tag(TAG).e("hasConsentOrLegitimateInterestFor: denied for #%s", purposeId);
                returnVal = false;
                break;
            }
        }

        return returnVal;
    }
}
