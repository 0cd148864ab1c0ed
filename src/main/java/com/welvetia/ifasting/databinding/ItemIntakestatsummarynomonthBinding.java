/*
 * Binds the item_intakestatsummarynomonth layout, a LinearLayout holding logged, target and total
 * intake TextViews. inflate produces the root and forwards it to bind. bind checks each required
 * child in turn and either returns a binding with every field set or throws naming the missing ID.
 * Once a caller has an instance, it can set the text on all three fields without further null
 * checks.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.ifasting.R;

public final class ItemIntakestatsummarynomonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewItemIntakelogged;

  @NonNull
  public final TextView textviewItemTargetintake;

  @NonNull
  public final TextView textviewItemTotalintake;

  private ItemIntakestatsummarynomonthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewItemIntakelogged, @NonNull TextView textviewItemTargetintake,
      @NonNull TextView textviewItemTotalintake) {
    this.rootView = rootView;
    this.textviewItemIntakelogged = textviewItemIntakelogged;
    this.textviewItemTargetintake = textviewItemTargetintake;
    this.textviewItemTotalintake = textviewItemTotalintake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntakestatsummarynomonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntakestatsummarynomonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row parent-appropriate layout params while
    // leaving attachment to the flag below. For example, a list adapter would pass false and let
    // the list attach the row itself.
    final View root = inflater.inflate(R.layout.item_intakestatsummarynomonth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntakestatsummarynomonthBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order logged, target, total, and that order decides which ID the
    // exception reports when several children are missing. If both target and total are absent, id
    // still holds textview_item_targetintake when the break happens.
    missingId: {
      id = R.id.textview_item_intakelogged;
      TextView textviewItemIntakelogged = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemIntakelogged == null) {
        break missingId;
      }

      id = R.id.textview_item_targetintake;
      TextView textviewItemTargetintake = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemTargetintake == null) {
        break missingId;
      }

      id = R.id.textview_item_totalintake;
      TextView textviewItemTotalintake = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemTotalintake == null) {
        break missingId;
      }

      return new ItemIntakestatsummarynomonthBinding((LinearLayout) rootView,
          textviewItemIntakelogged, textviewItemTargetintake, textviewItemTotalintake);
    }
    // Reached only through a break. id is always assigned at that point because the first
    // statement of the block sets it. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
