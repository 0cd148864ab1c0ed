/*
 * Checks Play Billing purchases for two fixed product IDs, and picks subscription offers and
 * recurring prices out of product details. Both checks look at every product of every purchase,
 * because one purchase can hold several products, and an empty list gives false.
 */
package com.welvetia.ifasting.utils;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class PurchaseUtil {

    /**
     * Matched by exact string equality against each purchase's product IDs.
     */
    private static final String SUBSCRIPTION_PRODUCT_ID = "ifasting_premium_subscription";

    private static final String IN_APP_REMOVE_ADS_PRODUCT_ID = "com.welvetia.ifasting_remove_ads";

    private PurchaseUtil() {

    }

    public static boolean isSubscriptionProductIdExists(List<Purchase> purchases) {
        return purchases.stream().anyMatch(purchase -> purchase.getProducts().contains(SUBSCRIPTION_PRODUCT_ID));
    }

    public static boolean isInAppRemoveAdsProductIdExists(List<Purchase> purchases) {
        return purchases.stream().anyMatch(purchase -> purchase.getProducts().contains(IN_APP_REMOVE_ADS_PRODUCT_ID));
    }

    /** All base plans and offers of the given products; one-time products have none. */
    public static List<ProductDetails.SubscriptionOfferDetails> extractSubscriptionOfferDetails(List<ProductDetails> productDetailsList) {
        List<ProductDetails.SubscriptionOfferDetails> offerDetails = new ArrayList<>();
        for (ProductDetails productDetails : productDetailsList) {
            // A null offer list is skipped, so a mixed list of subscription and one-time products
            // still collects the subscription offers.
            if (productDetails.getSubscriptionOfferDetails() != null) {
                offerDetails.addAll(productDetails.getSubscriptionOfferDetails());
            }
        }
        return offerDetails;
    }

    /**
     * The last pricing phase of the offer: the recurring base price, which follows any free-trial
     * or introductory phases.
     */
    public static Optional<ProductDetails.PricingPhase> extractPricingPhase(ProductDetails.SubscriptionOfferDetails offerDetails) {
        List<ProductDetails.PricingPhase> phases = offerDetails.getPricingPhases().getPricingPhaseList();
        // A free 7-day trial phase followed by a monthly phase gives the monthly phase. An offer
        // with no phases gives an empty Optional instead of failing on get.
        return phases.isEmpty() ? Optional.empty() : Optional.of(phases.get(phases.size() - 1));
    }
}
