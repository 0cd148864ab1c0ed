/*
 * Binds the layout_goalinput hierarchy: a LinearLayout root with one required EditText,
 * edittextInput. Callers can inflate it or bind an existing view, and either path returns a
 * binding only when that EditText is found.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.ifasting.R;

public final class LayoutGoalinputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittextInput;

  private LayoutGoalinputBinding(@NonNull LinearLayout rootView, @NonNull EditText edittextInput) {
    this.rootView = rootView;
    this.edittextInput = edittextInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoalinputBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches and gives the inflater no container, so layout_
    // attributes on the XML root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoalinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_goalinput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoalinputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edittext_input;
      EditText edittextInput = ViewBindings.findChildViewById(rootView, id);
      if (edittextInput == null) {
        break missingId;
      }

      // Reached only when the EditText lookup succeeded; the root must itself be a LinearLayout
      // for this cast to work.
      return new LayoutGoalinputBinding((LinearLayout) rootView, edittextInput);
    }
    // Builds a message that names the missing view's resource entry and then throws
    // NullPointerException, so callers never receive a null binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
