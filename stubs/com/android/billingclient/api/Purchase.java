// Stand-in for com.android.billingclient.api.Purchase (Play Billing): one owned purchase. The
// stand-in client reports none unless test code puts one, made with forTest, into
// BillingClient.testOwnedPurchases.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class Purchase {

    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String productType;
    private final String productId;
    private final int purchaseState;
    private final String purchaseToken = UUID.randomUUID().toString();
    boolean acknowledged;

    private Purchase(String productType, String productId, int purchaseState) {
        this.productType = productType;
        this.productId = productId;
        this.purchaseState = purchaseState;
    }

    /** Test hook, for test code only: a purchase of productId (of BillingClient.ProductType productType). */
    public static Purchase forTest(String productType, String productId, int purchaseState) {
        return new Purchase(productType, productId, purchaseState);
    }

    String getProductType() {
        return productType;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    @Override
    public String toString() {
        return "Purchase{" + productId + ", state=" + purchaseState + ", acknowledged=" + acknowledged + "}";
    }
}
