/*
 * Gives typed access to the four required children of the activity_timeline layout, whose root
 * must be a CoordinatorLayout. inflate builds the tree and passes its root to bind. bind checks
 * appbar, fragmentcontainerview, toolbar and topView in that order and throws a
 * NullPointerException naming the first one that is missing. Otherwise the private constructor
 * stores the references in final fields.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welvetia.ifasting.R;

public final class ActivityTimelineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FragmentContainerView fragmentcontainerview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topView;

  private ActivityTimelineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FragmentContainerView fragmentcontainerview,
      @NonNull Toolbar toolbar, @NonNull View topView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fragmentcontainerview = fragmentcontainerview;
    this.toolbar = toolbar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the call returns the layout's root, which is then added to
    // parent by hand. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelineBinding bind(@NonNull View rootView) {
    int id;
    // Uses the same early exit as ActivityStatBinding: id is set before each lookup, so after a
    // break it names the missing view. For example, it is R.id.toolbar when appbar and
    // fragmentcontainerview were found but toolbar was not.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fragmentcontainerview;
      FragmentContainerView fragmentcontainerview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentcontainerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Only reached when all four views exist. A root that is not a CoordinatorLayout fails this
      // cast with a ClassCastException.
      return new ActivityTimelineBinding((CoordinatorLayout) rootView, appbar,
          fragmentcontainerview, toolbar, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
