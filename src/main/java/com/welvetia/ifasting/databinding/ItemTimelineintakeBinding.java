/*
 * Inflates a card layout and holds typed references to its two image views and three text views,
 * so callers need no lookups of their own. Both inflate overloads end in bind, which resolves each
 * child by ID in a fixed order. bind either builds the holder or throws with the readable name of
 * the first ID it could not find. The references are final and are never re-queried, so a holder
 * stays tied to the one view tree it was built from.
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

public final class ItemTimelineintakeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final ImageView imageviewGlass;

  @NonNull
  public final TextView textviewDailygoal;

  @NonNull
  public final TextView textviewIntaketitle;

  @NonNull
  public final TextView textviewIntaketotal;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemTimelineintakeBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageviewArrow, @NonNull ImageView imageviewGlass,
      @NonNull TextView textviewDailygoal, @NonNull TextView textviewIntaketitle,
      @NonNull TextView textviewIntaketotal) {
    this.rootView = rootView;
    this.imageviewArrow = imageviewArrow;
    this.imageviewGlass = imageviewGlass;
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
  public static ItemTimelineintakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no container layout params and stays detached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineintakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false here because inflate would otherwise return the parent instead of
    // the layout's root, and bind must receive the root to cast it. The parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_timelineintake, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineintakeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The order of the lookups decides which ID the error reports. If both imageview_arrow and
    // textview_intaketotal are missing, the first null check breaks out, so the message names
    // imageview_arrow.
    missingId: {
      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      id = R.id.imageview_glass;
      ImageView imageviewGlass = ViewBindings.findChildViewById(rootView, id);
      if (imageviewGlass == null) {
        break missingId;
      }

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

      // The layout's root must be a MaterialCardView. Any other root type raises
      // ClassCastException here, even after every child has been found.
      return new ItemTimelineintakeBinding((MaterialCardView) rootView, imageviewArrow,
          imageviewGlass, textviewDailygoal, textviewIntaketitle, textviewIntaketotal);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
