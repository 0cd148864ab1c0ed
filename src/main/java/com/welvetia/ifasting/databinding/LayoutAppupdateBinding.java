/*
 * Inflates a layout whose root is a LinearLayout and exposes that root twice: once through getRoot
 * and once as linearlayoutHolder. bind performs no child lookups, only a null check and a cast, so
 * it fails only on a null root or a root of the wrong type.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvetia.ifasting.R;

public final class LayoutAppupdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, since bind assigns the root itself rather
   * than searching for a child.
   */
  @NonNull
  public final LinearLayout linearlayoutHolder;

  private LayoutAppupdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearlayoutHolder) {
    this.rootView = rootView;
    this.linearlayoutHolder = linearlayoutHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppupdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_appupdate, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppupdateBinding bind(@NonNull View rootView) {
    // No child lookup would fail on a null root, so this check is what keeps the non-null
    // contract. Without it the cast would pass and build a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Raises ClassCastException if the root is any other view type.
    LinearLayout linearlayoutHolder = (LinearLayout) rootView;

    return new LayoutAppupdateBinding((LinearLayout) rootView, linearlayoutHolder);
  }
}
