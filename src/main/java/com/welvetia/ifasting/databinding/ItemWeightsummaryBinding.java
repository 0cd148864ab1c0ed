/*
 * Inflates a row layout with a LinearLayout root and exposes four text views for a date, a
 * difference, a heaviest value and a lightest value. The inflate overloads produce the tree and
 * hand its root to bind. bind looks up the four children in a fixed order and stops at the first
 * absent one, throwing with that ID's resource name. Only when all four resolve does it build the
 * holder, whose final fields then point into that one tree.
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

public final class ItemWeightsummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewItemDate;

  @NonNull
  public final TextView textviewItemDifference;

  @NonNull
  public final TextView textviewItemHeaviest;

  @NonNull
  public final TextView textviewItemLightest;

  /**
   * Private, so each holder comes from a bind call that has already verified all four views.
   */
  private ItemWeightsummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewItemDate, @NonNull TextView textviewItemDifference,
      @NonNull TextView textviewItemHeaviest, @NonNull TextView textviewItemLightest) {
    this.rootView = rootView;
    this.textviewItemDate = textviewItemDate;
    this.textviewItemDifference = textviewItemDifference;
    this.textviewItemHeaviest = textviewItemHeaviest;
    this.textviewItemLightest = textviewItemLightest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeightsummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout params until a caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeightsummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the row's own LinearLayout rather than the parent,
    // which is what bind casts.
    View root = inflater.inflate(R.layout.item_weightsummary, parent, false);
    // addView is called on parent with no null check, so a caller asking to attach must also
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeightsummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The lookups run date, difference, heaviest, lightest. With both date and lightest missing,
    // the first break fires, so only textview_item_date is reported.
    missingId: {
      id = R.id.textview_item_date;
      TextView textviewItemDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemDate == null) {
        break missingId;
      }

      id = R.id.textview_item_difference;
      TextView textviewItemDifference = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemDifference == null) {
        break missingId;
      }

      id = R.id.textview_item_heaviest;
      TextView textviewItemHeaviest = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemHeaviest == null) {
        break missingId;
      }

      id = R.id.textview_item_lightest;
      TextView textviewItemLightest = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemLightest == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemWeightsummaryBinding((LinearLayout) rootView, textviewItemDate,
          textviewItemDifference, textviewItemHeaviest, textviewItemLightest);
    }
    // Converts the failing numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
