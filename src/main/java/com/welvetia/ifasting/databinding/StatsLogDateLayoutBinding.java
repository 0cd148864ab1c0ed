/*
 * Gives typed access to the stats log date bar: a day label, previous and next images, and a
 * nested LinearLayout with from and to TextViews, all under a LinearLayout root. The inflate
 * methods build the bar from the layout resource and pass it to bind, which also works on a bar
 * inflated elsewhere. bind looks up six children in a fixed order and throws a
 * NullPointerException naming the first one missing. The eighth field, statLogDateLayout, is not
 * looked up at all: bind fills it with the root itself, so it and getRoot return the same view.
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

import com.welvetia.ifasting.R;

/**
 * A view binding for the layout resource layout/stats_log_date_layout.xml.
 */
public final class StatsLogDateLayoutBinding implements ViewBinding {
  /**
   * ROOT from layout/stats_log_date_layout.xml
   * [ROOT]<LinearLayout></LinearLayout>
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * day_label from layout/stats_log_date_layout.xml
   * <TextView></TextView>
   */
  @NonNull
  public final TextView dayLabel;

  /**
   * next from layout/stats_log_date_layout.xml
   * <ImageView></ImageView>
   */
  @NonNull
  public final ImageView next;

  /**
   * periodic_from from layout/stats_log_date_layout.xml
   * <TextView></TextView>
   */
  @NonNull
  public final TextView periodicFrom;

  /**
   * periodic_layout from layout/stats_log_date_layout.xml
   * <LinearLayout></LinearLayout>
   */
  @NonNull
  public final LinearLayout periodicLayout;

  /**
   * periodic_to from layout/stats_log_date_layout.xml
   * <TextView></TextView>
   */
  @NonNull
  public final TextView periodicTo;

  /**
   * previous from layout/stats_log_date_layout.xml
   * <ImageView></ImageView>
   */
  @NonNull
  public final ImageView previous;

  /**
   * stat_log_date_layout from layout/stats_log_date_layout.xml
   * [ROOT]<LinearLayout></LinearLayout>
   */
  @NonNull
  public final LinearLayout statLogDateLayout;

  /**
   * Private, so instances come only from bind; statLogDateLayout and rootView arrive as the same
   * object.
   */
  private StatsLogDateLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dayLabel,
      @NonNull ImageView next, @NonNull TextView periodicFrom,
      @NonNull LinearLayout periodicLayout, @NonNull TextView periodicTo,
      @NonNull ImageView previous, @NonNull LinearLayout statLogDateLayout) {
    this.rootView = rootView;
    this.dayLabel = dayLabel;
    this.next = next;
    this.periodicFrom = periodicFrom;
    this.periodicLayout = periodicLayout;
    this.periodicTo = periodicTo;
    this.previous = previous;
    this.statLogDateLayout = statLogDateLayout;
  }

  @Override
  @NonNull

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull

  public static StatsLogDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the bar is inflated detached without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull

  public static StatsLogDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; attaching happens through addView below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.stats_log_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static StatsLogDateLayoutBinding bind(@NonNull View rootView) {

    int id;
    // Each of the six lookups stores its id first, so a break leaves id naming the child that was
    // not found; the day label is checked first and so wins when several are absent.
    missingId: {
      id = R.id.day_label;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.periodic_from;
      TextView periodicFrom = ViewBindings.findChildViewById(rootView, id);
      if (periodicFrom == null) {
        break missingId;
      }

      id = R.id.periodic_layout;
      // The container for the from and to fields is bound as its own field, in addition to its two
      // TextViews looked up around it.
      LinearLayout periodicLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodicLayout == null) {
        break missingId;
      }

      id = R.id.periodic_to;
      TextView periodicTo = ViewBindings.findChildViewById(rootView, id);
      if (periodicTo == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      // Takes the root itself instead of searching for it, so this field can never be missing and
      // needs no null check.
      LinearLayout statLogDateLayout = (LinearLayout) rootView;

      // The root is cast twice to LinearLayout; if it is another type the first cast throws a
      // ClassCastException.
      return new StatsLogDateLayoutBinding((LinearLayout) rootView, dayLabel, next,
          periodicFrom, periodicLayout, periodicTo, previous, statLogDateLayout);
    }
    // Converts the id of the first absent child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
