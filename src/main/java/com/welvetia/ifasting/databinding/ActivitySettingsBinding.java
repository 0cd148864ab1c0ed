/*
 * Gives typed access to the views of activity_settings, rooted in a LinearLayout. inflate builds
 * the tree detached and hands the root to bind. bind finds bottomView, the fragment container, the
 * toolbar and topView by id, in that order, and passes them with the root to the private
 * constructor. The first missing view stops the lookups and is reported by its resource name in a
 * NullPointerException.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.ifasting.R;

/**
 * Typed references to the views of activity_settings. The settings fragment is added to
 * fragmentContainer, between the inset spacers topView and bottomView.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class with this id here and for topView; only
   * presence is checked.
   */
  @NonNull
  public final View bottomView;

  /**
   * Typed as FragmentContainerView, so a view with this id of another class fails the assignment
   * in bind with a ClassCastException.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topView;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull View bottomView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Toolbar toolbar,
      @NonNull View topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind() gets the layout root; attaching with a null parent throws.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Adds the root only when asked. With attachToParent false, the parent, if given, serves only
    // to supply the root's layout params during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id naming the missing view.
    int id;
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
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

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, bottomView, fragmentContainer,
          toolbar, topView);
    }
    // id holds the lookup that failed, since each check sets it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
