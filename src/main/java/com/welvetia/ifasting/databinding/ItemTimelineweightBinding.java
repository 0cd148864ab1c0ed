/*
 * Inflates a card layout and holds typed references to its scale image and its weight text view.
 * inflate creates the tree and passes the root to bind. bind finds the image before the text,
 * throws naming the first one that is missing, and otherwise wraps the root, which must be a
 * MaterialCardView, together with both views.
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

public final class ItemTimelineweightBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageviewScale;

  @NonNull
  public final TextView textviewWeight;

  /**
   * Reached only from bind, after both lookups have returned non-null views.
   */
  private ItemTimelineweightBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageviewScale, @NonNull TextView textviewWeight) {
    this.rootView = rootView;
    this.imageviewScale = imageviewScale;
    this.textviewWeight = textviewWeight;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineweightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineweightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to the next step so that the
    // returned view is the layout's own root.
    View root = inflater.inflate(R.layout.item_timelineweight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineweightBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // If only textview_weight is absent, the first check passes and id is reassigned before the
    // failing check, so the message names textview_weight.
    missingId: {
      id = R.id.imageview_scale;
      ImageView imageviewScale = ViewBindings.findChildViewById(rootView, id);
      if (imageviewScale == null) {
        break missingId;
      }

      id = R.id.textview_weight;
      TextView textviewWeight = ViewBindings.findChildViewById(rootView, id);
      if (textviewWeight == null) {
        break missingId;
      }

      // Raises ClassCastException if the inflated root is not a MaterialCardView.
      return new ItemTimelineweightBinding((MaterialCardView) rootView, imageviewScale,
          textviewWeight);
    }
    // Only the ID that caused the break reaches this point, so at most one missing view is
    // reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
