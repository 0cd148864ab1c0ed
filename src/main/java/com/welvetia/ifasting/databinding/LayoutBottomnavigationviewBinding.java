/*
 * Inflates a layout whose root is a CoordinatorLayout and exposes the single BottomNavigationView
 * found beneath it. inflate creates the tree and passes the root to bind. bind looks up that one
 * child by ID, throws with its resource name if the child is absent, and otherwise pairs it with
 * the cast root.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welvetia.ifasting.R;

public final class LayoutBottomnavigationviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomnavigationview;

  private LayoutBottomnavigationviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomnavigationview) {
    this.rootView = rootView;
    this.bottomnavigationview = bottomnavigationview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomnavigationviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomnavigationviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the CoordinatorLayout itself is returned, not the parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.layout_bottomnavigationview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomnavigationviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // There is only one lookup, so on failure the message always names bottomnavigationview.
    missingId: {
      id = R.id.bottomnavigationview;
      // The child is looked up underneath rootView. A layout whose root view itself carries this
      // ID would not satisfy the check.
      BottomNavigationView bottomnavigationview = ViewBindings.findChildViewById(rootView, id);
      if (bottomnavigationview == null) {
        break missingId;
      }

      // Raises ClassCastException unless the root is a CoordinatorLayout.
      return new LayoutBottomnavigationviewBinding((CoordinatorLayout) rootView,
          bottomnavigationview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
