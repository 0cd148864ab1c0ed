/*
 * Binds the item_timelinefasting layout, a card with two ImageViews and four TextViews for one
 * entry's start, end, target and total. inflate builds the card and forwards it to bind. bind
 * looks up the six children in a fixed order and stops at the first one missing, reporting its ID
 * in the exception. When all six are found, the private constructor stores them, so callers can
 * fill every field of an entry without null checks.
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

public final class ItemTimelinefastingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Image view found by imageview_fasting. It is checked first in bind, so its absence is reported
   * ahead of any other missing child.
   */
  @NonNull
  public final ImageView imageviewFasting;

  /**
   * Separate image view found by imageview_fasting_mood. It is distinct from imageviewFasting, so
   * each can show its own drawable.
   */
  @NonNull
  public final ImageView imageviewFastingMood;

  @NonNull
  public final TextView textviewFastingend;

  @NonNull
  public final TextView textviewFastingstart;

  @NonNull
  public final TextView textviewFastingtarget;

  @NonNull
  public final TextView textviewFastingtotal;

  private ItemTimelinefastingBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageviewFasting, @NonNull ImageView imageviewFastingMood,
      @NonNull TextView textviewFastingend, @NonNull TextView textviewFastingstart,
      @NonNull TextView textviewFastingtarget, @NonNull TextView textviewFastingtotal) {
    this.rootView = rootView;
    this.imageviewFasting = imageviewFasting;
    this.imageviewFastingMood = imageviewFastingMood;
    this.textviewFastingend = textviewFastingend;
    this.textviewFastingstart = textviewFastingstart;
    this.textviewFastingtarget = textviewFastingtarget;
    this.textviewFastingtotal = textviewFastingtotal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelinefastingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelinefastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. The card is added to parent just when
    // attachToParent is true, which then requires a non-null parent.
    final View root = inflater.inflate(R.layout.item_timelinefasting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelinefastingBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in this order: fasting image, mood image, end, start, target, total. The
    // first failure decides the message. For instance, if both textview_fastingend and
    // textview_fastingtotal are absent, the exception names textview_fastingend, and the later
    // children are never searched.
    missingId: {
      id = R.id.imageview_fasting;
      ImageView imageviewFasting = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFasting == null) {
        break missingId;
      }

      id = R.id.imageview_fasting_mood;
      ImageView imageviewFastingMood = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFastingMood == null) {
        break missingId;
      }

      id = R.id.textview_fastingend;
      TextView textviewFastingend = ViewBindings.findChildViewById(rootView, id);
      if (textviewFastingend == null) {
        break missingId;
      }

      id = R.id.textview_fastingstart;
      TextView textviewFastingstart = ViewBindings.findChildViewById(rootView, id);
      if (textviewFastingstart == null) {
        break missingId;
      }

      id = R.id.textview_fastingtarget;
      TextView textviewFastingtarget = ViewBindings.findChildViewById(rootView, id);
      if (textviewFastingtarget == null) {
        break missingId;
      }

      id = R.id.textview_fastingtotal;
      TextView textviewFastingtotal = ViewBindings.findChildViewById(rootView, id);
      if (textviewFastingtotal == null) {
        break missingId;
      }

      // All six children were found. The cast requires the layout root to be a MaterialCardView,
      // otherwise ClassCastException is thrown here.
      return new ItemTimelinefastingBinding((MaterialCardView) rootView, imageviewFasting,
          imageviewFastingMood, textviewFastingend, textviewFastingstart, textviewFastingtarget,
          textviewFastingtotal);
    }
    // Only breaks reach this point, with id holding the ID of the first missing child, which
    // getResourceName converts into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
