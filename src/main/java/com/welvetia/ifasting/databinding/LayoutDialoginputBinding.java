/*
 * Binds the layout_dialoginput view tree and gives callers its root LinearLayout, an EditText and
 * a TextView. inflate creates the views and delegates to bind. bind resolves both children by ID
 * and throws with the missing resource name if either is absent.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.ifasting.R;

public final class LayoutDialoginputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittextDialogInput;

  @NonNull
  public final TextView textviewDialogUnit;

  private LayoutDialoginputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittextDialogInput, @NonNull TextView textviewDialogUnit) {
    this.rootView = rootView;
    this.edittextDialogInput = edittextDialogInput;
    this.textviewDialogUnit = textviewDialogUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialoginputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialoginputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking for no attach lets the inflater give the root the parent's
    // layout parameter type; the optional attach is done by addView below.
    View root = inflater.inflate(R.layout.layout_dialoginput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialoginputBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call; lookups
    // run in a fixed order, so only the first missing child is reported.
    missingId: {
      id = R.id.edittext_dialog_input;
      EditText edittextDialogInput = ViewBindings.findChildViewById(rootView, id);
      if (edittextDialogInput == null) {
        break missingId;
      }

      id = R.id.textview_dialog_unit;
      TextView textviewDialogUnit = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutDialoginputBinding((LinearLayout) rootView, edittextDialogInput,
          textviewDialogUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
