/*
 * Binds the item_timelineheader layout, a LinearLayout holding one header TextView. inflate
 * creates the root and hands it to bind. bind returns a binding only when the header is present,
 * so the field is always usable.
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

public final class ItemTimelineheaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewTimelineHeader;

  private ItemTimelineheaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewTimelineHeader) {
    this.rootView = rootView;
    this.textviewTimelineHeader = textviewTimelineHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params but the header is attached only when attachToParent is true,
    // and a null parent then makes addView throw.
    final View root = inflater.inflate(R.layout.item_timelineheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineheaderBinding bind(@NonNull View rootView) {
    int id;
    // A missing header breaks out with id set to textview_timeline_header. A non-LinearLayout root
    // fails the cast on the return line instead.
    missingId: {
      id = R.id.textview_timeline_header;
      TextView textviewTimelineHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimelineHeader == null) {
        break missingId;
      }

      return new ItemTimelineheaderBinding((LinearLayout) rootView, textviewTimelineHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
