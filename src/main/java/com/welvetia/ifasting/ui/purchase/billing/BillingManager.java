/*
 * The constructor builds the client with this class as its purchase listener and starts connecting
 * at once. Only a successful setup is forwarded, as onBillingClientSetupFinished, so callers wait
 * for that before querying or buying. Queries and acknowledgements run asynchronously and pass the
 * raw response code and result to the matching listener method. Purchases from both a launched
 * flow and queryPurchases end in the listener's onPurchasesUpdated. On the flow's path, cancel,
 * already-owned and error codes are first sorted into their own callbacks. destroy ends the
 * connection.
 */
package com.welvetia.ifasting.ui.purchase.billing;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Wraps the Play Billing client: connects on construction and reports every result to the
 * {@link BillingUpdatesListener}.
 */
public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Kept because launchBillingFlow needs an Activity to show the purchase screen.
     */
    private final Activity mActivity;

    private final BillingUpdatesListener mBillingUpdatesListener;

    private final BillingClient mBillingClient;

    public BillingManager(Activity activity, BillingUpdatesListener billingUpdatesListener) {
        mActivity = activity;
        mBillingUpdatesListener = billingUpdatesListener;
        // enablePendingPurchases lets the client deliver purchases in the PENDING state;
        // acknowledgePurchase skips those until they turn PURCHASED.
        mBillingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases()
                .build();

        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    mBillingUpdatesListener.onBillingClientSetupFinished();
                } else {
                    // A failed setup is only logged, and the listener is not told about it.
                    Timber.w("Billing setup failed, responseCode: %s", billingResult.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only logged; the connection is not restarted here.
                Timber.w("Billing service disconnected");
            }
        });
    }

    /** Reports the purchases owned of productType (BillingClient.ProductType) through onPurchasesUpdated. */
    public void queryPurchases(String productType) {
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(productType)
                .build();
        // Reuses the listener's onPurchasesUpdated, so owned purchases and those from a flow take
        // the same path. Unlike the flow path, every response code goes there, errors included.
        mBillingClient.queryPurchasesAsync(params, (billingResult, purchases) ->
                mBillingUpdatesListener.onPurchasesUpdated(billingResult.getResponseCode(), purchases));
    }

    /**
     * Asks about a single product; the listener receives whatever list is returned for it, which
     * may be empty.
     */
    public void querySubsProductDetails(String productId, String productType) {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build();
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(product))
                .build();
        mBillingClient.queryProductDetailsAsync(params, (billingResult, productDetailsList) ->
                mBillingUpdatesListener.onQueryProductDetailsAsyncResult(billingResult.getResponseCode(), productDetailsList));
    }

    /** Acknowledges each purchased, not yet acknowledged purchase that holds productId. */
    public void acknowledgePurchase(List<Purchase> purchases, String productId) {
        for (Purchase purchase : purchases) {
            // Each match sends its own request, so two matching purchases give two
            // onAcknowledgePurchaseResponse calls, both naming the same productId.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && !purchase.isAcknowledged()
                    && purchase.getProducts().contains(productId)) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                mBillingClient.acknowledgePurchase(params, billingResult ->
                        mBillingUpdatesListener.onAcknowledgePurchaseResponse(billingResult.getResponseCode(), productId));
            }
        }
    }

    /**
     * offerToken selects which offer of productDetails is bought. A launch that fails at once goes
     * to onPurchaseError, while the outcome of a launched flow arrives later in
     * onPurchasesUpdated.
     */
    public void initiatePurchaseFlow(ProductDetails productDetails, String offerToken) {
        BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build();
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productDetailsParams))
                .build();

        BillingResult billingResult = mBillingClient.launchBillingFlow(mActivity, params);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            mBillingUpdatesListener.onLaunchedBillingFlow();
        } else {
            mBillingUpdatesListener.onPurchaseError(billingResult.getResponseCode());
        }
    }

    /**
     * No method here reconnects, so any call made after destroy goes to a closed client.
     */
    public void destroy() {
        mBillingClient.endConnection();
    }

    /** Result of a purchase flow. */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // Play can report OK with a null list, which is replaced by an empty one so the
            // listener always gets a non-null list.
            mBillingUpdatesListener.onPurchasesUpdated(responseCode, purchases != null ? purchases : Collections.emptyList());
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            mBillingUpdatesListener.onUserCancelPurchase();
        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            mBillingUpdatesListener.onPurchaseItemAlreadyOwned();
        } else {
            mBillingUpdatesListener.onPurchaseError(responseCode);
        }
    }
}
