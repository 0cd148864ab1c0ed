/*
 * Gives typed access to a RelativeLayout that holds a floating action button, a count text view
 * and a linear progress indicator. inflate loads the layout, optionally adds it to a parent, then
 * calls bind. bind looks up each child by id and builds the binding only when all three are found;
 * otherwise it throws, naming the first id that was missing.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.welvetia.ifasting.R;

public final class DrinkCupStatItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton drinkCupButton;

  @NonNull
  public final TextView drinkCupCountTextView;

  @NonNull
  public final LinearProgressIndicator drinkCupProgressIndicator;

  private DrinkCupStatItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton drinkCupButton, @NonNull TextView drinkCupCountTextView,
      @NonNull LinearProgressIndicator drinkCupProgressIndicator) {
    this.rootView = rootView;
    this.drinkCupButton = drinkCupButton;
    this.drinkCupCountTextView = drinkCupCountTextView;
    this.drinkCupProgressIndicator = drinkCupProgressIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrinkCupStatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrinkCupStatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout parameters but leaves attaching
    // to the addView call that follows.
    View root = inflater.inflate(R.layout.drink_cup_stat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrinkCupStatItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and goes straight to the error path,
    // with id still holding the id that was not found. The lookups run in the order shown: if the
    // button is present but the count text view is missing, the message names
    // drinkCupCountTextView and the progress indicator is never searched.
    missingId: {
      id = R.id.drinkCupButton;
      FloatingActionButton drinkCupButton = ViewBindings.findChildViewById(rootView, id);
      if (drinkCupButton == null) {
        break missingId;
      }

      id = R.id.drinkCupCountTextView;
      TextView drinkCupCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (drinkCupCountTextView == null) {
        break missingId;
      }

      id = R.id.drinkCupProgressIndicator;
      LinearProgressIndicator drinkCupProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (drinkCupProgressIndicator == null) {
        break missingId;
      }

      // Control reaches this return only when all three lookups succeeded. The cast assumes the
      // layout's root is a RelativeLayout.
      return new DrinkCupStatItemBinding((RelativeLayout) rootView, drinkCupButton,
          drinkCupCountTextView, drinkCupProgressIndicator);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
