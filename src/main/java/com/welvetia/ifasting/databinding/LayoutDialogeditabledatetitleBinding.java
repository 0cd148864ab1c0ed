/*
 * Wraps the layout_dialogeditabledatetitle view tree and exposes its root LinearLayout, one
 * ImageView and three TextViews as final fields. Both inflate overloads pass the inflated root to
 * bind. bind looks up each required child by ID and either builds the instance or throws, so a
 * returned binding never has a null field.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.ifasting.R;

public final class LayoutDialogeditabledatetitleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout's top-level view has
   * to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewDialogEditdate;

  @NonNull
  public final TextView textviewDialogDate;

  @NonNull
  public final TextView textviewDialogTitle;

  @NonNull
  public final TextView textviewDialogYear;

  private LayoutDialogeditabledatetitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewDialogEditdate, @NonNull TextView textviewDialogDate,
      @NonNull TextView textviewDialogTitle, @NonNull TextView textviewDialogYear) {
    this.rootView = rootView;
    this.imageviewDialogEditdate = imageviewDialogEditdate;
    this.textviewDialogDate = textviewDialogDate;
    this.textviewDialogTitle = textviewDialogTitle;
    this.textviewDialogYear = textviewDialogYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogeditabledatetitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root comes back detached and the inflater ignores layout_
    // attributes on its XML root; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogeditabledatetitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from the parent without
    // adding the view; attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_dialogeditabledatetitle, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogeditabledatetitleBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the first child
    // that was not found.
    int id;
    missingId: {
      id = R.id.imageview_dialog_editdate;
      ImageView imageviewDialogEditdate = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDialogEditdate == null) {
        break missingId;
      }

      id = R.id.textview_dialog_date;
      TextView textviewDialogDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogDate == null) {
        break missingId;
      }

      id = R.id.textview_dialog_title;
      TextView textviewDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogTitle == null) {
        break missingId;
      }

      id = R.id.textview_dialog_year;
      TextView textviewDialogYear = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogYear == null) {
        break missingId;
      }

      return new LayoutDialogeditabledatetitleBinding((LinearLayout) rootView,
          imageviewDialogEditdate, textviewDialogDate, textviewDialogTitle, textviewDialogYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
