/*
 * Binds the fasting-weight statistics layout, exposing a bar chart, a combined chart and a line
 * chart from the charting library beneath its LinearLayout root. Callers get an instance from
 * either inflate overload, or from bind on a view already inflated. bind looks the three charts up
 * in order and throws naming the first absent id, so a returned instance always has all three set.
 * The charts are only referenced here, with no data or styling applied.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.welvetia.ifasting.R;

public final class FragmentStatFastingWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the barchart and linechart ids with the drink binding. Each lookup is confined to its
   * own root.
   */
  @NonNull
  public final BarChart barchart;

  /**
   * The view under combinedchart must be a CombinedChart or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CombinedChart combinedchart;

  @NonNull
  public final LineChart linechart;

  private FragmentStatFastingWeightBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barchart, @NonNull CombinedChart combinedchart,
      @NonNull LineChart linechart) {
    this.rootView = rootView;
    this.barchart = barchart;
    this.combinedchart = combinedchart;
    this.linechart = linechart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatFastingWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatFastingWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the root comes back for bind; attaching by hand follows.
    View root = inflater.inflate(R.layout.fragment_stat_fasting_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatFastingWeightBinding bind(@NonNull View rootView) {
    int id;
    // If combinedchart is missing, id is R.id.combinedchart at the break. The linechart lookup is
    // skipped, and the message below names combinedchart.
    missingId: {
      id = R.id.barchart;
      BarChart barchart = ViewBindings.findChildViewById(rootView, id);
      if (barchart == null) {
        break missingId;
      }

      id = R.id.combinedchart;
      CombinedChart combinedchart = ViewBindings.findChildViewById(rootView, id);
      if (combinedchart == null) {
        break missingId;
      }

      id = R.id.linechart;
      LineChart linechart = ViewBindings.findChildViewById(rootView, id);
      if (linechart == null) {
        break missingId;
      }

      return new FragmentStatFastingWeightBinding((LinearLayout) rootView, barchart, combinedchart,
          linechart);
    }
    // Resolving the name needs the id to exist in resources; otherwise getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
