/*
 * Binds the drink summary layout, which has a LinearLayout root and six TextViews. bind resolves
 * the six ids one after another inside a labeled block, keeping the current id in a local so a
 * failed lookup can be reported by name. It builds the instance only once all six are present.
 * Both inflate overloads end in bind, so every instance passes the same checks, and the private
 * constructor only stores what bind found.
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

public final class FragmentStatDrinkSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sevenDaysAvgDrink;

  @NonNull
  public final TextView sevenDaysDateDrink;

  /**
   * Uses the textview_stat_average id, which the drink binding also looks up. Each binding
   * searches only its own root, so both layouts can define it.
   */
  @NonNull
  public final TextView textviewStatAverage;

  @NonNull
  public final TextView textviewStatCompletionrateDrink;

  @NonNull
  public final TextView threeDaysAvgDrink;

  /**
   * Its id is three_days_date_fast, unlike the drink-suffixed ids around it, so the layout must
   * define exactly that id or bind throws.
   */
  @NonNull
  public final TextView threeDaysDateFast;

  private FragmentStatDrinkSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sevenDaysAvgDrink, @NonNull TextView sevenDaysDateDrink,
      @NonNull TextView textviewStatAverage, @NonNull TextView textviewStatCompletionrateDrink,
      @NonNull TextView threeDaysAvgDrink, @NonNull TextView threeDaysDateFast) {
    this.rootView = rootView;
    this.sevenDaysAvgDrink = sevenDaysAvgDrink;
    this.sevenDaysDateDrink = sevenDaysDateDrink;
    this.textviewStatAverage = textviewStatAverage;
    this.textviewStatCompletionrateDrink = textviewStatCompletionrateDrink;
    this.threeDaysAvgDrink = threeDaysAvgDrink;
    this.threeDaysDateFast = threeDaysDateFast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatDrinkSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatDrinkSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so bind receives the inflated root. Manual attaching below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stat_drink_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatDrinkSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is named when more than one is absent. With both
    // seven_days_date_drink and three_days_avg_drink missing, the break at the second lookup
    // reports seven_days_date_drink.
    missingId: {
      id = R.id.seven_days_avg_drink;
      TextView sevenDaysAvgDrink = ViewBindings.findChildViewById(rootView, id);
      if (sevenDaysAvgDrink == null) {
        break missingId;
      }

      id = R.id.seven_days_date_drink;
      TextView sevenDaysDateDrink = ViewBindings.findChildViewById(rootView, id);
      if (sevenDaysDateDrink == null) {
        break missingId;
      }

      id = R.id.textview_stat_average;
      TextView textviewStatAverage = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatAverage == null) {
        break missingId;
      }

      id = R.id.textview_stat_completionrate_drink;
      TextView textviewStatCompletionrateDrink = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatCompletionrateDrink == null) {
        break missingId;
      }

      id = R.id.three_days_avg_drink;
      TextView threeDaysAvgDrink = ViewBindings.findChildViewById(rootView, id);
      if (threeDaysAvgDrink == null) {
        break missingId;
      }

      id = R.id.three_days_date_fast;
      TextView threeDaysDateFast = ViewBindings.findChildViewById(rootView, id);
      if (threeDaysDateFast == null) {
        break missingId;
      }

      // All six views were found. The cast assumes the layout's root element is a LinearLayout and
      // throws ClassCastException otherwise.
      return new FragmentStatDrinkSummaryBinding((LinearLayout) rootView, sevenDaysAvgDrink,
          sevenDaysDateDrink, textviewStatAverage, textviewStatCompletionrateDrink,
          threeDaysAvgDrink, threeDaysDateFast);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a name such as <package>:id/three_days_date_fast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
