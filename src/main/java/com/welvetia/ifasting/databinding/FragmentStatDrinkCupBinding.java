/*
 * Binds the drink-cup statistics layout, keeping its LinearLayout root and one nested LinearLayout
 * found by the drinkCupHolderLayout id. With only one required child, bind checks it directly
 * instead of using a labeled block. It either throws naming that id or returns a binding with both
 * fields non-null.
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

import com.welvetia.ifasting.R;

public final class FragmentStatDrinkCupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drinkCupHolderLayout;

  private FragmentStatDrinkCupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drinkCupHolderLayout) {
    this.rootView = rootView;
    this.drinkCupHolderLayout = drinkCupHolderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatDrinkCupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatDrinkCupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand only when asked. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_stat_drink_cup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatDrinkCupBinding bind(@NonNull View rootView) {
    // The lookup runs only below rootView. A view of another type under this id throws
    // ClassCastException at this assignment.
    LinearLayout drinkCupHolderLayout = ViewBindings.findChildViewById(rootView, R.id.drinkCupHolderLayout);
    if (drinkCupHolderLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.drinkCupHolderLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentStatDrinkCupBinding((LinearLayout) rootView, drinkCupHolderLayout);
  }
}
