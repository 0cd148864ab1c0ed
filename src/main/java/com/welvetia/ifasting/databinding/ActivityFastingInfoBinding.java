/*
 * Gives typed access to the views of activity_fasting_info, rooted in a LinearLayout. inflate
 * builds the tree detached and passes the root to bind. bind looks up the cancel image, the holder
 * layout, the autophagy text and the top view by id, in that order. Only when all four exist does
 * it call the private constructor. The first missing one stops the lookups and is reported by
 * resource name in a NullPointerException.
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

/**
 * Typed references to the views of activity_fasting_info. linearlayoutInfoHolder receives one
 * item_fastinginfo card per entry.
 */
public final class ActivityFastingInfoBinding implements ViewBinding {
  /**
   * The root itself is not looked up by id, so getRoot returns exactly the view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewInfoCancel;

  /**
   * Declared as LinearLayout, so a view with this id of another type fails at the assignment in
   * bind with a ClassCastException, not at the null check.
   */
  @NonNull
  public final LinearLayout linearlayoutInfoHolder;

  @NonNull
  public final TextView textviewInfoAutophagy;

  @NonNull
  public final View topView;

  private ActivityFastingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewInfoCancel, @NonNull LinearLayout linearlayoutInfoHolder,
      @NonNull TextView textviewInfoAutophagy, @NonNull View topView) {
    this.rootView = rootView;
    this.imageviewInfoCancel = imageviewInfoCancel;
    this.linearlayoutInfoHolder = linearlayoutInfoHolder;
    this.textviewInfoAutophagy = textviewInfoAutophagy;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind() gets the layout root; attaching with a null parent throws.
    View root = inflater.inflate(R.layout.activity_fasting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so the binding is the same
    // either way.
    return bind(root);
  }

  @NonNull
  public static ActivityFastingInfoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      id = R.id.imageview_info_cancel;
      ImageView imageviewInfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageviewInfoCancel == null) {
        break missingId;
      }

      id = R.id.linearlayout_info_holder;
      LinearLayout linearlayoutInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutInfoHolder == null) {
        break missingId;
      }

      id = R.id.textview_info_autophagy;
      TextView textviewInfoAutophagy = ViewBindings.findChildViewById(rootView, id);
      if (textviewInfoAutophagy == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityFastingInfoBinding((LinearLayout) rootView, imageviewInfoCancel,
          linearlayoutInfoHolder, textviewInfoAutophagy, topView);
    }
    // Only reached through a break, so id is the id whose lookup returned null. getResourceName
    // turns that int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
