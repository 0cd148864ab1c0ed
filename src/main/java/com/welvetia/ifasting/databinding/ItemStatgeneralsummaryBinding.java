/*
 * Binds the item_statgeneralsummary layout, a LinearLayout holding a description TextView and a
 * value TextView. Both inflate overloads lead to bind, and bind builds the binding only after both
 * children are found. This gives callers a row whose two text fields can be filled directly.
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

public final class ItemStatgeneralsummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewItemDescription;

  @NonNull
  public final TextView textviewItemValue;

  private ItemStatgeneralsummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewItemDescription, @NonNull TextView textviewItemValue) {
    this.rootView = rootView;
    this.textviewItemDescription = textviewItemDescription;
    this.textviewItemValue = textviewItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatgeneralsummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatgeneralsummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used to derive layout params but attachment is deferred to the flag. With
    // attachToParent true and a null parent, addView throws.
    final View root = inflater.inflate(R.layout.item_statgeneralsummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatgeneralsummaryBinding bind(@NonNull View rootView) {
    int id;
    // The description is checked before the value. If both are missing, the exception therefore
    // names textview_item_description.
    missingId: {
      id = R.id.textview_item_description;
      TextView textviewItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemDescription == null) {
        break missingId;
      }

      id = R.id.textview_item_value;
      TextView textviewItemValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemValue == null) {
        break missingId;
      }

      return new ItemStatgeneralsummaryBinding((LinearLayout) rootView, textviewItemDescription,
          textviewItemValue);
    }
    // getResourceName gives a readable package:type/entry name for the ID that failed, so the
    // thrown message identifies the exact view to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
