// Stand-in for com.android.billingclient.api.ProductDetails (Play Billing). The details come from
// this stand-in's own small catalogue (not from Google Play): the subscription
// ifasting_premium_subscription with a monthly and a yearly base plan.
package com.android.billingclient.api;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

public final class ProductDetails {

    private final String productId;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    private ProductDetails(String productId, List<SubscriptionOfferDetails> subscriptionOfferDetails) {
        this.productId = productId;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }

    /** The catalogue entry for productId of productType, or null when the catalogue has none. */
    static ProductDetails fromCatalogue(String productId, String productType) {
        if ("ifasting_premium_subscription".equals(productId) && BillingClient.ProductType.SUBS.equals(productType)) {
            return new ProductDetails(productId, Arrays.asList(
                    new SubscriptionOfferDetails("ifasting-monthly-subscription-3",
                            new PricingPhase(2_990_000L, "USD", "P1M")),
                    new SubscriptionOfferDetails("ifasting-yearly-subscription-3",
                            new PricingPhase(19_990_000L, "USD", "P1Y"))));
        }
        return null;
    }

    public String getProductId() {
        return productId;
    }

    /** The base plans and offers of a subscription; null for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{" + productId + ", " + subscriptionOfferDetails + "}";
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;
        private final String offerToken;
        private final PricingPhases pricingPhases;

        private SubscriptionOfferDetails(String basePlanId, PricingPhase... phases) {
            this.basePlanId = basePlanId;
            // Play supplies an opaque token for each offer; this stub derives it from the base
            // plan id.
            this.offerToken = "offer-token:" + basePlanId;
            this.pricingPhases = new PricingPhases(Arrays.asList(phases));
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }

        @Override
        public String toString() {
            return "SubscriptionOfferDetails{" + basePlanId + ", " + pricingPhases.getPricingPhaseList() + "}";
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        private PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = Collections.unmodifiableList(pricingPhaseList);
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String billingPeriod;

        private PricingPhase(long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
        }

        /** The price in the currency, formatted for the default locale, e.g. "$2.99". */
        public String getFormattedPrice() {
            NumberFormat format = NumberFormat.getCurrencyInstance();
            format.setCurrency(Currency.getInstance(priceCurrencyCode));
            // Play returns this string already formatted; this stub builds it from the micros
            // divided by a million in the device's default locale, so the symbol and separators
            // follow that locale.
            return format.format(priceAmountMicros / 1_000_000.0);
        }

        @Override
        public String toString() {
            return "PricingPhase{" + getFormattedPrice() + " per " + billingPeriod + "}";
        }
    }
}
