/*
 * Binds R.layout.item_drink: a MaterialCardView root holding a CircleView, a FrameLayout and two
 * TextViews. The inflate overloads create the tree and pass its root to bind. bind finds the four
 * children in a fixed order and either builds the binding or throws, naming the first id not
 * found.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvetia.ifasting.R;
import com.mikhaellopez.circleview.CircleView;

public final class ItemDrinkBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final FrameLayout circleViewLayout;

  @NonNull
  public final TextView textviewIntake;

  @NonNull
  public final TextView textviewTime;

  private ItemDrinkBinding(@NonNull MaterialCardView rootView, @NonNull CircleView circleView,
      @NonNull FrameLayout circleViewLayout, @NonNull TextView textviewIntake,
      @NonNull TextView textviewTime) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.circleViewLayout = circleViewLayout;
    this.textviewIntake = textviewIntake;
    this.textviewTime = textviewTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false. parent, when given, only shapes
    // layout parameters, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrinkBinding bind(@NonNull View rootView) {
    int id;
    // Each of the four lookups exits this block on null, so the constructor runs only when all of
    // them succeed.
    missingId: {
      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.circleViewLayout;
      // Found independently of circleView by searching under the root. The binding itself does not
      // show whether one view contains the other.
      FrameLayout circleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleViewLayout == null) {
        break missingId;
      }

      id = R.id.textview_intake;
      TextView textviewIntake = ViewBindings.findChildViewById(rootView, id);
      if (textviewIntake == null) {
        break missingId;
      }

      id = R.id.textview_time;
      TextView textviewTime = ViewBindings.findChildViewById(rootView, id);
      if (textviewTime == null) {
        break missingId;
      }

      // The cast requires the root element to be a MaterialCardView; otherwise a
      // ClassCastException is thrown.
      return new ItemDrinkBinding((MaterialCardView) rootView, circleView, circleViewLayout,
          textviewIntake, textviewTime);
    }
    // If circleView and circleViewLayout are found but textview_intake is not, id equals
    // R.id.textview_intake here, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
