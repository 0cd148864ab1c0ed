/*
 * Holds typed references to the views of the fragment_stat_general_fasts layout, so callers can
 * reach them without their own ID lookups. A caller either passes an already-inflated root to
 * bind, or calls one of the inflate overloads, which inflate the layout and then hand the result
 * to bind. bind resolves thirteen child views by ID in a fixed order and builds the instance only
 * once every one is found, so each public field is non-null for the life of the object. The root
 * itself must be a LinearLayout, because bind casts it to one and getRoot returns it as that type.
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

public final class FragmentStatGeneralFastsBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, stored apart from the child fields and exposed only through
   * getRoot to meet the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barchart;

  @NonNull
  public final ImageView imageviewStatMoreicon;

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

  @NonNull
  public final MaterialCheckBox materialcheckboxStatShowsummary;

  @NonNull
  public final TextView textviewStatAverage;

  @NonNull
  public final TextView textviewStatTotalfastsandcompletionrate;

  /**
   * Private, so instances come only from bind, which has already checked every view. The
   * constructor itself stores the references without any checks.
   */
  private FragmentStatGeneralFastsBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barchart, @NonNull ImageView imageviewStatMoreicon,
      @NonNull LinearLayout linearlayoutStatMultiplesummarycontainer,
      @NonNull LinearLayout linearlayoutStatMultiplesummarygeneral,
      @NonNull LinearLayout linearlayoutStatMultiplesummaryitem,
      @NonNull LinearLayout linearlayoutStatMultiplesummarytotal,
      @NonNull LinearLayout linearlayoutStatSinglesummary,
      @NonNull LinearLayout linearlayoutStatSummary, @NonNull LineChart linechart,
      @NonNull MaterialButton materialbuttonStatViewcalendar,
      @NonNull MaterialCheckBox materialcheckboxStatShowsummary,
      @NonNull TextView textviewStatAverage, @NonNull TextView textviewStatTotalfastsandcompletionrate) {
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
    this.textviewStatTotalfastsandcompletionrate = textviewStatTotalfastsandcompletionrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatGeneralFastsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // for a container. Use the three-argument overload when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatGeneralFastsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the parent is used only to build the root's
    // LayoutParams and inflate returns the layout root rather than the parent. The attach, if
    // requested, happens next with addView.
    View root = inflater.inflate(R.layout.fragment_stat_general_fasts, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatGeneralFastsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still names the view that was not
    // found, which the error message below relies on.
    int id;
    // Each lookup in this labeled block breaks out on a miss, which skips construction and falls
    // through to the exception. Only a pass in which all thirteen lookups succeed reaches the
    // return.
    missingId: {
      id = R.id.barchart;
      // findChildViewById searches the root's descendants. The result type is taken from the
      // variable, so a view with this ID but a different class fails with ClassCastException
      // rather than returning null.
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

      // The ID textview_stat_average is also bound by the summary layout's binding. Each lookup
      // searches only under the root it is given.
      id = R.id.textview_stat_average;
      TextView textviewStatAverage = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatAverage == null) {
        break missingId;
      }

      id = R.id.textview_stat_totalfastsandcompletionrate;
      TextView textviewStatTotalfastsandcompletionrate = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatTotalfastsandcompletionrate == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new FragmentStatGeneralFastsBinding((LinearLayout) rootView, barchart,
          imageviewStatMoreicon, linearlayoutStatMultiplesummarycontainer,
          linearlayoutStatMultiplesummarygeneral, linearlayoutStatMultiplesummaryitem,
          linearlayoutStatMultiplesummarytotal, linearlayoutStatSinglesummary,
          linearlayoutStatSummary, linechart, materialbuttonStatViewcalendar,
          materialcheckboxStatShowsummary, textviewStatAverage, textviewStatTotalfastsandcompletionrate);
    }
    // Turns the numeric ID of the missing view into its full resource name, for example
    // com.welvetia.ifasting:id/linechart, so the message shows which layout entry is absent.
    // Lookups run in the order above, so only the first miss is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
