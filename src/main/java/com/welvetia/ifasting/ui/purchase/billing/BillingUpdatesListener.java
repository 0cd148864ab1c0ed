package com.welvetia.ifasting.ui.purchase.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Callbacks of {@link BillingManager}; they may arrive off the main thread.
 */
public interface BillingUpdatesListener {

    void onBillingClientSetupFinished();

    void onAcknowledgePurchaseResponse(int responseCode, String productId);

    /** purchases is never null; it is empty when nothing is owned. */
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);

    void onQueryProductDetailsAsyncResult(int responseCode, List<ProductDetails> productDetailsList);

    void onUserCancelPurchase();

    void onPurchaseItemAlreadyOwned();

    void onPurchaseError(int responseCode);

    void onLaunchedBillingFlow();
}
