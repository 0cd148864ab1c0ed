/*
 * Gives typed access to the chart marker layout, a LinearLayout root holding one TextView. inflate
 * builds the view from the layout resource and passes it to bind, which looks up the TextView and
 * throws a NullPointerException naming it if it is absent, so a returned binding always has
 * textviewMarker set.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.ifasting.R;

/**
 * A view binding for the layout resource layout/markerview_chart.xml.
 */
public final class MarkerviewChartBinding implements ViewBinding {
  /**
   * ROOT from layout/markerview_chart.xml
   * [ROOT]<LinearLayout></LinearLayout>
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * textview_marker from layout/markerview_chart.xml
   * <TextView></TextView>
   */
  @NonNull
  public final TextView textviewMarker;

  /**
   * Private, so every instance comes through bind after the TextView has been found.
   */
  private MarkerviewChartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewMarker) {
    this.rootView = rootView;
    this.textviewMarker = textviewMarker;
  }

  @Override
  @NonNull

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull

  public static MarkerviewChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, giving a detached view without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull

  public static MarkerviewChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters here; attaching is done by addView below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.markerview_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static MarkerviewChartBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup, but id is still set before it so the error path after the block can name
    // it.
    missingId: {
      id = R.id.textview_marker;
      TextView textviewMarker = ViewBindings.findChildViewById(rootView, id);
      if (textviewMarker == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new MarkerviewChartBinding((LinearLayout) rootView, textviewMarker);
    }
    // Turns the unfound id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
