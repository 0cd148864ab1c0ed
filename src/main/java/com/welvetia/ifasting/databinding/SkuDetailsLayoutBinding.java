/*
 * Gives typed access to a card layout with a Material buy button and a description TextView
 * beneath a MaterialCardView root. The inflate methods build the card from the layout resource and
 * pass it to bind, which can also be called on a card view built elsewhere. bind looks up the
 * button and then the description, throwing a NullPointerException with the resource name of the
 * first one it cannot find, so a returned binding has both fields set.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.welvetia.ifasting.R;

/**
 * A view binding for the layout resource layout/sku_details_layout.xml.
 */
public final class SkuDetailsLayoutBinding implements ViewBinding {
  /**
   * from layout/sku_details_layout.xml
   * <com.google.android.material.card.MaterialCardView></com.google.android.material.card.MaterialCardView>
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * buy_button from layout/sku_details_layout.xml
   * <com.google.android.material.button.MaterialButton></com.google.android.material.button.MaterialButton>
   */
  @NonNull
  public final MaterialButton buyButton;

  /**
   * description from layout/sku_details_layout.xml
   * <TextView></TextView>
   */
  @NonNull
  public final TextView description;

  /**
   * Private, so instances exist only after bind has located both children.
   */
  private SkuDetailsLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buyButton, @NonNull TextView description) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.description = description;
  }

  @Override
  @NonNull

  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull

  public static SkuDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached card with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull

  public static SkuDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only; the card is attached by addView below,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sku_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static SkuDetailsLayoutBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // The button is checked before the description, so if both are absent the button's id is the
      // one reported.
      id = R.id.buy_button;
      MaterialButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Reached once both lookups succeed; the root must be a MaterialCardView or this cast throws
      // a ClassCastException.
      return new SkuDetailsLayoutBinding((MaterialCardView) rootView, buyButton, description);
    }
    // Resolves the unfound id to its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
