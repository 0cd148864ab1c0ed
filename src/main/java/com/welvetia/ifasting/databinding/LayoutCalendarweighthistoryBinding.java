/*
 * Inflates a panel with a LinearLayout root and exposes text views for a heaviest weight, a
 * lightest weight and a logged count, plus a RecyclerView. Both inflate overloads feed bind. bind
 * looks up each child by ID and throws with the resource name of the first missing one. The IDs
 * here are camelCase (heaviestWeight) while recycler_view is underscored, and the field names
 * follow whichever form the ID uses.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.ifasting.R;

public final class LayoutCalendarweighthistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heaviestWeight;

  @NonNull
  public final TextView lightestWeight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalWeightLoggedCount;

  /**
   * Called only from bind, after all four lookups have returned views.
   */
  private LayoutCalendarweighthistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView heaviestWeight, @NonNull TextView lightestWeight,
      @NonNull RecyclerView recyclerView, @NonNull TextView totalWeightLoggedCount) {
    this.rootView = rootView;
    this.heaviestWeight = heaviestWeight;
    this.lightestWeight = lightestWeight;
    this.recyclerView = recyclerView;
    this.totalWeightLoggedCount = totalWeightLoggedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarweighthistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarweighthistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so that the LinearLayout root, not the parent, is returned to bind.
    View root = inflater.inflate(R.layout.layout_calendarweighthistory, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarweighthistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Checks run heaviestWeight, lightestWeight, recycler_view, totalWeightLoggedCount. A layout
    // missing lightestWeight and totalWeightLoggedCount reports only lightestWeight.
    missingId: {
      id = R.id.heaviestWeight;
      TextView heaviestWeight = ViewBindings.findChildViewById(rootView, id);
      if (heaviestWeight == null) {
        break missingId;
      }

      id = R.id.lightestWeight;
      TextView lightestWeight = ViewBindings.findChildViewById(rootView, id);
      if (lightestWeight == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.totalWeightLoggedCount;
      TextView totalWeightLoggedCount = ViewBindings.findChildViewById(rootView, id);
      if (totalWeightLoggedCount == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new LayoutCalendarweighthistoryBinding((LinearLayout) rootView, heaviestWeight,
          lightestWeight, recyclerView, totalWeightLoggedCount);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
