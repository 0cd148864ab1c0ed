/*
 * Wraps a layout that consists only of a MaterialCardView root with no child views bound, so the
 * binding offers just getRoot. inflate builds the card from the layout resource and passes it to
 * bind, which rejects a null view and casts it, failing with a ClassCastException if the root is
 * not a MaterialCardView.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.welvetia.ifasting.R;

/**
 * A view binding for the layout resource layout/subscribed_cardview_layout.xml.
 */
public final class SubscribedCardviewLayoutBinding implements ViewBinding {
  /**
   * from layout/subscribed_cardview_layout.xml
   * <com.google.android.material.card.MaterialCardView></com.google.android.material.card.MaterialCardView>
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Private, so the only source of instances is bind.
   */
  private SubscribedCardviewLayoutBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull

  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull

  public static SubscribedCardviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the card is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull

  public static SubscribedCardviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; attaching is left to the addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.subscribed_cardview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static SubscribedCardviewLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this check gives a null view an immediate
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SubscribedCardviewLayoutBinding((MaterialCardView) rootView);
  }
}
