/*
 * Binds the item_presethours layout, whose root is a single MaterialButton. bind stores that one
 * view as both the root and itemPresethour, so a click listener or text set on either reaches the
 * same button. inflate is the usual entry point and ends in bind.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.welvetia.ifasting.R;

public final class ItemPresethoursBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton itemPresethour;

  private ItemPresethoursBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton itemPresethour) {
    this.rootView = rootView;
    this.itemPresethour = itemPresethour;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPresethoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPresethoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_presethours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPresethoursBinding bind(@NonNull View rootView) {
    // No child lookup applies because the button is the whole layout, so a null root is the only
    // case rejected by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root to MaterialButton fails with ClassCastException if the layout's root
    // element is another view type.
    MaterialButton button = (MaterialButton) rootView;

    return new ItemPresethoursBinding((MaterialButton) rootView, button);
  }
}
