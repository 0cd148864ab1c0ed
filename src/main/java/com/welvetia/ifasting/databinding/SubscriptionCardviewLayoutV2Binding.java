/*
 * Gives typed access to a subscription card: two TextViews for billing text and a check-mark
 * ImageView beneath a MaterialCardView root. The inflate methods build the card from the layout
 * resource and hand it to bind, and bind can also be called directly on an inflated card. bind
 * looks up the three children in a fixed order and stops at the first that is absent, throwing a
 * NullPointerException carrying its resource name. A binding is created only when all three
 * children are found, so callers can use every field without checking for null.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvetia.ifasting.R;

/**
 * A view binding for the layout resource layout/subscription_cardview_layout_v2.xml.
 */
public final class SubscriptionCardviewLayoutV2Binding implements ViewBinding {
  /**
   * from layout/subscription_cardview_layout_v2.xml
   * <com.google.android.material.card.MaterialCardView></com.google.android.material.card.MaterialCardView>
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * billTextView from layout/subscription_cardview_layout_v2.xml
   * <TextView></TextView>
   */
  @NonNull
  public final TextView billTextView;

  /**
   * billingInfoTextView from layout/subscription_cardview_layout_v2.xml
   * <TextView></TextView>
   */
  @NonNull
  public final TextView billingInfoTextView;

  /**
   * checkIconImageView from layout/subscription_cardview_layout_v2.xml
   * <ImageView></ImageView>
   */
  @NonNull
  public final ImageView checkIconImageView;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private SubscriptionCardviewLayoutV2Binding(@NonNull MaterialCardView rootView,
      @NonNull TextView billTextView, @NonNull TextView billingInfoTextView,
      @NonNull ImageView checkIconImageView) {
    this.rootView = rootView;
    this.billTextView = billTextView;
    this.billingInfoTextView = billingInfoTextView;
    this.checkIconImageView = checkIconImageView;
  }

  @Override
  @NonNull

  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull

  public static SubscriptionCardviewLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the card is inflated detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull

  public static SubscriptionCardviewLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to apply its layout parameters; the card is attached by addView
    // below, which fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.subscription_cardview_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static SubscriptionCardviewLayoutV2Binding bind(@NonNull View rootView) {

    int id;
    // The labeled block gives every failed lookup one exit: a break skips the return and falls to
    // the error path with id still set to the child that was searched for last.
    missingId: {
      // Checked first, so when several children are absent this id is the one reported.
      id = R.id.billTextView;
      TextView billTextView = ViewBindings.findChildViewById(rootView, id);
      if (billTextView == null) {
        break missingId;
      }

      id = R.id.billingInfoTextView;
      TextView billingInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoTextView == null) {
        break missingId;
      }

      id = R.id.checkIconImageView;
      // Typed as ImageView, so a view with this id of another type throws a ClassCastException on
      // assignment rather than being reported as missing.
      ImageView checkIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkIconImageView == null) {
        break missingId;
      }

      // Reached only when all three children were found; the root must be a MaterialCardView or
      // the cast throws.
      return new SubscriptionCardviewLayoutV2Binding((MaterialCardView) rootView, billTextView,
          billingInfoTextView, checkIconImageView);
    }
    // Maps the id of the first absent child to its resource name so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
