/*
 * Binds a LinearLayout row with three text views: the date fasted, the hours fasted and the target
 * hours. inflate loads the layout and calls bind. bind looks up the three views in turn and builds
 * the binding only when none is missing; otherwise it throws with the resource name of the first
 * missing id.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.ifasting.R;

public final class FastingListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateFastedValue;

  @NonNull
  public final TextView hoursFastedValue;

  @NonNull
  public final TextView hoursTargetValue;

  private FastingListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateFastedValue, @NonNull TextView hoursFastedValue,
      @NonNull TextView hoursTargetValue) {
    this.rootView = rootView;
    this.dateFastedValue = dateFastedValue;
    this.hoursFastedValue = hoursFastedValue;
    this.hoursTargetValue = hoursTargetValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that attaching stays under the caller's control. It is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fasting_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastingListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies exactly the view that was
    // absent. For example, a layout lacking hours_fasted_value fails at the second step, and
    // hours_target_value is never searched.
    missingId: {
      id = R.id.date_fasted_value;
      TextView dateFastedValue = ViewBindings.findChildViewById(rootView, id);
      if (dateFastedValue == null) {
        break missingId;
      }

      id = R.id.hours_fasted_value;
      TextView hoursFastedValue = ViewBindings.findChildViewById(rootView, id);
      if (hoursFastedValue == null) {
        break missingId;
      }

      id = R.id.hours_target_value;
      TextView hoursTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (hoursTargetValue == null) {
        break missingId;
      }

      // Control reaches this return only when all three lookups succeeded. The cast assumes the
      // root is a LinearLayout.
      return new FastingListLayoutBinding((LinearLayout) rootView, dateFastedValue, hoursFastedValue,
          hoursTargetValue);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
