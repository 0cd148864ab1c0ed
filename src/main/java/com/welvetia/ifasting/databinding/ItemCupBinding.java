/*
 * Wraps R.layout.item_cup, whose root is itself a MaterialButton. No child lookup happens, so bind
 * only checks for null and casts.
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

public final class ItemCupBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  /**
   * Refers to the same object as rootView, so this field and getRoot return the same button.
   */
  @NonNull
  public final MaterialButton materialbuttonCup;

  private ItemCupBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton materialbuttonCup) {
    this.rootView = rootView;
    this.materialbuttonCup = materialbuttonCup;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCupBinding bind(@NonNull View rootView) {
    // Takes the place of the id lookups other bindings perform; the exception message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a MaterialButton.
    MaterialButton materialbuttonCup = (MaterialButton) rootView;

    return new ItemCupBinding((MaterialButton) rootView, materialbuttonCup);
  }
}
