/*
 * Binds a NestedScrollView that contains an included fasting history section and a calendar view.
 * inflate loads the layout and calls bind. Unlike the drink and weight calendar bindings, bind
 * resolves the included section first: it fetches its root by id and wraps it with
 * LayoutCalendarfastinghistoryBinding.bind before looking up the calendar.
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

public final class FragmentCalendarFastingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LayoutCalendarfastinghistoryBinding calendarFastingLayout;

  @NonNull
  public final CalendarView calendarView;

  private FragmentCalendarFastingBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutCalendarfastinghistoryBinding calendarFastingLayout,
      @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.calendarFastingLayout = calendarFastingLayout;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarFastingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarFastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. The add below runs only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_calendar_fasting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarFastingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the included section is handled first, a failure inside its nested bind surfaces
      // before the calendar is ever searched. If calendar_fasting_layout itself is missing, the
      // message names it, even when calendar_view is also absent.
      id = R.id.calendar_fasting_layout;
      View calendarFastingLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarFastingLayout == null) {
        break missingId;
      }
      // The nested bind runs outside the labeled error path. Any exception it throws propagates as
      // is instead of being turned into this method's missing-id message.
      LayoutCalendarfastinghistoryBinding binding_calendarFastingLayout = LayoutCalendarfastinghistoryBinding.bind(calendarFastingLayout);

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Control reaches this return only when both lookups succeeded. The cast requires the root
      // to be a NestedScrollView.
      return new FragmentCalendarFastingBinding((NestedScrollView) rootView,
          binding_calendarFastingLayout, calendarView);
    }
    // Converts the id from the failed step into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
