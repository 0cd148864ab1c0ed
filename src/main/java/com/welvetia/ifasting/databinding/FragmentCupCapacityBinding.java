/*
 * Binds a LinearLayout screen for cup capacity. It holds a nested LinearLayout for the water cup
 * and two material buttons, one for adding and one for a custom cup. inflate loads the layout,
 * optionally adds it to a parent, then calls bind. bind looks up the three children by id and
 * returns the binding only when every one is present; otherwise it throws, naming the first id
 * missing.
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

import com.google.android.material.button.MaterialButton;
import com.welvetia.ifasting.R;

public final class FragmentCupCapacityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a separate LinearLayout inside the layout, found by its own id. It is not the same
   * object as the root, even though both have the same type.
   */
  @NonNull
  public final LinearLayout linearlayoutWaterCup;

  @NonNull
  public final MaterialButton materialbuttonAdd;

  @NonNull
  public final MaterialButton materialbuttonCustomcup;

  private FragmentCupCapacityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearlayoutWaterCup, @NonNull MaterialButton materialbuttonAdd,
      @NonNull MaterialButton materialbuttonCustomcup) {
    this.rootView = rootView;
    this.linearlayoutWaterCup = linearlayoutWaterCup;
    this.materialbuttonAdd = materialbuttonAdd;
    this.materialbuttonCustomcup = materialbuttonCustomcup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCupCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCupCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach while still giving the parent keeps layout parameters correct.
    // Adding the view is done below, and only on request.
    View root = inflater.inflate(R.layout.fragment_cup_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCupCapacityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order water cup container, add button, custom cup button. A break at any
    // step skips the rest, so with only materialbutton_customcup missing, both earlier lookups
    // succeed and the message names that button.
    missingId: {
      id = R.id.linearlayout_water_cup;
      LinearLayout linearlayoutWaterCup = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutWaterCup == null) {
        break missingId;
      }

      id = R.id.materialbutton_add;
      MaterialButton materialbuttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (materialbuttonAdd == null) {
        break missingId;
      }

      id = R.id.materialbutton_customcup;
      MaterialButton materialbuttonCustomcup = ViewBindings.findChildViewById(rootView, id);
      if (materialbuttonCustomcup == null) {
        break missingId;
      }

      // Control reaches this return only when all three lookups succeeded. The cast assumes the
      // root is a LinearLayout.
      return new FragmentCupCapacityBinding((LinearLayout) rootView, linearlayoutWaterCup,
          materialbuttonAdd, materialbuttonCustomcup);
    }
    // getResourceName maps the id left from the failed lookup to its resource name for the thrown
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
