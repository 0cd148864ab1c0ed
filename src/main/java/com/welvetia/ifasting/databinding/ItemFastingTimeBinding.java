/*
 * Binds R.layout.item_fasting_time: a MaterialCardView root with two required TextViews. The
 * inflate overloads create the tree and hand its root to bind. bind resolves description and then
 * targetEatingPeriodTextView, throwing with the resource name of the first one missing.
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

import com.google.android.material.card.MaterialCardView;
import com.welvetia.ifasting.R;

public final class ItemFastingTimeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView targetEatingPeriodTextView;

  private ItemFastingTimeBinding(@NonNull MaterialCardView rootView, @NonNull TextView description,
      @NonNull TextView targetEatingPeriodTextView) {
    this.rootView = rootView;
    this.description = description;
    this.targetEatingPeriodTextView = targetEatingPeriodTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent. Adding to parent happens
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fasting_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastingTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ItemFastingPresetBinding uses this id too. The lookup is limited to views under rootView,
      // so only this layout's view is found.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.targetEatingPeriodTextView;
      TextView targetEatingPeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetEatingPeriodTextView == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView root; any other root type throws ClassCastException.
      return new ItemFastingTimeBinding((MaterialCardView) rootView, description,
          targetEatingPeriodTextView);
    }
    // With only two lookups, id here is either R.id.description or
    // R.id.targetEatingPeriodTextView, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
