/*
 * Exercises the purchase screen and the premium check that runs on each launch, with
 * BillingClient's static list of owned purchases deciding what the store reports. Tests read the
 * premium flag and the last-not-premium stamp through a new PreferencesHelper on the application
 * context. The list is cleared after every test, so ownership never leaks from one test into the
 * next.
 */
package com.welvetia.ifasting.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.welvetia.ifasting.BuildConfig;
import com.welvetia.ifasting.Host;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.ui.purchase.activity.PurchaseActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

/** P1 the purchase screen, P2 the purchase check on start with its three-day grace, P3 no ads. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {

    private static PreferencesHelper helper() {
        return new PreferencesHelper(RuntimeEnvironment.getApplication());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @After
    public void unpaid() {
        // The list is static, so a purchase left in it would make every later test start as
        // premium.
        BillingClient.testOwnedPurchases.clear();
    }

    @Test
    public void purchaseScreenShowsPlansAndAPurchaseEndsUnpaid() throws Exception {
        Activity main = Host.launch();
        Activity purchase = Host.open(main, "PurchaseActivity");
        assertTrue(purchase instanceof PurchaseActivity);

        View monthly = purchase.findViewById(R.id.monthlySubscriptionLayout);
        View yearly = purchase.findViewById(R.id.yearlySubscriptionLayout);
        assertEquals(View.VISIBLE, purchase.findViewById(R.id.subscriptionLayout).getVisibility());
        // Each plan's billing text must include its price: 2.99 for monthly and 19.99 for yearly.
        assertTrue(((TextView) monthly.findViewById(R.id.billingInfoTextView)).getText().toString().contains("2.99"));
        assertTrue(((TextView) yearly.findViewById(R.id.billingInfoTextView)).getText().toString().contains("19.99"));

        // Choosing the yearly plan changes the plan description before subscribing.
        yearly.performClick();
        assertEquals(purchase.getString(R.string.billed_yearly), text(purchase, R.id.billingDescriptionPlanTextView));
        // settle lets the billing flow's result reach the screen before it is checked.
        purchase.findViewById(R.id.subscribeButton).performClick();
        Host.settle();

        // The stand-in's store ends the flow cancelled: the plans are offered again, nothing owned.
        assertEquals(View.VISIBLE, purchase.findViewById(R.id.subscriptionLayout).getVisibility());
        assertEquals(View.GONE, purchase.findViewById(R.id.subscribedLayout).getVisibility());
        assertFalse(helper().getPrefIsPremium());
    }

    @Test
    public void startCheckLeavesPremiumOffUnpaidAndOnWhenPaid() {
        // A first launch with nothing owned leaves premium off and stamps the last-not-premium
        // date.
        Host.launch();
        assertFalse(helper().getPrefIsPremium());
        assertFalse(BuildConfig.SHOW_ADS);
        assertTrue(helper().getPrefDateLastNotPremiumIndicator() > 0);

        // An owned subscription in the purchased state with this product id makes the next launch
        // turn premium on and acknowledge the purchase.
        BillingClient.testOwnedPurchases.add(Purchase.forTest(BillingClient.ProductType.SUBS,
                "ifasting_premium_subscription", Purchase.PurchaseState.PURCHASED));
        Activity main = Host.launch();
        assertTrue(helper().getPrefIsPremium());
        assertTrue(BillingClient.testOwnedPurchases.get(0).isAcknowledged());
        // P3: premium or not, no ad is shown.
        assertEquals(View.GONE, main.findViewById(R.id.ads_container).getVisibility());
    }

    @Test
    public void premiumLapsesAfterThreeCalendarDaysWithoutSubscription() {
        // Premium starts on and the last moment seen without a subscription is set back, so the
        // launch decides by how many calendar days have passed.
        helper().setPrefIsPremium(true);
        helper().setPrefDateLastNotPremiumIndicator(noonDaysAgo(2));
        Host.launch();
        assertTrue("two days: still premium", helper().getPrefIsPremium());

        helper().setPrefDateLastNotPremiumIndicator(noonDaysAgo(3));
        Host.launch();
        assertFalse("three days: premium off", helper().getPrefIsPremium());
    }

    private static long noonDaysAgo(int days) {
        // Noon on the date that many days before today, in the default zone. Using noon keeps the
        // stamp on that date whatever the current time, so with days 3 a run at 00:05 or at 23:55
        // counts the same three calendar days.
        return LocalDate.now().minusDays(days).atTime(LocalTime.NOON)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
