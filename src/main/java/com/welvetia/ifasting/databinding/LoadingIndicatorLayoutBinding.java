/*
 * Wraps a layout whose root is itself a ProgressBar, so there are no child lookups and the same
 * view is exposed both by getRoot and by the loading field. bind only guards against a null view
 * and casts it; inflate builds the view from the layout resource and delegates to bind.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvetia.ifasting.R;

/**
 * A view binding for the layout resource layout/loading_indicator_layout.xml.
 */
public final class LoadingIndicatorLayoutBinding implements ViewBinding {
  /**
   * from layout/loading_indicator_layout.xml
   * <ProgressBar></ProgressBar>
   */
  @NonNull
  private final ProgressBar rootView;

  /**
   * loading from layout/loading_indicator_layout.xml
   * <ProgressBar></ProgressBar>
   */
  @NonNull
  public final ProgressBar loading;

  /**
   * Receives the same ProgressBar for both parameters when called from bind.
   */
  private LoadingIndicatorLayoutBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull

  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull

  public static LoadingIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull

  public static LoadingIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; the root is attached by the addView call below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.loading_indicator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static LoadingIndicatorLayoutBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail first, this explicit check makes a null view fail at
    // once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the "loading" view.
    ProgressBar loading = (ProgressBar) rootView;

    // Passes one instance twice, so changes made through loading are visible on getRoot() and the
    // reverse.
    return new LoadingIndicatorLayoutBinding(loading, loading);
  }
}
