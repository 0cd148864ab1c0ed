/*
 * Binds the common_do_not_show_message_checkbox layout, a LinearLayout root holding one required
 * MaterialCheckBox. inflate builds the tree and bind looks up the checkbox, failing with a
 * NullPointerException that names R.id.checkBox if it is absent.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.welvetia.ifasting.R;

public final class CommonDoNotShowMessageCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  private CommonDoNotShowMessageCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDoNotShowMessageCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDoNotShowMessageCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_do_not_show_message_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDoNotShowMessageCheckboxBinding bind(@NonNull View rootView) {
    // With a single view there is no id variable or labeled block. R.id.checkBox is used directly,
    // both for the lookup and, on failure, for the message.
    MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkBox);
    if (checkBox == null) {
      String missingId = rootView.getResources().getResourceName(R.id.checkBox);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws a ClassCastException after the checkbox
    // was already found.
    return new CommonDoNotShowMessageCheckboxBinding((LinearLayout) rootView, checkBox);
  }
}
