/*
 * Connects the weight screen layout to typed view fields. inflate builds the view tree from
 * R.layout.activity_weight and hands its root to bind. bind looks up each required child by id,
 * wraps the bottom navigation and toolbar button includes in their own bindings, and returns a
 * holder whose root is the CoordinatorLayout. If any required child is absent, bind throws rather
 * than returning a partly filled object.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvetia.ifasting.R;

public final class ActivityWeightBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers set the whole layout as content
   * through that accessor.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutBottomnavigationviewBinding bottomnavigationview;

  @NonNull
  public final FloatingActionButton floatingactionbuttonWeightCreate;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarRoundedCornerButtonBinding toolbarButtonLayout;

  private ActivityWeightBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutBottomnavigationviewBinding bottomnavigationview,
      @NonNull FloatingActionButton floatingactionbuttonWeightCreate,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Toolbar toolbar,
      @NonNull ToolbarRoundedCornerButtonBinding toolbarButtonLayout) {
    this.rootView = rootView;
    this.bottomnavigationview = bottomnavigationview;
    this.floatingactionbuttonWeightCreate = floatingactionbuttonWeightCreate;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.toolbarButtonLayout = toolbarButtonLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout params; the root is added
    // by hand only when the caller asks.
    View root = inflater.inflate(R.layout.activity_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break leaves this labeled block and skips the return, landing on the error path with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.bottomnavigationview;
      View bottomnavigationview = ViewBindings.findChildViewById(rootView, id);
      if (bottomnavigationview == null) {
        break missingId;
      }
      // Binding the included layout checks that layout's own children too, so a gap inside it
      // surfaces here.
      LayoutBottomnavigationviewBinding binding_bottomnavigationview = LayoutBottomnavigationviewBinding.bind(bottomnavigationview);

      id = R.id.floatingactionbutton_weight_create;
      FloatingActionButton floatingactionbuttonWeightCreate = ViewBindings.findChildViewById(rootView, id);
      if (floatingactionbuttonWeightCreate == null) {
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

      id = R.id.toolbar_button_layout;
      View toolbarButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButtonLayout == null) {
        break missingId;
      }
      ToolbarRoundedCornerButtonBinding binding_toolbarButtonLayout = ToolbarRoundedCornerButtonBinding.bind(toolbarButtonLayout);

      // The cast requires the layout's top view to be a CoordinatorLayout; any other root type
      // fails here with a ClassCastException.
      return new ActivityWeightBinding((CoordinatorLayout) rootView, binding_bottomnavigationview,
          floatingactionbuttonWeightCreate, fragmentContainer, toolbar, binding_toolbarButtonLayout);
    }
    // Turns the numeric id into its resource name, such as com.welvetia.ifasting:id/toolbar, so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
