/*
 * Binds the layout_intakedialog hierarchy: a LinearLayout root holding an EditText, two
 * RadioButtons named fluidounce and ml, a SegmentedGroup from the info.hoang8f segmented library,
 * and a TextView. inflate builds the views. bind checks all five children by ID in a fixed order
 * and builds the binding only if none is missing.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.ifasting.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class LayoutIntakedialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittextIntaketarget;

  @NonNull
  public final RadioButton radiobuttonDialogFluidounce;

  /**
   * The two radio buttons are looked up on their own; bind checks only that they exist below the
   * root, not that they sit inside segmentedgroupDialog.
   */
  @NonNull
  public final RadioButton radiobuttonDialogMl;

  /**
   * Declared as SegmentedGroup, so the view at segmentedgroup_dialog must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SegmentedGroup segmentedgroupDialog;

  @NonNull
  public final TextView textviewDialogIntakerecommend;

  /**
   * Private, so instances come only from bind, after all five lookups have succeeded.
   */
  private LayoutIntakedialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittextIntaketarget, @NonNull RadioButton radiobuttonDialogFluidounce,
      @NonNull RadioButton radiobuttonDialogMl, @NonNull SegmentedGroup segmentedgroupDialog,
      @NonNull TextView textviewDialogIntakerecommend) {
    this.rootView = rootView;
    this.edittextIntaketarget = edittextIntaketarget;
    this.radiobuttonDialogFluidounce = radiobuttonDialogFluidounce;
    this.radiobuttonDialogMl = radiobuttonDialogMl;
    this.segmentedgroupDialog = segmentedgroupDialog;
    this.textviewDialogIntakerecommend = textviewDialogIntakerecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntakedialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntakedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout parameters only; attaching is left to addView, so both inflate
    // paths end in the same bind call.
    View root = inflater.inflate(R.layout.layout_intakedialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntakedialogBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves this block with id still naming that view; for
    // example, if the EditText and the fluidounce button are found but not the ml button, the
    // message names radiobutton_dialog_ml.
    missingId: {
      id = R.id.edittext_intaketarget;
      EditText edittextIntaketarget = ViewBindings.findChildViewById(rootView, id);
      if (edittextIntaketarget == null) {
        break missingId;
      }

      id = R.id.radiobutton_dialog_fluidounce;
      RadioButton radiobuttonDialogFluidounce = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonDialogFluidounce == null) {
        break missingId;
      }

      id = R.id.radiobutton_dialog_ml;
      RadioButton radiobuttonDialogMl = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonDialogMl == null) {
        break missingId;
      }

      id = R.id.segmentedgroup_dialog;
      SegmentedGroup segmentedgroupDialog = ViewBindings.findChildViewById(rootView, id);
      if (segmentedgroupDialog == null) {
        break missingId;
      }

      id = R.id.textview_dialog_intakerecommend;
      TextView textviewDialogIntakerecommend = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogIntakerecommend == null) {
        break missingId;
      }

      return new LayoutIntakedialogBinding((LinearLayout) rootView, edittextIntaketarget,
          radiobuttonDialogFluidounce, radiobuttonDialogMl, segmentedgroupDialog,
          textviewDialogIntakerecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
