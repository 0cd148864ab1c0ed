/*
 * Binds a MaterialCardView that shows one fasting log entry: an image view for mood and four text
 * views for the start, end, target and total. inflate loads the layout, optionally attaches it,
 * and delegates to bind. bind resolves the five children one after another and either returns the
 * full binding or throws, naming the first id not found.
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

public final class FastingLogDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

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

  private FastingLogDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageviewFastingMood, @NonNull TextView textviewFastingend,
      @NonNull TextView textviewFastingstart, @NonNull TextView textviewFastingtarget,
      @NonNull TextView textviewFastingtotal) {
    this.rootView = rootView;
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
  public static FastingLogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastingLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while passing false for attach gives the card proper layout parameters
    // without adding it yet. The add happens below only on request.
    View root = inflater.inflate(R.layout.fasting_log_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FastingLogDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is mood image, end, start, target, total, and the first null ends the
    // search. For example, if textview_fastingstart and textview_fastingtotal are both missing,
    // only textview_fastingstart appears in the message.
    missingId: {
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

      // Control reaches this return only when all five views were found. The cast requires the
      // layout root to be a MaterialCardView.
      return new FastingLogDetailsBinding((MaterialCardView) rootView, imageviewFastingMood,
          textviewFastingend, textviewFastingstart, textviewFastingtarget, textviewFastingtotal);
    }
    // getResourceName converts the id left over from the failed step into a readable name for the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
