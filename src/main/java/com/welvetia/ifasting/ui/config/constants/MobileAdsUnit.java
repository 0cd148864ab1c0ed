/*
 * Groups the ad-network identifiers as constants. These are one application id, the banner and
 * interstitial unit ids named after the screens that use them, and a separate pair of test unit
 * ids.
 */
package com.welvetia.ifasting.ui.config.constants;

/**
 * Fields declared in an interface are implicitly public static final, so every entry is a
 * compile-time constant reachable as MobileAdsUnit.X.Y.
 */
public interface MobileAdsUnit {
    String AD_APP_ID = "ca-app-pub-0000000000000000~0000000000";

    interface BannerAdUnitId {
        String MAIN_ACTIVITY = "ca-app-pub-0000000000000000/0000000001";
        String CALENDAR_STAT = "ca-app-pub-0000000000000000/0000000002";
        String OVERVIEW_ACTIVITY = "ca-app-pub-0000000000000000/0000000003";
        String DAILY_STAT = "ca-app-pub-0000000000000000/0000000004";
        String WEEKLY_STAT = "ca-app-pub-0000000000000000/0000000005";
    }

    /**
     * MAIN_ACTIVITY_2 and OVERVIEW_ACTIVITY_2 give those two screens a second interstitial id
     * distinct from their first.
     */
    interface InterstitialAdUnitId {
        String MAIN_ACTIVITY = "ca-app-pub-0000000000000000/0000000006";
        String MAIN_ACTIVITY_2 = "ca-app-pub-0000000000000000/0000000007";
        String OVERVIEW_ACTIVITY = "ca-app-pub-0000000000000000/0000000008";
        String OVERVIEW_ACTIVITY_2 = "ca-app-pub-0000000000000000/0000000009";
        String MAIN_MENU = "ca-app-pub-0000000000000000/0000000010";
    }

    /**
     * Kept in their own group, apart from the screen-specific ids above.
     */
    interface TestAdUnitId {
        String BANNER = "ca-app-pub-3940256099942544/6300978111";
        String INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
    }
}
