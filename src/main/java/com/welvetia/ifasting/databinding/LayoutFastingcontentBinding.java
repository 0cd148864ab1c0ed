/*
 * Binds the layout_fastingcontent hierarchy and exposes its root LinearLayout with nine required
 * children: four TextViews (startDate, startStr, endDate, endStr), three MaterialButtons
 * (startTime, endTime, targetFasting), an ImageView and a nested LinearLayout, timeView. inflate
 * builds the views and hands the root to bind. bind checks every child in declaration order and
 * stops at the first one missing.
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

import com.google.android.material.button.MaterialButton;
import com.welvetia.ifasting.R;

public final class LayoutFastingcontentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endStr;

  /**
   * Typed as MaterialButton, so the view with ID end_time must be that class or a subclass; the
   * generic lookup casts unchecked, and a mismatch shows up as ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final MaterialButton endTime;

  @NonNull
  public final ImageView imageviewContentInfo;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startStr;

  @NonNull
  public final MaterialButton startTime;

  @NonNull
  public final MaterialButton targetFasting;

  /**
   * Unlike rootView, this container is found by ID beneath the root, so it is a separate view even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout timeView;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument.
   */
  private LayoutFastingcontentBinding(@NonNull LinearLayout rootView, @NonNull TextView endDate,
      @NonNull TextView endStr, @NonNull MaterialButton endTime,
      @NonNull ImageView imageviewContentInfo, @NonNull TextView startDate,
      @NonNull TextView startStr, @NonNull MaterialButton startTime,
      @NonNull MaterialButton targetFasting, @NonNull LinearLayout timeView) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.endStr = endStr;
    this.endTime = endTime;
    this.imageviewContentInfo = imageviewContentInfo;
    this.startDate = startDate;
    this.startStr = startStr;
    this.startTime = startTime;
    this.targetFasting = targetFasting;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFastingcontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFastingcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used here only for layout parameters; attaching waits for the explicit
    // addView below.
    View root = inflater.inflate(R.layout.layout_fastingcontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFastingcontentBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups follow; the first null result breaks out and leaves id set to that view's ID
    // for the message after the block.
    missingId: {
      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_str;
      TextView endStr = ViewBindings.findChildViewById(rootView, id);
      if (endStr == null) {
        break missingId;
      }

      id = R.id.end_time;
      MaterialButton endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.imageview_content_info;
      ImageView imageviewContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewContentInfo == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_str;
      TextView startStr = ViewBindings.findChildViewById(rootView, id);
      if (startStr == null) {
        break missingId;
      }

      id = R.id.start_time;
      MaterialButton startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.target_fasting;
      MaterialButton targetFasting = ViewBindings.findChildViewById(rootView, id);
      if (targetFasting == null) {
        break missingId;
      }

      id = R.id.time_view;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the cast fails with ClassCastException if
      // the layout's root is not a LinearLayout.
      return new LayoutFastingcontentBinding((LinearLayout) rootView, endDate, endStr, endTime,
          imageviewContentInfo, startDate, startStr, startTime, targetFasting, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
