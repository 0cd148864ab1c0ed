/*
 * Inflates a small header layout with a LinearLayout root and exposes three text views: a date, a
 * title and a year. The inflate overloads build the tree and call bind. bind resolves the three
 * children in order and throws with the first missing ID's resource name. Otherwise it returns a
 * holder fixed to that one inflated tree.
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

public final class LayoutDialogdatetitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewDialogDate;

  @NonNull
  public final TextView textviewDialogTitle;

  @NonNull
  public final TextView textviewDialogYear;

  /**
   * Only bind constructs this, after confirming all three views are present.
   */
  private LayoutDialogdatetitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewDialogDate, @NonNull TextView textviewDialogTitle,
      @NonNull TextView textviewDialogYear) {
    this.rootView = rootView;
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
  public static LayoutDialogdatetitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the header is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogdatetitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the header's own LinearLayout because attach is false. Any attaching is done by the
    // following step.
    View root = inflater.inflate(R.layout.layout_dialogdatetitle, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so attachToParent true needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogdatetitleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Order is date, title, year. A layout lacking title and year reports only
    // textview_dialog_title, since that check breaks out first.
    missingId: {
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

      // The root must be a LinearLayout, or ClassCastException is thrown here.
      return new LayoutDialogdatetitleBinding((LinearLayout) rootView, textviewDialogDate,
          textviewDialogTitle, textviewDialogYear);
    }
    // Converts the numeric ID of the missing view into its resource name so the failure message
    // identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
