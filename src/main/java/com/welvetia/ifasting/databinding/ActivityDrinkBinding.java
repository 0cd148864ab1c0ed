/*
 * Gives typed access to the views of the activity_drink layout. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up the three required children by id and passes
 * them, with the root, to the private constructor. A missing child ends in a NullPointerException
 * that names its resource, so no binding is built with an empty field. Callers keep the returned
 * object and read its final fields.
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

import com.welvetia.ifasting.R;

/**
 * Typed references to the views of activity_drink. The drink fragment is added to
 * fragmentcontainerview.
 */
public final class ActivityDrinkBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to CoordinatorLayout, so getRoot can return it with that
   * narrower type instead of plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentcontainerview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topView;

  private ActivityDrinkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView fragmentcontainerview, @NonNull Toolbar toolbar,
      @NonNull View topView) {
    this.rootView = rootView;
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
  public static ActivityDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater has no parent to build the root's XML layout
    // params from, and parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind() gets the layout root; attaching with a null parent throws.
    View root = inflater.inflate(R.layout.activity_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrinkBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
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

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityDrinkBinding((CoordinatorLayout) rootView, fragmentcontainerview, toolbar,
          topView);
    }
    // Reached only through a break, so id holds the last id tried. If the toolbar lookup fails, id
    // is R.id.toolbar and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
