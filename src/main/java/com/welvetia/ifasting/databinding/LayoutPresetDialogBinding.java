/*
 * Holds typed references to the two text-entry fields of the preset dialog layout, so callers can
 * use them without their own view lookups. Callers get an instance from either inflate method,
 * which builds the view tree from the layout resource and passes it to bind, or by calling bind on
 * a view they inflated themselves. bind resolves each required child in turn and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding never has a null
 * field.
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

/**
 * A view binding for the layout resource layout/layout_preset_dialog.xml.
 */
public final class LayoutPresetDialogBinding implements ViewBinding {
  /**
   * ROOT from layout/layout_preset_dialog.xml
   * [ROOT]<LinearLayout></LinearLayout>
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * edittext_eating_period from layout/layout_preset_dialog.xml
   * <EditText></EditText>
   */
  @NonNull
  public final EditText edittextEatingPeriod;

  /**
   * edittext_fasting_target from layout/layout_preset_dialog.xml
   * <EditText></EditText>
   */
  @NonNull
  public final EditText edittextFastingTarget;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument
   * was found under the root.
   */
  private LayoutPresetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittextEatingPeriod, @NonNull EditText edittextFastingTarget) {
    this.rootView = rootView;
    this.edittextEatingPeriod = edittextEatingPeriod;
    this.edittextFastingTarget = edittextFastingTarget;
  }

  @Override
  @NonNull

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull

  public static LayoutPresetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no layout parameters from a container and
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull

  public static LayoutPresetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so its layout parameters apply to the root, and attaches
    // separately below; parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_preset_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static LayoutPresetDialogBinding bind(@NonNull View rootView) {

    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // exactly the id that was not found.
    missingId: {
      id = R.id.edittext_eating_period;
      EditText edittextEatingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (edittextEatingPeriod == null) {
        break missingId;
      }

      id = R.id.edittext_fasting_target;
      EditText edittextFastingTarget = ViewBindings.findChildViewById(rootView, id);
      if (edittextFastingTarget == null) {
        break missingId;
      }

      return new LayoutPresetDialogBinding((LinearLayout) rootView, edittextEatingPeriod,
          edittextFastingTarget);
    }
    // Turns the numeric id into its full resource name, so the exception message names the missing
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
