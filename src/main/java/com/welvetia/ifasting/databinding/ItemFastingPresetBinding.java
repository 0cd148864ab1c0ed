/*
 * Binds R.layout.item_fasting_preset: a MaterialCardView root holding a CircleView, a FrameLayout,
 * a LinearLayout and two TextViews. The inflate overloads build the tree and pass its root to
 * bind. bind checks five ids in a fixed order and returns a binding only when all are found;
 * otherwise it throws with the first missing id's resource name.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvetia.ifasting.R;
import com.mikhaellopez.circleview.CircleView;

public final class ItemFastingPresetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final FrameLayout circleViewLayout;

  @NonNull
  public final TextView description;

  /**
   * Typed as LinearLayout, so the view with id preset_layout must be a LinearLayout in the layout;
   * the assignment from findChildViewById fails with ClassCastException otherwise.
   */
  @NonNull
  public final LinearLayout presetLayout;

  @NonNull
  public final TextView targetEatingPeriodTextView;

  private ItemFastingPresetBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleView circleView, @NonNull FrameLayout circleViewLayout,
      @NonNull TextView description, @NonNull LinearLayout presetLayout,
      @NonNull TextView targetEatingPeriodTextView) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.circleViewLayout = circleViewLayout;
    this.description = description;
    this.presetLayout = presetLayout;
    this.targetEatingPeriodTextView = targetEatingPeriodTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastingPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastingPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_fasting_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastingPresetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.circleView and R.id.circleViewLayout are also used by ItemDrinkBinding. The search is
      // confined to this rootView, so only this item's views are returned.
      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.circleViewLayout;
      FrameLayout circleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleViewLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.preset_layout;
      LinearLayout presetLayout = ViewBindings.findChildViewById(rootView, id);
      if (presetLayout == null) {
        break missingId;
      }

      // This id is checked last, so it is reported missing only after the first four lookups have
      // succeeded.
      id = R.id.targetEatingPeriodTextView;
      TextView targetEatingPeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetEatingPeriodTextView == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView root, and a mismatch throws ClassCastException
      // instead of the missing-view exception.
      return new ItemFastingPresetBinding((MaterialCardView) rootView, circleView, circleViewLayout,
          description, presetLayout, targetEatingPeriodTextView);
    }
    // If description is absent, id equals R.id.description when the block exits, so that resource
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
