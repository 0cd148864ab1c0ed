/*
 * Inflates a panel with a LinearLayout root and exposes a RecyclerView plus three text views for
 * an intake total, an intake count and a target. The inflate overloads build the tree and call
 * bind. bind checks the four children in declaration order and throws with the resource name of
 * the first one it cannot find. Otherwise it returns a holder whose final fields point into that
 * tree, so a fresh bind is needed for any newly inflated copy.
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

public final class LayoutCalendardrinkhistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalIntake;

  @NonNull
  public final TextView totalIntakeCount;

  @NonNull
  public final TextView totalTarget;

  /**
   * Only bind calls this, and it does so after every lookup has succeeded.
   */
  private LayoutCalendardrinkhistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView totalIntake,
      @NonNull TextView totalIntakeCount, @NonNull TextView totalTarget) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.totalIntake = totalIntake;
    this.totalIntakeCount = totalIntakeCount;
    this.totalTarget = totalTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendardrinkhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendardrinkhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the returned view is the panel's LinearLayout, not the parent. When
    // requested, attaching happens on the next step.
    View root = inflater.inflate(R.layout.layout_calendardrinkhistory, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendardrinkhistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The recycler_view check runs first. If the RecyclerView and total_target are both missing,
    // the error names recycler_view alone.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.total_intake;
      TextView totalIntake = ViewBindings.findChildViewById(rootView, id);
      if (totalIntake == null) {
        break missingId;
      }

      id = R.id.total_intake_count;
      TextView totalIntakeCount = ViewBindings.findChildViewById(rootView, id);
      if (totalIntakeCount == null) {
        break missingId;
      }

      id = R.id.total_target;
      TextView totalTarget = ViewBindings.findChildViewById(rootView, id);
      if (totalTarget == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutCalendardrinkhistoryBinding((LinearLayout) rootView, recyclerView, totalIntake,
          totalIntakeCount, totalTarget);
    }
    // Builds the readable name of the ID that caused the break, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
