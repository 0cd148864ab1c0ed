/*
 * Binds the fourteen text views of the fragment_stat_summary layout to typed, non-null fields on a
 * LinearLayout root. Callers either inflate the layout through one of the inflate overloads or
 * pass an existing root to bind. Both routes end in bind, which looks each view up by ID in a
 * fixed order. It constructs the binding only when all are found, and otherwise throws a
 * NullPointerException naming the first missing ID. All fields are final and set once, so they
 * keep pointing at the same views for the object's life.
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

public final class FragmentStatSummaryBinding implements ViewBinding {
  /**
   * The bound root, returned by getRoot. It is typed as LinearLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the IDs by dropping underscores and capitalising the next letter:
   * current_streak becomes currentStreak, and textview_stat_average becomes textviewStatAverage.
   * Renaming an ID in the layout therefore renames the field that callers use.
   */
  @NonNull
  public final TextView currentStreak;

  @NonNull
  public final TextView longestFasts;

  @NonNull
  public final TextView longestStreak;

  @NonNull
  public final TextView sevenDaysAvgFasts;

  @NonNull
  public final TextView sevenDaysDateFast;

  /**
   * The ID textview_stat_average is also bound by the general fasts binding. Each binding searches
   * only under its own root.
   */
  @NonNull
  public final TextView textviewStatAverage;

  @NonNull
  public final TextView textviewStatCompletedfasts;

  @NonNull
  public final TextView textviewStatCompletionrateFast;

  @NonNull
  public final TextView textviewStatTotalhoursfasts;

  @NonNull
  public final TextView textviewStatTotaltimesfasts;

  @NonNull
  public final TextView textviewStatUncompletedfasts;

  @NonNull
  public final TextView thirtyDaysAvgFasts;

  @NonNull
  public final TextView thirtyDaysDateFast;

  @NonNull
  public final TextView weight;

  /**
   * Private, so every instance comes from bind, which has already checked that all fourteen views
   * exist. The constructor itself only stores what it is given.
   */
  private FragmentStatSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentStreak, @NonNull TextView longestFasts,
      @NonNull TextView longestStreak, @NonNull TextView sevenDaysAvgFasts,
      @NonNull TextView sevenDaysDateFast, @NonNull TextView textviewStatAverage,
      @NonNull TextView textviewStatCompletedfasts, @NonNull TextView textviewStatCompletionrateFast,
      @NonNull TextView textviewStatTotalhoursfasts, @NonNull TextView textviewStatTotaltimesfasts,
      @NonNull TextView textviewStatUncompletedfasts, @NonNull TextView thirtyDaysAvgFasts,
      @NonNull TextView thirtyDaysDateFast, @NonNull TextView weight) {
    this.rootView = rootView;
    this.currentStreak = currentStreak;
    this.longestFasts = longestFasts;
    this.longestStreak = longestStreak;
    this.sevenDaysAvgFasts = sevenDaysAvgFasts;
    this.sevenDaysDateFast = sevenDaysDateFast;
    this.textviewStatAverage = textviewStatAverage;
    this.textviewStatCompletedfasts = textviewStatCompletedfasts;
    this.textviewStatCompletionrateFast = textviewStatCompletionrateFast;
    this.textviewStatTotalhoursfasts = textviewStatTotalhoursfasts;
    this.textviewStatTotaltimesfasts = textviewStatTotaltimesfasts;
    this.textviewStatUncompletedfasts = textviewStatUncompletedfasts;
    this.thirtyDaysAvgFasts = thirtyDaysAvgFasts;
    this.thirtyDaysDateFast = thirtyDaysDateFast;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root and not the parent. A non-null
    // parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_stat_summary, parent, false);
    // addView is called on parent without a check, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out and skips the constructor call. Only the path
    // through all fourteen checks returns.
    missingId: {
      id = R.id.current_streak;
      // findChildViewById looks among the root's descendants, and the result type is inferred from
      // the variable. A view with this ID but another class throws ClassCastException instead of
      // producing null.
      TextView currentStreak = ViewBindings.findChildViewById(rootView, id);
      if (currentStreak == null) {
        break missingId;
      }

      id = R.id.longest_fasts;
      TextView longestFasts = ViewBindings.findChildViewById(rootView, id);
      if (longestFasts == null) {
        break missingId;
      }

      id = R.id.longest_streak;
      TextView longestStreak = ViewBindings.findChildViewById(rootView, id);
      if (longestStreak == null) {
        break missingId;
      }

      id = R.id.seven_days_avg_fasts;
      TextView sevenDaysAvgFasts = ViewBindings.findChildViewById(rootView, id);
      if (sevenDaysAvgFasts == null) {
        break missingId;
      }

      id = R.id.seven_days_date_fast;
      TextView sevenDaysDateFast = ViewBindings.findChildViewById(rootView, id);
      if (sevenDaysDateFast == null) {
        break missingId;
      }

      id = R.id.textview_stat_average;
      TextView textviewStatAverage = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatAverage == null) {
        break missingId;
      }

      id = R.id.textview_stat_completedfasts;
      TextView textviewStatCompletedfasts = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatCompletedfasts == null) {
        break missingId;
      }

      id = R.id.textview_stat_completionrate_fast;
      TextView textviewStatCompletionrateFast = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatCompletionrateFast == null) {
        break missingId;
      }

      id = R.id.textview_stat_totalhoursfasts;
      TextView textviewStatTotalhoursfasts = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatTotalhoursfasts == null) {
        break missingId;
      }

      id = R.id.textview_stat_totaltimesfasts;
      TextView textviewStatTotaltimesfasts = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatTotaltimesfasts == null) {
        break missingId;
      }

      id = R.id.textview_stat_uncompletedfasts;
      TextView textviewStatUncompletedfasts = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatUncompletedfasts == null) {
        break missingId;
      }

      id = R.id.thirty_days_avg_fasts;
      TextView thirtyDaysAvgFasts = ViewBindings.findChildViewById(rootView, id);
      if (thirtyDaysAvgFasts == null) {
        break missingId;
      }

      id = R.id.thirty_days_date_fast;
      TextView thirtyDaysDateFast = ViewBindings.findChildViewById(rootView, id);
      if (thirtyDaysDateFast == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // The root cast means a layout whose top view is not a LinearLayout fails here with
      // ClassCastException.
      return new FragmentStatSummaryBinding((LinearLayout) rootView, currentStreak, longestFasts,
          longestStreak, sevenDaysAvgFasts, sevenDaysDateFast, textviewStatAverage,
          textviewStatCompletedfasts, textviewStatCompletionrateFast, textviewStatTotalhoursfasts,
          textviewStatTotaltimesfasts, textviewStatUncompletedfasts, thirtyDaysAvgFasts,
          thirtyDaysDateFast, weight);
    }
    // getResourceName turns the ID left in id into a name such as com.welvetia.ifasting:id/weight.
    // Because the lookups stop at the first miss, that is the only missing view reported even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
