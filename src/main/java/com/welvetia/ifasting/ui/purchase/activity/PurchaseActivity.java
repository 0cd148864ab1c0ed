/*
 * Shows a subscription paywall where the user picks a monthly or yearly plan, sees prices from the
 * billing service and starts a purchase. onCreate first builds the static parts of the screen,
 * then creates a BillingManager whose listener drives everything else. When setup finishes,
 * existing subscriptions are queried. An OK result with no purchases triggers a product-details
 * query that fills the plan cards. An OK result that contains the subscription product shows the
 * already-subscribed panel, acknowledges the purchase and may mark premium. Every panel switch
 * goes through setUpSubscriptionLayout, which posts to the UI thread, and one selected-plan field
 * feeds the card colors, check icons, billing text and offer-token lookup.
 */
package com.welvetia.ifasting.ui.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.SubscriptionTypeEnum;
import com.welvetia.ifasting.data.models.viewmodel.PremiumFeature;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.databinding.ActivityPurchaseBinding;
import com.welvetia.ifasting.databinding.SubscriptionFeatureItemBinding;
import com.welvetia.ifasting.event.PurchaseEvent;
import com.welvetia.ifasting.ui.base.BaseActivity;
import com.welvetia.ifasting.ui.purchase.billing.BillingManager;
import com.welvetia.ifasting.ui.purchase.billing.BillingUpdatesListener;
import com.welvetia.ifasting.utils.ColorUtil;
import com.welvetia.ifasting.utils.PremiumFeatureUtil;
import com.welvetia.ifasting.utils.PurchaseUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PurchaseActivity extends BaseActivity<ActivityPurchaseBinding> {

    /**
     * Created in onCreate and released in onDestroy. It stays null until setupBillingManager runs,
     * which is why onDestroy checks it first.
     */
    private BillingManager mBillingManager;

    /**
     * One-shot guard so the top spacer is sized and colored only on the first inset dispatch.
     * Later dispatches are still consumed but do not resize it.
     */
    private boolean isTopViewInsetConfigured = false;

    /**
     * Same one-shot guard as above, for the inner spacer view.
     */
    private boolean isInnerTopViewInsetConfigured = false;

    /**
     * Defaults to monthly, so the first render and a subscribe tap made without touching a card
     * both use the monthly base plan.
     */
    private SubscriptionTypeEnum selectedSubscriptionType = SubscriptionTypeEnum.MONTHLY;

    /**
     * Codes passed to setUpSubscriptionLayout, which compares against each one to decide which
     * panels are visible.
     */
    private static final int SUBSCRIPTION_LAYOUT_CODE_PROGRESS_BAR = 0;

    private static final int SUBSCRIPTION_LAYOUT_CODE_SUBSCRIPTION_INFO = 2;

    private static final int SUBSCRIPTION_LAYOUT_CODE_ALREADY_SUBSCRIBED = 3;

    private static final int SUBSCRIPTION_LAYOUT_CODE_ERROR = 4;


    /**
     * Copy of the latest product-details result, set on the UI thread. Both the offer-token lookup
     * and the purchase launch read it, and it is null until the first result arrives.
     */
    private List<ProductDetails> mProductDetails;

    /**
     * Receives the premium flag once verifySubscriptionPurchase confirms a completed purchase.
     */
    @Inject
    PreferencesHelper preferenceHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideToolbar();
        handleEdgeToEdgeInsets();

        // The spinner stays up while billing connects; listener callbacks later replace it with
        // the info, subscribed or error panel.
        setUpSubscriptionLayout(SUBSCRIPTION_LAYOUT_CODE_PROGRESS_BAR);
        setUpPremiumFeatures();
        // These three calls render the default monthly selection before the user taps any card.
        setUpSubscriptionCardSelection();
        setupBillingManager();
        initSubscriptionCheckIconVisibility();
        initBillingDescriptionTextView();

        binding.backArrowIcon.setOnClickListener(view -> finish());


        // The field is set first because all three re-render calls that follow read it to recolor
        // the cards, move the check icon and swap the billing text.
        binding.monthlySubscriptionLayout.getRoot().setOnClickListener(view -> {
            selectedSubscriptionType = SubscriptionTypeEnum.MONTHLY;
            setUpSubscriptionCardSelection();
            initSubscriptionCheckIconVisibility();
            initBillingDescriptionTextView();
        });

        binding.yearlySubscriptionLayout.getRoot().setOnClickListener(view -> {
            selectedSubscriptionType = SubscriptionTypeEnum.YEARLY;
            setUpSubscriptionCardSelection();
            initSubscriptionCheckIconVisibility();
            initBillingDescriptionTextView();
        });

        // Retry restarts the whole chain from the purchase query, so its result flows back through
        // onPurchasesUpdated.
        binding.retrySubscriptionButton.setOnClickListener(v -> mBillingManager.queryPurchases(BillingClient.ProductType.SUBS));


        binding.subscribeButton.setOnClickListener(v -> subscribeToPremium());

        // Opens the store's subscription management page for this product. If starting that intent
        // throws, it falls back to the general subscriptions page, and a second failure is only
        // logged.
        binding.manageSubscriptionButton.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?sku=ifasting_premium_subscription&package=com.welvetia.ifasting.pro"));
                startActivity(intent);
            } catch (Exception e) {
                Timber.e(e);

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
                    startActivity(intent);
                } catch (Exception ex) {
                    Timber.e(ex);
                }
            }
        });


    }

    /**
     * Supplies the inflated binding for this screen to the generic base activity.
     */
    @Override
    protected ActivityPurchaseBinding getViewBinding() {
        return ActivityPurchaseBinding.inflate(getLayoutInflater());
    }


    /**
     * Sizes two spacer views to the top inset of the system bars plus any display cutout, so
     * content is pushed below the status area. Returning CONSUMED stops the insets from being
     * passed on to those views' children.
     */
    public void handleEdgeToEdgeInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.topView, (setterV, insets) -> {
            Insets statusInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            if (!isTopViewInsetConfigured) {
                isTopViewInsetConfigured = true;

                ViewGroup.LayoutParams layoutParams = setterV.getLayoutParams();
                layoutParams.height = statusInsets.top;
                setterV.setLayoutParams(layoutParams);
                // The spacer takes the theme's activity background color, so the status area
                // matches the page.
                setterV.setBackgroundColor(ColorUtil.getColorBaseOnTheme(this, R.attr.activityBackgroundColor));
            }

            return WindowInsetsCompat.CONSUMED;
        });


        ViewCompat.setOnApplyWindowInsetsListener(binding.innerTopView, (setterV, insets) -> {
            Insets statusInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            if (!isInnerTopViewInsetConfigured) {
                isInnerTopViewInsetConfigured = true;

                ViewGroup.LayoutParams layoutParams = setterV.getLayoutParams();
                layoutParams.height = statusInsets.top;
                setterV.setLayoutParams(layoutParams);
                setterV.setBackgroundColor(ColorUtil.getColorBaseOnTheme(this, R.attr.activityBackgroundColor));
            }

            return WindowInsetsCompat.CONSUMED;
        });

    }

    /**
     * Hides the AppCompat action bar and the framework one. Each may be absent, hence the null
     * checks.
     */
    private void hideToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        if (getActionBar() != null) {
            getActionBar().hide();
        }
    }

    private void setupBillingManager() {
        mBillingManager = new BillingManager(this, new BillingUpdatesListener() {
            @Override
            public void onBillingClientSetupFinished() {
                Timber.d("Setup successful. Querying inventory.");
                // After setup, existing subscriptions are checked before any prices are fetched;
                // the answer arrives in onPurchasesUpdated.
                mBillingManager.queryPurchases(BillingClient.ProductType.SUBS);
            }

            @Override
            public void onAcknowledgePurchaseResponse(int responseCode, String productId) {
                Timber.d("onAcknowledgePurchaseResponse productId: %s, responseCode: %s", productId, responseCode);
            }

            @Override
            public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
                Timber.d("onPurchasesUpdated: purchases: %s, responseCode: %s", purchases, responseCode);
                // Three cases. OK with an empty list fetches prices for sale. OK with the
                // subscription product shows the subscribed state. Anything else shows the error
                // panel, including OK with purchases of other products only.
                if (responseCode == BillingClient.BillingResponseCode.OK && purchases.isEmpty()) {
                    querySubsProductDetails();
                } else if (responseCode == BillingClient.BillingResponseCode.OK && PurchaseUtil.isSubscriptionProductIdExists(purchases)) {
                    updateAlreadySubscribedCardView();
                    // The subscribed panel is shown before verification. A purchase still in a
                    // pending state therefore shows as subscribed, but verifySubscriptionPurchase
                    // does not set premium for it.
                    acknowledgePurchase(purchases);
                    verifySubscriptionPurchase(responseCode, purchases);
                } else {
                    setUpSubscriptionLayout(SUBSCRIPTION_LAYOUT_CODE_ERROR);
                }

            }

            @Override
            public void onQueryProductDetailsAsyncResult(int responseCode, List<ProductDetails> productDetailsList) {
                // The list is copied and the views are updated inside one UI-thread task, so
                // subscribeToPremium reads product details that match the cards on screen.
                PurchaseActivity.this.runOnUiThread(() -> {
                    mProductDetails = new ArrayList<>(productDetailsList);
                    updateSubscriptionCardViews(responseCode, productDetailsList);
                });
            }

            @Override
            public void onUserCancelPurchase() {
                // After a cancel the spinner returns and prices are fetched again, so the plan
                // cards reappear.
                setUpSubscriptionLayout(SUBSCRIPTION_LAYOUT_CODE_PROGRESS_BAR);
                querySubsProductDetails();
            }

            @Override
            public void onPurchaseItemAlreadyOwned() {
                setUpSubscriptionLayout(SUBSCRIPTION_LAYOUT_CODE_ERROR);
            }

            @Override
            public void onPurchaseError(int responseCode) {
                setUpSubscriptionLayout(SUBSCRIPTION_LAYOUT_CODE_ERROR);
            }

            @Override
            public void onLaunchedBillingFlow() {
                // The spinner covers the screen while the purchase flow is shown.
                setUpSubscriptionLayout(SUBSCRIPTION_LAYOUT_CODE_PROGRESS_BAR);
            }
        });

    }


    /**
     * Sets premium only when the response is OK, the subscription product is present, and at least
     * one matching purchase is completed. It then posts a PurchaseEvent on the main looper after a
     * 300 ms delay.
     */
    private void verifySubscriptionPurchase(int responseCode, List<Purchase> purchases) {
        if (responseCode == BillingClient.BillingResponseCode.OK && PurchaseUtil.isSubscriptionProductIdExists(purchases) && hasCompletedSubscriptionPurchase(purchases)) {
            preferenceHelper.setPrefIsPremium(true);
            new Handler(Looper.getMainLooper()).postDelayed(() -> EventBus.getDefault().post(new PurchaseEvent()), 300);
            Timber.d("Enable premium in preference");
        }
    }


    /**
     * Example: a single purchase that lists the premium product but is still PENDING returns
     * false. The same purchase in PURCHASED state returns true.
     */
    private boolean hasCompletedSubscriptionPurchase(List<Purchase> purchases) {
        return purchases.stream().anyMatch(purchase -> purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                && purchase.getProducts().contains("ifasting_premium_subscription"));
    }


    /**
     * Queries a single product; the result comes back through onQueryProductDetailsAsyncResult.
     */
    private void querySubsProductDetails() {
        mBillingManager.querySubsProductDetails("ifasting_premium_subscription", BillingClient.ProductType.SUBS);
    }


    private void acknowledgePurchase(List<Purchase> purchases) {
        mBillingManager.acknowledgePurchase(purchases, "ifasting_premium_subscription");
    }


    /**
     * OK with a non-empty list shows the info panel and fills the cards. OK with an empty list, or
     * any other response code, shows the error panel.
     */
    private void updateSubscriptionCardViews(int responseCode, List<ProductDetails> productDetailsList) {
        Timber.d("updateSubscriptionCardViews productDetails: %s", productDetailsList);
        if (responseCode == BillingClient.BillingResponseCode.OK) {

            if (productDetailsList.isEmpty()) {
                setUpSubscriptionLayout(SUBSCRIPTION_LAYOUT_CODE_ERROR);
            } else {
                setUpSubscriptionLayout(SUBSCRIPTION_LAYOUT_CODE_SUBSCRIPTION_INFO);
                displaySubscriptionOffer(productDetailsList);
            }
        } else {
            setUpSubscriptionLayout(SUBSCRIPTION_LAYOUT_CODE_ERROR);
        }
    }

    private void updateAlreadySubscribedCardView() {
        this.runOnUiThread(() -> setUpSubscriptionLayout(SUBSCRIPTION_LAYOUT_CODE_ALREADY_SUBSCRIBED));
    }

    /**
     * Flattens the offers from all product details, then takes the first offer whose base plan id
     * matches each plan. If a plan has no match, that card keeps whatever price text it already
     * had.
     */
    private void displaySubscriptionOffer(List<ProductDetails> productDetailsList) {

        List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = PurchaseUtil.extractSubscriptionOfferDetails(productDetailsList);
        Timber.d("subscriptionOfferDetails: %s", subscriptionOfferDetails);

        Optional<ProductDetails.SubscriptionOfferDetails> monthlySubscriptionOfferDetails = subscriptionOfferDetails.stream()
                .filter(subscriptionOfferDetail -> "ifasting-monthly-subscription-3".equals(subscriptionOfferDetail.getBasePlanId()))
                .findFirst();

        if (monthlySubscriptionOfferDetails.isPresent()) {
            Timber.d("monthlySubscriptionOfferDetails: %s", monthlySubscriptionOfferDetails.get());
            initMonthlySubscription(monthlySubscriptionOfferDetails.get());
        }

        Optional<ProductDetails.SubscriptionOfferDetails> yearlySubscriptionOfferDetails = subscriptionOfferDetails.stream()
                .filter(subscriptionOfferDetail -> "ifasting-yearly-subscription-3".equals(subscriptionOfferDetail.getBasePlanId()))
                .findFirst();

        if (yearlySubscriptionOfferDetails.isPresent()) {
            Timber.d("yearlySubscriptionOfferDetails: %s", yearlySubscriptionOfferDetails.get());
            initYearlySubscription(yearlySubscriptionOfferDetails.get());
        }


    }

    /**
     * The price text is set only when a pricing phase is found. The unit label is set either way.
     */
    private void initMonthlySubscription(ProductDetails.SubscriptionOfferDetails offerDetails) {


        Optional<ProductDetails.PricingPhase> pricingPhase = PurchaseUtil.extractPricingPhase(offerDetails);

        if (pricingPhase.isPresent()) {
            binding.monthlySubscriptionLayout.billingInfoTextView.setText(pricingPhase.get().getFormattedPrice());
        }

        binding.monthlySubscriptionLayout.billTextView.setText(getString(R.string.month));

    }


    private void initYearlySubscription(ProductDetails.SubscriptionOfferDetails offerDetails) {
        Optional<ProductDetails.PricingPhase> pricingPhase = PurchaseUtil.extractPricingPhase(offerDetails);

        if (pricingPhase.isPresent()) {
            binding.yearlySubscriptionLayout.billingInfoTextView.setText(pricingPhase.get().getFormattedPrice());
        }

        binding.yearlySubscriptionLayout.billTextView.setText(getString(R.string.year));
    }

    /**
     * A missing offer token shows a toast. If a token is found but no product details carry the
     * premium product id, nothing happens.
     */
    private void subscribeToPremium() {
        Optional<String> offerToken = getOfferToken();

        if (offerToken.isPresent()) {
            Optional<ProductDetails> monthlyQuantity = mProductDetails.stream().filter(productDetails -> "ifasting_premium_subscription".equals(productDetails.getProductId())).findFirst();

            if (monthlyQuantity.isPresent()) {
                mBillingManager.initiatePurchaseFlow(monthlyQuantity.get(), offerToken.get());
            }
        } else {
            Toast.makeText(this, R.string.issue_encounter_on_subscribe_to_premium, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps the selected plan to its base plan id. Any other enum value leaves the token null,
     * which yields an empty Optional and the toast.
     */
    private Optional<String> getOfferToken() {
        String offerToken = null;

        if (selectedSubscriptionType.equals(SubscriptionTypeEnum.MONTHLY)) {
            offerToken = extractSubscriptionOfferToken("ifasting-monthly-subscription-3");
        } else if (selectedSubscriptionType.equals(SubscriptionTypeEnum.YEARLY)) {
            offerToken = extractSubscriptionOfferToken("ifasting-yearly-subscription-3");
        }

        return Optional.ofNullable(offerToken);
    }


    /**
     * Returns the token of the first offer, in list order, whose base plan id matches; null if
     * there is none. When several offers share a base plan, the first one wins.
     */
    private String extractSubscriptionOfferToken(String basePlanId) {
        List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = PurchaseUtil.extractSubscriptionOfferDetails(mProductDetails);

        Optional<ProductDetails.SubscriptionOfferDetails> subscriptionOffer = subscriptionOfferDetails.stream()
                .filter(subOffer -> subOffer.getBasePlanId().equals(basePlanId))
                .findFirst();

        if (subscriptionOffer.isPresent()) {
            return subscriptionOffer.get().getOfferToken();
        }

        return null;
    }


    /**
     * Uses two independent checks. An enum value other than monthly or yearly leaves both icons as
     * they were.
     */
    private void initSubscriptionCheckIconVisibility() {
        if (selectedSubscriptionType == SubscriptionTypeEnum.MONTHLY) {
            binding.monthlySubscriptionLayout.checkIconImageView.setVisibility(View.VISIBLE);
            binding.yearlySubscriptionLayout.checkIconImageView.setVisibility(View.GONE);
        }

        if (selectedSubscriptionType == SubscriptionTypeEnum.YEARLY) {
            binding.monthlySubscriptionLayout.checkIconImageView.setVisibility(View.GONE);
            binding.yearlySubscriptionLayout.checkIconImageView.setVisibility(View.VISIBLE);
        }
    }

    private void initBillingDescriptionTextView() {

        if (selectedSubscriptionType == SubscriptionTypeEnum.MONTHLY) {
            binding.billingDescriptionPlanTextView.setText(getString(R.string.billed_monthly));
        }

        if (selectedSubscriptionType == SubscriptionTypeEnum.YEARLY) {
            binding.billingDescriptionPlanTextView.setText(getString(R.string.billed_yearly));
        }
    }


    /**
     * The holder is cleared first so a repeated call does not duplicate rows. Features are then
     * added in order of name.
     */
    private void setUpPremiumFeatures() {
        binding.premiumFeaturesHolderLayout.removeAllViews();

        Collection<PremiumFeature> premiumFeatures = PremiumFeatureUtil.getPremiumFeatures();

        premiumFeatures.stream().sorted(Comparator.comparing(PremiumFeature::getName)).forEach(this::inflatePremiumFeature);
    }

    private void inflatePremiumFeature(PremiumFeature premiumFeature) {
        // Attaching to the parent adds the row directly to the holder, so no addView call is
        // needed.
        SubscriptionFeatureItemBinding featureItemBinding = SubscriptionFeatureItemBinding.inflate(getLayoutInflater(), binding.premiumFeaturesHolderLayout, true);
        featureItemBinding.featureNameTextView.setText(premiumFeature.getName());
        featureItemBinding.featureDescriptionTextView.setText(premiumFeature.getDescription());
    }


    /**
     * Runs again after every plan change, recoloring both cards from the current selection.
     */
    private void setUpSubscriptionCardSelection() {

        //Monthly
        binding.monthlySubscriptionLayout.getRoot().setCardBackgroundColor(getSubscriptionCardBackgroundColor(SubscriptionTypeEnum.MONTHLY));
        binding.monthlySubscriptionLayout.billTextView.setTextColor(getSubscriptionTextColor(SubscriptionTypeEnum.MONTHLY));
        binding.monthlySubscriptionLayout.billingInfoTextView.setTextColor(getSubscriptionTextColor(SubscriptionTypeEnum.MONTHLY));

        //Yearly
        binding.yearlySubscriptionLayout.getRoot().setCardBackgroundColor(getSubscriptionCardBackgroundColor(SubscriptionTypeEnum.YEARLY));
        binding.yearlySubscriptionLayout.billTextView.setTextColor(getSubscriptionTextColor(SubscriptionTypeEnum.YEARLY));
        binding.yearlySubscriptionLayout.billingInfoTextView.setTextColor(getSubscriptionTextColor(SubscriptionTypeEnum.YEARLY));
    }

    /**
     * The selected card gets the accent background and the other card gets the plain card
     * background. Example: with YEARLY selected, MONTHLY is a mismatch and gets the card color,
     * while YEARLY gets the accent. Any enum value outside these two pairs falls to the accent
     * branch.
     */
    private int getSubscriptionCardBackgroundColor(SubscriptionTypeEnum subscriptionType) {
        int subscriptionCardBackgroundColor;

        if ((selectedSubscriptionType == SubscriptionTypeEnum.YEARLY && subscriptionType == SubscriptionTypeEnum.MONTHLY) || (selectedSubscriptionType == SubscriptionTypeEnum.MONTHLY && subscriptionType == SubscriptionTypeEnum.YEARLY)) {
            subscriptionCardBackgroundColor = ColorUtil.getColorBaseOnTheme(this, R.attr.cardViewBackgroundColor);
        } else {
            subscriptionCardBackgroundColor = ColorUtil.getColorBaseOnTheme(this, R.attr.subAccentColor);
        }

        return subscriptionCardBackgroundColor;
    }

    /**
     * Text is white on the selected card and uses the sub-text theme color on the other, following
     * the same mismatch test as the background.
     */
    private int getSubscriptionTextColor(SubscriptionTypeEnum subscriptionType) {
        int subscriptionTextColor;

        if ((selectedSubscriptionType == SubscriptionTypeEnum.YEARLY && subscriptionType == SubscriptionTypeEnum.MONTHLY) || (selectedSubscriptionType == SubscriptionTypeEnum.MONTHLY && subscriptionType == SubscriptionTypeEnum.YEARLY)) {
            subscriptionTextColor = ColorUtil.getColorBaseOnTheme(this, R.attr.cardViewSubTextColor);
        } else {
            subscriptionTextColor = ContextCompat.getColor(this, R.color.colorWhite);
        }

        return subscriptionTextColor;
    }


    /**
     * Posted to the UI thread so billing callbacks can call it. Example: code 2 hides the spinner,
     * hides the error panel and shows the holder, shows the subscription panel, and hides the
     * subscribed panel while showing the header.
     */
    private void setUpSubscriptionLayout(int layoutCode) {
        this.runOnUiThread(() -> {
            setProgressIndicatorVisibility(SUBSCRIPTION_LAYOUT_CODE_PROGRESS_BAR == layoutCode);
            setShowBillingError(SUBSCRIPTION_LAYOUT_CODE_ERROR == layoutCode);
            setShowSubscription(SUBSCRIPTION_LAYOUT_CODE_SUBSCRIPTION_INFO == layoutCode);
            setShowAlreadySubscribed(SUBSCRIPTION_LAYOUT_CODE_ALREADY_SUBSCRIBED == layoutCode);
        });
    }

    private void setProgressIndicatorVisibility(boolean isVisible) {
        int showProgressIndicator = isVisible ? View.VISIBLE : View.GONE;
        binding.progressIndicator.setVisibility(showProgressIndicator);
    }

    /**
     * The error panel and the subscription holder are mutually exclusive: showing one hides the
     * other.
     */
    private void setShowBillingError(boolean isVisible) {
        int showBillingError = isVisible ? View.VISIBLE : View.GONE;
        binding.subscriptionErrorLayout.setVisibility(showBillingError);

        int showSubscriptionLayout = isVisible ? View.GONE : View.VISIBLE;
        binding.subscriptionLayoutHolder.setVisibility(showSubscriptionLayout);
    }

    private void setShowSubscription(boolean isVisible) {
        int showSubscription = isVisible ? View.VISIBLE : View.GONE;
        binding.subscriptionLayout.setVisibility(showSubscription);
    }

    /**
     * The header is hidden whenever the already-subscribed panel is shown.
     */
    private void setShowAlreadySubscribed(boolean isVisible) {
        int showAlreadySubscribed = isVisible ? View.VISIBLE : View.GONE;
        binding.subscribedLayout.setVisibility(showAlreadySubscribed);

        int showSubscriptionHeader = isVisible ? View.GONE : View.VISIBLE;
        binding.subscriptionHeaderTextView.setVisibility(showSubscriptionHeader);
    }

    /**
     * Builds the intent that callers use to open this screen.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, PurchaseActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the billing manager when the activity is destroyed. The null check covers the
        // case where onCreate never reached setupBillingManager.
        if (mBillingManager != null) {
            mBillingManager.destroy();
        }
    }
}
