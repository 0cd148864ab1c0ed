/*
 * Binds the five child views of the fragment_stat_recent_fasts layout (two charts, an icon and two
 * text views) to typed fields. It uses the same path as the other stat bindings: inflate builds
 * the view tree and passes it to bind. bind fills the fields only when every ID resolves, and
 * otherwise throws a NullPointerException naming the first ID that is missing. The layout root
 * must be a LinearLayout.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.welvetia.ifasting.R;

public final class FragmentStatRecentFastsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barchart;

  @NonNull
  public final ImageView imageviewStatMoreicon;

  @NonNull
  public final LineChart linechart;

  @NonNull
  public final TextView textviewStatDaterange;

  @NonNull
  public final TextView textviewStatTotalfastsandcompletionrate;

  /**
   * Private, so an instance can only come from bind after all five lookups have succeeded.
   */
  private FragmentStatRecentFastsBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barchart, @NonNull ImageView imageviewStatMoreicon,
      @NonNull LineChart linechart, @NonNull TextView textviewStatDaterange,
      @NonNull TextView textviewStatTotalfastsandcompletionrate) {
    this.rootView = rootView;
    this.barchart = barchart;
    this.imageviewStatMoreicon = imageviewStatMoreicon;
    this.linechart = linechart;
    this.textviewStatDaterange = textviewStatDaterange;
    this.textviewStatTotalfastsandcompletionrate = textviewStatTotalfastsandcompletionrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatRecentFastsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatRecentFastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. Attachment, if asked
    // for, is done next with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stat_recent_fasts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatRecentFastsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and the first null breaks out of this block. When that
    // happens, id still holds the ID that was not found.
    missingId: {
      id = R.id.barchart;
      BarChart barchart = ViewBindings.findChildViewById(rootView, id);
      if (barchart == null) {
        break missingId;
      }

      id = R.id.imageview_stat_moreicon;
      ImageView imageviewStatMoreicon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStatMoreicon == null) {
        break missingId;
      }

      id = R.id.linechart;
      LineChart linechart = ViewBindings.findChildViewById(rootView, id);
      if (linechart == null) {
        break missingId;
      }

      id = R.id.textview_stat_daterange;
      TextView textviewStatDaterange = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatDaterange == null) {
        break missingId;
      }

      id = R.id.textview_stat_totalfastsandcompletionrate;
      TextView textviewStatTotalfastsandcompletionrate = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatTotalfastsandcompletionrate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child lookup
      // succeeded.
      return new FragmentStatRecentFastsBinding((LinearLayout) rootView, barchart,
          imageviewStatMoreicon, linechart, textviewStatDaterange, textviewStatTotalfastsandcompletionrate);
    }
    // Converts the failed ID into its resource name, such as
    // com.welvetia.ifasting:id/textview_stat_daterange, so the exception points at the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
