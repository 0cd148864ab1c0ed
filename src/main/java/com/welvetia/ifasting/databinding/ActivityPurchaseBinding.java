/*
 * Gives typed access to the views of the activity_purchase layout, including two instances of the
 * same subscription card sub-layout, each wrapped in its own SubscriptionCardviewLayoutV2Binding.
 * Either inflate method builds the view tree and passes it to bind. bind looks up all seventeen
 * required IDs under the root in a fixed order, wraps the two card includes, and only then calls
 * the private constructor. If any ID is absent, bind throws a NullPointerException naming that ID
 * instead of returning a binding.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.welvetia.ifasting.R;

public final class ActivityPurchaseBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached through getRoot. It is typed RelativeLayout because bind casts
   * its argument to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrowIcon;

  @NonNull
  public final TextView billingDescriptionPlanTextView;

  /**
   * Typed as plain View, so bind checks only that a view with this ID exists, whatever its class.
   * innerTopView and topView work the same way.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final View innerTopView;

  @NonNull
  public final MaterialButton manageSubscriptionButton;

  /**
   * The monthly and yearly cards share this binding type, but each field holds a separate instance
   * built from the view under its own ID.
   */
  @NonNull
  public final SubscriptionCardviewLayoutV2Binding monthlySubscriptionLayout;

  @NonNull
  public final LinearLayout premiumFeaturesHolderLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialButton retrySubscriptionButton;

  @NonNull
  public final MaterialButton subscribeButton;

  @NonNull
  public final LinearLayout subscribedLayout;

  @NonNull
  public final LinearLayout subscriptionErrorLayout;

  @NonNull
  public final TextView subscriptionHeaderTextView;

  @NonNull
  public final LinearLayout subscriptionLayout;

  @NonNull
  public final LinearLayout subscriptionLayoutHolder;

  @NonNull
  public final View topView;

  @NonNull
  public final SubscriptionCardviewLayoutV2Binding yearlySubscriptionLayout;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private ActivityPurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backArrowIcon, @NonNull TextView billingDescriptionPlanTextView,
      @NonNull View bottomView, @NonNull View innerTopView,
      @NonNull MaterialButton manageSubscriptionButton,
      @NonNull SubscriptionCardviewLayoutV2Binding monthlySubscriptionLayout,
      @NonNull LinearLayout premiumFeaturesHolderLayout,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull MaterialButton retrySubscriptionButton, @NonNull MaterialButton subscribeButton,
      @NonNull LinearLayout subscribedLayout, @NonNull LinearLayout subscriptionErrorLayout,
      @NonNull TextView subscriptionHeaderTextView, @NonNull LinearLayout subscriptionLayout,
      @NonNull LinearLayout subscriptionLayoutHolder, @NonNull View topView,
      @NonNull SubscriptionCardviewLayoutV2Binding yearlySubscriptionLayout) {
    this.rootView = rootView;
    this.backArrowIcon = backArrowIcon;
    this.billingDescriptionPlanTextView = billingDescriptionPlanTextView;
    this.bottomView = bottomView;
    this.innerTopView = innerTopView;
    this.manageSubscriptionButton = manageSubscriptionButton;
    this.monthlySubscriptionLayout = monthlySubscriptionLayout;
    this.premiumFeaturesHolderLayout = premiumFeaturesHolderLayout;
    this.progressIndicator = progressIndicator;
    this.retrySubscriptionButton = retrySubscriptionButton;
    this.subscribeButton = subscribeButton;
    this.subscribedLayout = subscribedLayout;
    this.subscriptionErrorLayout = subscriptionErrorLayout;
    this.subscriptionHeaderTextView = subscriptionHeaderTextView;
    this.subscriptionLayout = subscriptionLayout;
    this.subscriptionLayoutHolder = subscriptionLayoutHolder;
    this.topView = topView;
    this.yearlySubscriptionLayout = yearlySubscriptionLayout;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, the object bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout parameters and is attached nowhere until the
   * caller places it.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only to build layout parameters, because attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up, so the throw after the block can name the one that was
    // missing.
    int id;
    // A break skips the return and reaches the throw. Lookups run in the order written, so the
    // first missing ID is the one reported: if both backArrowIcon and topView are absent,
    // backArrowIcon is named.
    missingId: {
      id = R.id.backArrowIcon;
      // Matches descendants only, never rootView itself, and returns null when nothing matches. A
      // view of another class under this ID fails the assignment with ClassCastException.
      ImageView backArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (backArrowIcon == null) {
        break missingId;
      }

      id = R.id.billingDescriptionPlanTextView;
      TextView billingDescriptionPlanTextView = ViewBindings.findChildViewById(rootView, id);
      if (billingDescriptionPlanTextView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.innerTopView;
      View innerTopView = ViewBindings.findChildViewById(rootView, id);
      if (innerTopView == null) {
        break missingId;
      }

      id = R.id.manageSubscriptionButton;
      MaterialButton manageSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.monthlySubscriptionLayout;
      // The card include is fetched as a plain View so its absence is caught before it is wrapped.
      View monthlySubscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlySubscriptionLayout == null) {
        break missingId;
      }
      // The card binding is built at once, so a failure on a later ID drops it along with the
      // other views already found.
      SubscriptionCardviewLayoutV2Binding monthlySubscriptionLayout_ = SubscriptionCardviewLayoutV2Binding.bind(monthlySubscriptionLayout);

      id = R.id.premiumFeaturesHolderLayout;
      LinearLayout premiumFeaturesHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeaturesHolderLayout == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.retrySubscriptionButton;
      MaterialButton retrySubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (retrySubscriptionButton == null) {
        break missingId;
      }

      id = R.id.subscribeButton;
      MaterialButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribedLayout;
      LinearLayout subscribedLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribedLayout == null) {
        break missingId;
      }

      id = R.id.subscriptionErrorLayout;
      LinearLayout subscriptionErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionErrorLayout == null) {
        break missingId;
      }

      id = R.id.subscriptionHeaderTextView;
      TextView subscriptionHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionHeaderTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionLayout;
      LinearLayout subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayout == null) {
        break missingId;
      }

      id = R.id.subscriptionLayoutHolder;
      LinearLayout subscriptionLayoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayoutHolder == null) {
        break missingId;
      }

      // R.id.topView is the same constant used by the main screen's binding, but the search covers
      // only this root's descendants.
      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.yearlySubscriptionLayout;
      View yearlySubscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearlySubscriptionLayout == null) {
        break missingId;
      }
      SubscriptionCardviewLayoutV2Binding yearlySubscriptionLayout_ = SubscriptionCardviewLayoutV2Binding.bind(yearlySubscriptionLayout);

      // A root that is not a RelativeLayout fails this cast only after every lookup has succeeded.
      // The two cards are passed as their wrapped bindings, not the raw views.
      return new ActivityPurchaseBinding((RelativeLayout) rootView, backArrowIcon,
          billingDescriptionPlanTextView, bottomView, innerTopView, manageSubscriptionButton,
          monthlySubscriptionLayout_, premiumFeaturesHolderLayout, progressIndicator,
          retrySubscriptionButton, subscribeButton, subscribedLayout, subscriptionErrorLayout,
          subscriptionHeaderTextView, subscriptionLayout, subscriptionLayoutHolder, topView,
          yearlySubscriptionLayout_);
    }
    // Converts the numeric ID to its full resource name, in the form package:id/entry, so the
    // message gives the readable ID, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so bind never returns null or a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
