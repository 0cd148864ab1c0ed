/*
 * Inflates a dialog body with a LinearLayout root and exposes an EditText and an info TextView.
 * bind finds the EditText first, then the text view, and throws naming the first one missing.
 * Because the holder keeps the live EditText, reading its text returns whatever the user has typed
 * at that moment, not a value captured at bind time.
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

public final class LayoutCustomcupdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittextIntaketarget;

  @NonNull
  public final TextView textviewDialogTargetinfo;

  /**
   * Private, so the only route to an instance is bind, which has already verified both views.
   */
  private LayoutCustomcupdialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittextIntaketarget, @NonNull TextView textviewDialogTargetinfo) {
    this.rootView = rootView;
    this.edittextIntaketarget = edittextIntaketarget;
    this.textviewDialogTargetinfo = textviewDialogTargetinfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomcupdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout is returned detached, which suits a view that is handed to a
    // dialog rather than added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomcupdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned view is the dialog body's LinearLayout, which bind casts.
    View root = inflater.inflate(R.layout.layout_customcupdialog, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, because addView is called on it with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomcupdialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // If both views are missing, the EditText check fails first, so the message names
    // edittext_intaketarget.
    missingId: {
      id = R.id.edittext_intaketarget;
      EditText edittextIntaketarget = ViewBindings.findChildViewById(rootView, id);
      if (edittextIntaketarget == null) {
        break missingId;
      }

      id = R.id.textview_dialog_targetinfo;
      TextView textviewDialogTargetinfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogTargetinfo == null) {
        break missingId;
      }

      // Raises ClassCastException if the root is not a LinearLayout.
      return new LayoutCustomcupdialogBinding((LinearLayout) rootView, edittextIntaketarget,
          textviewDialogTargetinfo);
    }
    // Produces the readable resource name of the missing ID for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
