/*
 * Inflates a panel with a LinearLayout root and exposes a RecyclerView and four text views for
 * fasts logged, hours fasted, an hours target and a duration. Callers inflate it, or pass an
 * existing root to bind. bind resolves the five children in a fixed order and throws at the first
 * ID it cannot find. Once all are found, the holder keeps final references into that tree and is
 * not refreshed if the views are later replaced.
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

public final class LayoutCalendarfastinghistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fastsLogged;

  @NonNull
  public final TextView hoursFasted;

  @NonNull
  public final TextView hoursTarget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textviewCalendarFastingduration;

  /**
   * Private, so a holder exists only after bind has confirmed all five children.
   */
  private LayoutCalendarfastinghistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fastsLogged, @NonNull TextView hoursFasted, @NonNull TextView hoursTarget,
      @NonNull RecyclerView recyclerView, @NonNull TextView textviewCalendarFastingduration) {
    this.rootView = rootView;
    this.fastsLogged = fastsLogged;
    this.hoursFasted = hoursFasted;
    this.hoursTarget = hoursTarget;
    this.recyclerView = recyclerView;
    this.textviewCalendarFastingduration = textviewCalendarFastingduration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarfastinghistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarfastinghistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own LinearLayout because attach is false. The parent contributes only
    // layout params.
    View root = inflater.inflate(R.layout.layout_calendarfastinghistory, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarfastinghistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The lookup order is fasts_logged, hours_fasted, hours_target, recycler_view,
    // textview_calendar_fastingduration. If only the last two are missing, the third check passes
    // and the error names recycler_view.
    missingId: {
      id = R.id.fasts_logged;
      TextView fastsLogged = ViewBindings.findChildViewById(rootView, id);
      if (fastsLogged == null) {
        break missingId;
      }

      id = R.id.hours_fasted;
      TextView hoursFasted = ViewBindings.findChildViewById(rootView, id);
      if (hoursFasted == null) {
        break missingId;
      }

      id = R.id.hours_target;
      TextView hoursTarget = ViewBindings.findChildViewById(rootView, id);
      if (hoursTarget == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The same recycler_view ID is used in other panels. This lookup only searches below this
      // root, so it cannot pick up a view from elsewhere.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textview_calendar_fastingduration;
      TextView textviewCalendarFastingduration = ViewBindings.findChildViewById(rootView, id);
      if (textviewCalendarFastingduration == null) {
        break missingId;
      }

      // Raises ClassCastException when the root is not a LinearLayout.
      return new LayoutCalendarfastinghistoryBinding((LinearLayout) rootView, fastsLogged,
          hoursFasted, hoursTarget, recyclerView, textviewCalendarFastingduration);
    }
    // Only the ID held at the moment of the break reaches this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
