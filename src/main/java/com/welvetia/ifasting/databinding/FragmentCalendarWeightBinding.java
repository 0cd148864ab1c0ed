/*
 * Binds a NestedScrollView that holds a calendar view and an included weight history section.
 * inflate loads the layout and delegates to bind. bind finds calendar_view, then finds the history
 * section's root and passes it to LayoutCalendarweighthistoryBinding.bind, so the section's inner
 * views are reached through historyLayout.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applandeo.materialcalendarview.CalendarView;
import com.welvetia.ifasting.R;

public final class FragmentCalendarWeightBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LayoutCalendarweighthistoryBinding historyLayout;

  private FragmentCalendarWeightBinding(@NonNull NestedScrollView rootView,
      @NonNull CalendarView calendarView,
      @NonNull LayoutCalendarweighthistoryBinding historyLayout) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.historyLayout = historyLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the choice of adding the view with the caller, through
    // attachToParent.
    View root = inflater.inflate(R.layout.fragment_calendar_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarWeightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The calendar is checked before the history section, so when both are missing the message
      // names calendar_view.
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.history_layout;
      // Only the root of the included layout is fetched here, as a plain View. The nested binding
      // then resolves its children.
      View historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }
      // This call sits outside the labeled block's error path. An exception from it leaves this
      // method unchanged rather than becoming the missing-id message.
      LayoutCalendarweighthistoryBinding binding_historyLayout = LayoutCalendarweighthistoryBinding.bind(historyLayout);

      // Control reaches this return only when both views were found. The cast requires the root to
      // be a NestedScrollView.
      return new FragmentCalendarWeightBinding((NestedScrollView) rootView, calendarView,
          binding_historyLayout);
    }
    // Turns the id of the failed lookup into a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
