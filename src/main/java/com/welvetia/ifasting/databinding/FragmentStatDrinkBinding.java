/*
 * Holds the drink statistics layout's LinearLayout root and thirteen required child views, among
 * them a bar chart and a line chart from the charting library, a button, a checkbox, text views
 * and six nested LinearLayouts. Construction always runs through bind, reached directly or through
 * either inflate overload. bind looks up every child by id in a fixed sequence and fails on the
 * first one absent, so a returned instance has every field non-null. Nothing here sets data or
 * listeners on the views; callers fill the charts and text after binding.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.welvetia.ifasting.R;

public final class FragmentStatDrinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the same barchart id that the fasting-weight binding uses. The lookup only
   * searches under this binding's root, so the two layouts do not interfere.
   */
  @NonNull
  public final BarChart barchart;

  @NonNull
  public final ImageView imageviewStatMoreicon;

  /**
   * Each LinearLayout field must match its layout element's type exactly, because bind assigns
   * each lookup to a LinearLayout variable and a different widget type there fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout linearlayoutStatMultiplesummarycontainer;

  @NonNull
  public final LinearLayout linearlayoutStatMultiplesummarygeneral;

  @NonNull
  public final LinearLayout linearlayoutStatMultiplesummaryitem;

  @NonNull
  public final LinearLayout linearlayoutStatMultiplesummarytotal;

  @NonNull
  public final LinearLayout linearlayoutStatSinglesummary;

  @NonNull
  public final LinearLayout linearlayoutStatSummary;

  @NonNull
  public final LineChart linechart;

  @NonNull
  public final MaterialButton materialbuttonStatViewcalendar;

  /**
   * Only the reference is held. No listener is attached here, so toggling the checkbox has no
   * effect until the caller registers one.
   */
  @NonNull
  public final MaterialCheckBox materialcheckboxStatShowsummary;

  @NonNull
  public final TextView textviewStatAverage;

  @NonNull
  public final TextView textviewStatTotalintakeandcompletionrate;

  /**
   * Private and assignment-only: it relies on bind to pass non-null views and does no checks of
   * its own.
   */
  private FragmentStatDrinkBinding(@NonNull LinearLayout rootView, @NonNull BarChart barchart,
      @NonNull ImageView imageviewStatMoreicon,
      @NonNull LinearLayout linearlayoutStatMultiplesummarycontainer,
      @NonNull LinearLayout linearlayoutStatMultiplesummarygeneral,
      @NonNull LinearLayout linearlayoutStatMultiplesummaryitem,
      @NonNull LinearLayout linearlayoutStatMultiplesummarytotal,
      @NonNull LinearLayout linearlayoutStatSinglesummary,
      @NonNull LinearLayout linearlayoutStatSummary, @NonNull LineChart linechart,
      @NonNull MaterialButton materialbuttonStatViewcalendar,
      @NonNull MaterialCheckBox materialcheckboxStatShowsummary,
      @NonNull TextView textviewStatAverage,
      @NonNull TextView textviewStatTotalintakeandcompletionrate) {
    this.rootView = rootView;
    this.barchart = barchart;
    this.imageviewStatMoreicon = imageviewStatMoreicon;
    this.linearlayoutStatMultiplesummarycontainer = linearlayoutStatMultiplesummarycontainer;
    this.linearlayoutStatMultiplesummarygeneral = linearlayoutStatMultiplesummarygeneral;
    this.linearlayoutStatMultiplesummaryitem = linearlayoutStatMultiplesummaryitem;
    this.linearlayoutStatMultiplesummarytotal = linearlayoutStatMultiplesummarytotal;
    this.linearlayoutStatSinglesummary = linearlayoutStatSinglesummary;
    this.linearlayoutStatSummary = linearlayoutStatSummary;
    this.linechart = linechart;
    this.materialbuttonStatViewcalendar = materialbuttonStatViewcalendar;
    this.materialcheckboxStatShowsummary = materialcheckboxStatShowsummary;
    this.textviewStatAverage = textviewStatAverage;
    this.textviewStatTotalintakeandcompletionrate = textviewStatTotalintakeandcompletionrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have no container to resolve against, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. Attaching happens afterwards by
    // hand, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_stat_drink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatDrinkBinding bind(@NonNull View rootView) {
    int id;
    // If, say, linechart is absent, id equals R.id.linechart when the break fires. That skips the
    // remaining four lookups and the constructor, and the code below reports linechart.
    missingId: {
      id = R.id.barchart;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view under this id that is not a BarChart throws ClassCastException rather
      // than yielding null.
      BarChart barchart = ViewBindings.findChildViewById(rootView, id);
      if (barchart == null) {
        break missingId;
      }

      id = R.id.imageview_stat_moreicon;
      ImageView imageviewStatMoreicon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStatMoreicon == null) {
        break missingId;
      }

      id = R.id.linearlayout_stat_multiplesummarycontainer;
      LinearLayout linearlayoutStatMultiplesummarycontainer = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutStatMultiplesummarycontainer == null) {
        break missingId;
      }

      id = R.id.linearlayout_stat_multiplesummarygeneral;
      LinearLayout linearlayoutStatMultiplesummarygeneral = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutStatMultiplesummarygeneral == null) {
        break missingId;
      }

      id = R.id.linearlayout_stat_multiplesummaryitem;
      LinearLayout linearlayoutStatMultiplesummaryitem = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutStatMultiplesummaryitem == null) {
        break missingId;
      }

      id = R.id.linearlayout_stat_multiplesummarytotal;
      LinearLayout linearlayoutStatMultiplesummarytotal = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutStatMultiplesummarytotal == null) {
        break missingId;
      }

      id = R.id.linearlayout_stat_singlesummary;
      LinearLayout linearlayoutStatSinglesummary = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutStatSinglesummary == null) {
        break missingId;
      }

      id = R.id.linearlayout_stat_summary;
      LinearLayout linearlayoutStatSummary = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutStatSummary == null) {
        break missingId;
      }

      id = R.id.linechart;
      LineChart linechart = ViewBindings.findChildViewById(rootView, id);
      if (linechart == null) {
        break missingId;
      }

      id = R.id.materialbutton_stat_viewcalendar;
      MaterialButton materialbuttonStatViewcalendar = ViewBindings.findChildViewById(rootView, id);
      if (materialbuttonStatViewcalendar == null) {
        break missingId;
      }

      id = R.id.materialcheckbox_stat_showsummary;
      MaterialCheckBox materialcheckboxStatShowsummary = ViewBindings.findChildViewById(rootView, id);
      if (materialcheckboxStatShowsummary == null) {
        break missingId;
      }

      id = R.id.textview_stat_average;
      TextView textviewStatAverage = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatAverage == null) {
        break missingId;
      }

      id = R.id.textview_stat_totalintakeandcompletionrate;
      TextView textviewStatTotalintakeandcompletionrate = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatTotalintakeandcompletionrate == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The argument order must match the
      // constructor's parameters, since several share the LinearLayout or TextView type and a swap
      // would still compile.
      return new FragmentStatDrinkBinding((LinearLayout) rootView, barchart, imageviewStatMoreicon,
          linearlayoutStatMultiplesummarycontainer, linearlayoutStatMultiplesummarygeneral,
          linearlayoutStatMultiplesummaryitem, linearlayoutStatMultiplesummarytotal,
          linearlayoutStatSinglesummary, linearlayoutStatSummary, linechart,
          materialbuttonStatViewcalendar, materialcheckboxStatShowsummary, textviewStatAverage,
          textviewStatTotalintakeandcompletionrate);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in the app's resources,
    // and that would surface instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
