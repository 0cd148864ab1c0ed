/*
 * Wraps a layout whose root is itself a Material button, so the binding has no child lookups and
 * exposes one view both through getRoot and through roundCornerButton. inflate creates the button
 * from the layout resource and passes it to bind, which rejects a null view and casts the rest,
 * failing with a ClassCastException if the root is not a MaterialButton.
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

/**
 * A view binding for the layout resource layout/rounded_corner_button.xml.
 */
public final class RoundedCornerButtonBinding implements ViewBinding {
  /**
   * from layout/rounded_corner_button.xml
   * <com.google.android.material.button.MaterialButton></com.google.android.material.button.MaterialButton>
   */
  @NonNull
  private final MaterialButton rootView;

  /**
   * roundCornerButton from layout/rounded_corner_button.xml
   * <com.google.android.material.button.MaterialButton></com.google.android.material.button.MaterialButton>
   */
  @NonNull
  public final MaterialButton roundCornerButton;

  /**
   * bind passes the same MaterialButton for both parameters.
   */
  private RoundedCornerButtonBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton roundCornerButton) {
    this.rootView = rootView;
    this.roundCornerButton = roundCornerButton;
  }

  @Override
  @NonNull

  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull

  public static RoundedCornerButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the button is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull

  public static RoundedCornerButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here; the addView below attaches the button and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.rounded_corner_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static RoundedCornerButtonBinding bind(@NonNull View rootView) {
    // No lookup runs before the cast, so this check is what makes a null view fail with a named
    // NullPointerException instead of an unexplained one later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the "roundCornerButton" view.
    MaterialButton roundCornerButton = (MaterialButton) rootView;

    // Both fields end up referencing the same button instance.
    return new RoundedCornerButtonBinding(roundCornerButton, roundCornerButton);
  }
}
