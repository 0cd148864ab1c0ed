/*
 * Binds a NestedScrollView that holds a calendar view and an included history section. The history
 * section has its own binding class. inflate loads the layout and calls bind. bind finds the
 * calendar and the history root by id, then hands the history root to
 * LayoutCalendardrinkhistoryBinding.bind, so the section's children are reached through
 * historyLayout rather than directly.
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

public final class FragmentCalendarDrinkBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LayoutCalendardrinkhistoryBinding historyLayout;

  private FragmentCalendarDrinkBinding(@NonNull NestedScrollView rootView,
      @NonNull CalendarView calendarView,
      @NonNull LayoutCalendardrinkhistoryBinding historyLayout) {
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
  public static FragmentCalendarDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calendar_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarDrinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.history_layout;
      // The included layout is first fetched as a plain View, because only its root is needed
      // here. Resolving its inner views is left to the nested bind call.
      View historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }
      // This call is outside the break-to-error path. If it throws, the exception leaves this
      // method directly and not through the missing-id message below.
      LayoutCalendardrinkhistoryBinding binding_historyLayout = LayoutCalendardrinkhistoryBinding.bind(historyLayout);

      // Control reaches this return only when the calendar and the history root were both found.
      // The cast assumes the root is a NestedScrollView.
      return new FragmentCalendarDrinkBinding((NestedScrollView) rootView, calendarView,
          binding_historyLayout);
    }
    // Builds the error text from the resource name of whichever of the two ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
