/*
 * Binds the fasting-mood statistics layout, holding its LinearLayout root and one required nested
 * LinearLayout found by the moodHolderLayout id. Both inflate overloads inflate detached and pass
 * the view to bind. bind throws a NullPointerException naming the id if that child is absent.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.ifasting.R;

public final class FragmentStatFastingMoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout moodHolderLayout;

  private FragmentStatFastingMoodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout moodHolderLayout) {
    this.rootView = rootView;
    this.moodHolderLayout = moodHolderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatFastingMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatFastingMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stat_fasting_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatFastingMoodBinding bind(@NonNull View rootView) {
    // The search runs under rootView only. A view of another type under this id throws
    // ClassCastException at this assignment.
    LinearLayout moodHolderLayout = ViewBindings.findChildViewById(rootView, R.id.moodHolderLayout);
    if (moodHolderLayout == null) {
      String missingId = rootView.getResources().getResourceName(R.id.moodHolderLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast fails with ClassCastException unless the layout's root is a LinearLayout.
    return new FragmentStatFastingMoodBinding((LinearLayout) rootView, moodHolderLayout);
  }
}
