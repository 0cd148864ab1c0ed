/*
 * Binds the item_intakestatsummarywithmonth layout, a LinearLayout holding one TextView for a
 * month or week label. inflate creates the root and hands it to bind. bind verifies the label
 * exists before building the binding, so an instance always carries a usable label field.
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

public final class ItemIntakestatsummarywithmonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewItemMonthorweek;

  private ItemIntakestatsummarywithmonthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewItemMonthorweek) {
    this.rootView = rootView;
    this.textviewItemMonthorweek = textviewItemMonthorweek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntakestatsummarywithmonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntakestatsummarywithmonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. The view joins the parent only when
    // attachToParent is true, and the parent must then be non-null.
    final View root = inflater.inflate(R.layout.item_intakestatsummarywithmonth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntakestatsummarywithmonthBinding bind(@NonNull View rootView) {
    int id;
    // If the label is missing, control breaks straight to the exception below with id still set to
    // textview_item_monthorweek. The cast throws if the layout root is not a LinearLayout.
    missingId: {
      id = R.id.textview_item_monthorweek;
      TextView textviewItemMonthorweek = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemMonthorweek == null) {
        break missingId;
      }

      return new ItemIntakestatsummarywithmonthBinding((LinearLayout) rootView,
          textviewItemMonthorweek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
