/*
 * Binds the item_statsummarynomonth layout, a LinearLayout with TextViews for fasts logged, hours
 * fasted and target hours. inflate yields the root and defers to bind. bind confirms each of the
 * three children in a fixed order and throws on the first one that is absent. Every binding
 * returned therefore has all three text fields set.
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

public final class ItemStatsummarynomonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewItemFastslogged;

  @NonNull
  public final TextView textviewItemHoursfasted;

  @NonNull
  public final TextView textviewItemTargethours;

  private ItemStatsummarynomonthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewItemFastslogged, @NonNull TextView textviewItemHoursfasted,
      @NonNull TextView textviewItemTargethours) {
    this.rootView = rootView;
    this.textviewItemFastslogged = textviewItemFastslogged;
    this.textviewItemHoursfasted = textviewItemHoursfasted;
    this.textviewItemTargethours = textviewItemTargethours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsummarynomonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsummarynomonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root as the layout's own LinearLayout,
    // which the cast in bind depends on. Attaching then happens only when requested.
    final View root = inflater.inflate(R.layout.item_statsummarynomonth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsummarynomonthBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the child that failed. If
    // fastslogged and hoursfasted exist but targethours does not, the message names
    // textview_item_targethours.
    missingId: {
      id = R.id.textview_item_fastslogged;
      TextView textviewItemFastslogged = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemFastslogged == null) {
        break missingId;
      }

      id = R.id.textview_item_hoursfasted;
      TextView textviewItemHoursfasted = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemHoursfasted == null) {
        break missingId;
      }

      id = R.id.textview_item_targethours;
      TextView textviewItemTargethours = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemTargethours == null) {
        break missingId;
      }

      // All three children were found at this point. The cast requires the layout's root element
      // to be a LinearLayout.
      return new ItemStatsummarynomonthBinding((LinearLayout) rootView, textviewItemFastslogged,
          textviewItemHoursfasted, textviewItemTargethours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
