/*
 * Gives typed access to a layout whose root is a single TextView used for error text. inflate
 * loads the layout and hands the root to bind, which checks it for null and casts it.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvetia.ifasting.R;

public final class ErrorTextviewLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView errorTextview;

  private ErrorTextviewLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView errorTextview) {
    this.rootView = rootView;
    this.errorTextview = errorTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.error_textview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorTextviewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // With no child views to find, errorTextview and the root refer to the same TextView. A root
    // of another type fails this cast with ClassCastException.
    TextView view = (TextView) rootView;

    return new ErrorTextviewLayoutBinding((TextView) rootView, view);
  }
}
