/*
 * Binds R.layout.item_drinklog: a MaterialCardView root with an ImageView and three TextViews
 * under it. The inflate overloads create the tree and hand its root to bind. bind looks the
 * children up one by one in declaration order and either returns the full binding or throws,
 * naming the first id not present under the root.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvetia.ifasting.R;

public final class ItemDrinklogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final TextView textviewDailygoal;

  @NonNull
  public final TextView textviewIntaketitle;

  @NonNull
  public final TextView textviewIntaketotal;

  private ItemDrinklogBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageviewArrow, @NonNull TextView textviewDailygoal,
      @NonNull TextView textviewIntaketitle, @NonNull TextView textviewIntaketotal) {
    this.rootView = rootView;
    this.imageviewArrow = imageviewArrow;
    this.textviewDailygoal = textviewDailygoal;
    this.textviewIntaketitle = textviewIntaketitle;
    this.textviewIntaketotal = textviewIntaketotal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrinklogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrinklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than parent; parent only resolves
    // layout parameters. With attachToParent true and a null parent, addView below fails.
    View root = inflater.inflate(R.layout.item_drinklog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrinklogBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block, skipping the constructor; the code
    // after the block then reports the id that failed.
    missingId: {
      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      // The ImageView was already found by this point, so a failure here or later always names one
      // of the TextViews.
      id = R.id.textview_dailygoal;
      TextView textviewDailygoal = ViewBindings.findChildViewById(rootView, id);
      if (textviewDailygoal == null) {
        break missingId;
      }

      id = R.id.textview_intaketitle;
      TextView textviewIntaketitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewIntaketitle == null) {
        break missingId;
      }

      id = R.id.textview_intaketotal;
      TextView textviewIntaketotal = ViewBindings.findChildViewById(rootView, id);
      if (textviewIntaketotal == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView root; any other root type throws ClassCastException.
      return new ItemDrinklogBinding((MaterialCardView) rootView, imageviewArrow, textviewDailygoal,
          textviewIntaketitle, textviewIntaketotal);
    }
    // getResourceName maps the numeric id held in id to its full resource name, which is put in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
