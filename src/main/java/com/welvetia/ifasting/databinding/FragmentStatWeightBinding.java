/*
 * Binds the fourteen views of the fragment_stat_weight layout (charts, buttons, text views and
 * several LinearLayout containers) to typed fields. It follows the same flow as the other stat
 * bindings: inflate builds the tree, and bind resolves each child by ID in a fixed order. bind
 * returns a binding only once every lookup succeeds, so all public fields are non-null. On the
 * first failure it throws a NullPointerException that names that ID. The root must be a
 * LinearLayout, as bind casts it and getRoot returns it as one.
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
import com.welvetia.ifasting.R;

public final class FragmentStatWeightBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barchart;

  /**
   * The field name matches its ID currentWeightHolder unchanged, because that ID is already
   * written in camelCase. Snake_case IDs such as linearlayout_stat_weightgoal have their
   * underscores dropped and the next letter capitalised.
   */
  @NonNull
  public final LinearLayout currentWeightHolder;

  @NonNull
  public final ImageView imageviewStatMoreicon;

  @NonNull
  public final LinearLayout linearlayoutStatWeightgoal;

  @NonNull
  public final LinearLayout linearlayoutStatWeightsummary;

  @NonNull
  public final LinearLayout linearlayoutStatWeightyeargeneralsummary;

  @NonNull
  public final LinearLayout linearlayoutStatWeightyeargeneralsummaryitem;

  @NonNull
  public final LineChart linechart;

  @NonNull
  public final MaterialButton logWeightButton;

  @NonNull
  public final MaterialButton materialbuttonStatViewcalendar;

  @NonNull
  public final TextView textviewStatCurrentweight;

  @NonNull
  public final TextView textviewStatWeightgoal;

  @NonNull
  public final LinearLayout weightGoalHolder;

  /**
   * Private, so callers get instances only through bind. The constructor assigns the fields
   * without checking them.
   */
  private FragmentStatWeightBinding(@NonNull LinearLayout rootView, @NonNull BarChart barchart,
      @NonNull LinearLayout currentWeightHolder, @NonNull ImageView imageviewStatMoreicon,
      @NonNull LinearLayout linearlayoutStatWeightgoal,
      @NonNull LinearLayout linearlayoutStatWeightsummary,
      @NonNull LinearLayout linearlayoutStatWeightyeargeneralsummary,
      @NonNull LinearLayout linearlayoutStatWeightyeargeneralsummaryitem,
      @NonNull LineChart linechart, @NonNull MaterialButton logWeightButton,
      @NonNull MaterialButton materialbuttonStatViewcalendar,
      @NonNull TextView textviewStatCurrentweight, @NonNull TextView textviewStatWeightgoal,
      @NonNull LinearLayout weightGoalHolder) {
    this.rootView = rootView;
    this.barchart = barchart;
    this.currentWeightHolder = currentWeightHolder;
    this.imageviewStatMoreicon = imageviewStatMoreicon;
    this.linearlayoutStatWeightgoal = linearlayoutStatWeightgoal;
    this.linearlayoutStatWeightsummary = linearlayoutStatWeightsummary;
    this.linearlayoutStatWeightyeargeneralsummary = linearlayoutStatWeightyeargeneralsummary;
    this.linearlayoutStatWeightyeargeneralsummaryitem = linearlayoutStatWeightyeargeneralsummaryitem;
    this.linechart = linechart;
    this.logWeightButton = logWeightButton;
    this.materialbuttonStatViewcalendar = materialbuttonStatViewcalendar;
    this.textviewStatCurrentweight = textviewStatCurrentweight;
    this.textviewStatWeightgoal = textviewStatWeightgoal;
    this.weightGoalHolder = weightGoalHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container LayoutParams are created for the root and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the return value as the layout root. When
    // attachToParent is true, attachment happens just below through addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_stat_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatWeightBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null from any lookup breaks out past the return. The exception after the
    // block then reports the ID left in id.
    missingId: {
      id = R.id.barchart;
      // findChildViewById searches below the root. Because the return type comes from the
      // variable, a view found under this ID but of another class raises ClassCastException rather
      // than returning null.
      BarChart barchart = ViewBindings.findChildViewById(rootView, id);
      if (barchart == null) {
        break missingId;
      }

      // This ID is camelCase in the resources, unlike most of its neighbours, so
      // R.id.currentWeightHolder and the field share one spelling. logWeightButton and
      // weightGoalHolder are looked up the same way.
      id = R.id.currentWeightHolder;
      LinearLayout currentWeightHolder = ViewBindings.findChildViewById(rootView, id);
      if (currentWeightHolder == null) {
        break missingId;
      }

      id = R.id.imageview_stat_moreicon;
      ImageView imageviewStatMoreicon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStatMoreicon == null) {
        break missingId;
      }

      id = R.id.linearlayout_stat_weightgoal;
      LinearLayout linearlayoutStatWeightgoal = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutStatWeightgoal == null) {
        break missingId;
      }

      id = R.id.linearlayout_stat_weightsummary;
      LinearLayout linearlayoutStatWeightsummary = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutStatWeightsummary == null) {
        break missingId;
      }

      id = R.id.linearlayout_stat_weightyeargeneralsummary;
      LinearLayout linearlayoutStatWeightyeargeneralsummary = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutStatWeightyeargeneralsummary == null) {
        break missingId;
      }

      id = R.id.linearlayout_stat_weightyeargeneralsummaryitem;
      LinearLayout linearlayoutStatWeightyeargeneralsummaryitem = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutStatWeightyeargeneralsummaryitem == null) {
        break missingId;
      }

      id = R.id.linechart;
      LineChart linechart = ViewBindings.findChildViewById(rootView, id);
      if (linechart == null) {
        break missingId;
      }

      id = R.id.logWeightButton;
      MaterialButton logWeightButton = ViewBindings.findChildViewById(rootView, id);
      if (logWeightButton == null) {
        break missingId;
      }

      id = R.id.materialbutton_stat_viewcalendar;
      MaterialButton materialbuttonStatViewcalendar = ViewBindings.findChildViewById(rootView, id);
      if (materialbuttonStatViewcalendar == null) {
        break missingId;
      }

      id = R.id.textview_stat_currentweight;
      TextView textviewStatCurrentweight = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatCurrentweight == null) {
        break missingId;
      }

      id = R.id.textview_stat_weightgoal;
      TextView textviewStatWeightgoal = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatWeightgoal == null) {
        break missingId;
      }

      id = R.id.weightGoalHolder;
      LinearLayout weightGoalHolder = ViewBindings.findChildViewById(rootView, id);
      if (weightGoalHolder == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is any other type,
      // even after all fourteen children were found.
      return new FragmentStatWeightBinding((LinearLayout) rootView, barchart, currentWeightHolder,
          imageviewStatMoreicon, linearlayoutStatWeightgoal, linearlayoutStatWeightsummary,
          linearlayoutStatWeightyeargeneralsummary, linearlayoutStatWeightyeargeneralsummaryitem,
          linechart, logWeightButton, materialbuttonStatViewcalendar, textviewStatCurrentweight,
          textviewStatWeightgoal, weightGoalHolder);
    }
    // Resolves the failed ID to its resource name, for example
    // com.welvetia.ifasting:id/logWeightButton, so the message identifies the missing view. Only
    // the first miss in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
