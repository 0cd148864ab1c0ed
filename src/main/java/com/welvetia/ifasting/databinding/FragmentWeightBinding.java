/*
 * Binds R.layout.fragment_weight: its RelativeLayout root, a FloatingActionButton, a RecyclerView,
 * and a nested StatsLogDateLayoutBinding built over the view whose id is layout_datefilter.
 * inflate creates the tree and hands its root to bind. bind checks each required id in turn and
 * throws, naming the first one that is absent.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvetia.ifasting.R;

public final class FragmentWeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton floatingactionbuttonWeightCreate;

  /**
   * Holds a binding over the included subtree rather than a view, so the views inside it are
   * reached through this object.
   */
  @NonNull
  public final StatsLogDateLayoutBinding layoutDatefilter;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentWeightBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton floatingactionbuttonWeightCreate,
      @NonNull StatsLogDateLayoutBinding layoutDatefilter, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.floatingactionbuttonWeightCreate = floatingactionbuttonWeightCreate;
    this.layoutDatefilter = layoutDatefilter;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. Attaching happens afterwards, so the inflated
    // root, not parent, goes to bind, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.floatingactionbutton_weight_create;
      FloatingActionButton floatingactionbuttonWeightCreate = ViewBindings.findChildViewById(rootView, id);
      if (floatingactionbuttonWeightCreate == null) {
        break missingId;
      }

      id = R.id.layout_datefilter;
      // Kept as a plain View because it is only handed on to StatsLogDateLayoutBinding.bind.
      View layoutDatefilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatefilter == null) {
        break missingId;
      }
      // The nested layout is bound before recycler_view is checked, so its views are resolved even
      // if recycler_view then turns out to be missing.
      StatsLogDateLayoutBinding binding_layoutDatefilter = StatsLogDateLayoutBinding.bind(layoutDatefilter);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentWeightBinding((RelativeLayout) rootView,
          floatingactionbuttonWeightCreate, binding_layoutDatefilter, recyclerView);
    }
    // id still holds the last lookup tried. If only the layout_datefilter search returned null,
    // the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
