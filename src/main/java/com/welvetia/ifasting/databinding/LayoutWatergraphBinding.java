/*
 * Gives typed access to the water intake graph layout: an ImageView, a DecoView, a LinearLayout
 * and four TextViews beneath a RelativeLayout root. The inflate methods create the view tree from
 * the layout resource and pass it to bind, and bind can also be applied to a view built elsewhere.
 * bind searches for the seven children one by one in a fixed order; the first that cannot be found
 * ends the search and becomes the subject of a NullPointerException carrying its resource name. A
 * binding is only constructed once every child has been found, so callers can use any field
 * without a null check.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hookedonplay.decoviewlib.DecoView;
import com.welvetia.ifasting.R;

/**
 * A view binding for the layout resource layout/layout_watergraph.xml.
 */
public final class LayoutWatergraphBinding implements ViewBinding {
  /**
   * ROOT from layout/layout_watergraph.xml
   * [ROOT]<RelativeLayout></RelativeLayout>
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * countTypeImageView from layout/layout_watergraph.xml
   * <ImageView></ImageView>
   */
  @NonNull
  public final ImageView countTypeImageView;

  /**
   * decoview_intake from layout/layout_watergraph.xml
   * <DecoView></DecoView>
   */
  @NonNull
  public final DecoView decoviewIntake;

  /**
   * linearlayout_main_customdateintake from layout/layout_watergraph.xml
   * <LinearLayout></LinearLayout>
   */
  @NonNull
  public final LinearLayout linearlayoutMainCustomdateintake;

  /**
   * textview_main_customdateintake from layout/layout_watergraph.xml
   * <TextView></TextView>
   */
  @NonNull
  public final TextView textviewMainCustomdateintake;

  /**
   * textview_main_intakeHeader from layout/layout_watergraph.xml
   * <TextView></TextView>
   */
  @NonNull
  public final TextView textviewMainIntakeHeader;

  /**
   * textview_main_intake_value from layout/layout_watergraph.xml
   * <TextView></TextView>
   */
  @NonNull
  public final TextView textviewMainIntakeValue;

  /**
   * textview_main_progress_percent from layout/layout_watergraph.xml
   * <TextView></TextView>
   */
  @NonNull
  public final TextView textviewMainProgressPercent;

  /**
   * Private, so the only path to an instance is bind, after all seven lookups have succeeded.
   */
  private LayoutWatergraphBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView countTypeImageView, @NonNull DecoView decoviewIntake,
      @NonNull LinearLayout linearlayoutMainCustomdateintake,
      @NonNull TextView textviewMainCustomdateintake, @NonNull TextView textviewMainIntakeHeader,
      @NonNull TextView textviewMainIntakeValue, @NonNull TextView textviewMainProgressPercent) {
    this.rootView = rootView;
    this.countTypeImageView = countTypeImageView;
    this.decoviewIntake = decoviewIntake;
    this.linearlayoutMainCustomdateintake = linearlayoutMainCustomdateintake;
    this.textviewMainCustomdateintake = textviewMainCustomdateintake;
    this.textviewMainIntakeHeader = textviewMainIntakeHeader;
    this.textviewMainIntakeValue = textviewMainIntakeValue;
    this.textviewMainProgressPercent = textviewMainProgressPercent;
  }

  @Override
  @NonNull

  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull

  public static LayoutWatergraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and without layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull

  public static LayoutWatergraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent supplies layout parameters
    // here and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_watergraph, parent, false);
    // Attaching requires a non-null parent; with true and a null parent the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static LayoutWatergraphBinding bind(@NonNull View rootView) {

    int id;
    // The labeled block acts as a single exit for every failed lookup: each break jumps past the
    // return to the error path, with id still set to the lookup that failed.
    missingId: {
      // Checked first, so if this image and any later child are both absent, this id is the one
      // reported.
      id = R.id.countTypeImageView;
      ImageView countTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (countTypeImageView == null) {
        break missingId;
      }

      id = R.id.decoview_intake;
      DecoView decoviewIntake = ViewBindings.findChildViewById(rootView, id);
      if (decoviewIntake == null) {
        break missingId;
      }

      id = R.id.linearlayout_main_customdateintake;
      // Typed as LinearLayout, so a view with this id of another type throws a ClassCastException
      // on assignment rather than being reported as missing.
      LinearLayout linearlayoutMainCustomdateintake = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutMainCustomdateintake == null) {
        break missingId;
      }

      id = R.id.textview_main_customdateintake;
      TextView textviewMainCustomdateintake = ViewBindings.findChildViewById(rootView, id);
      if (textviewMainCustomdateintake == null) {
        break missingId;
      }

      id = R.id.textview_main_intakeHeader;
      TextView textviewMainIntakeHeader = ViewBindings.findChildViewById(rootView, id);
      if (textviewMainIntakeHeader == null) {
        break missingId;
      }

      id = R.id.textview_main_intake_value;
      TextView textviewMainIntakeValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewMainIntakeValue == null) {
        break missingId;
      }

      id = R.id.textview_main_progress_percent;
      TextView textviewMainProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (textviewMainProgressPercent == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the root must be a RelativeLayout or the
      // cast throws.
      return new LayoutWatergraphBinding((RelativeLayout) rootView, countTypeImageView, decoviewIntake, linearlayoutMainCustomdateintake, textviewMainCustomdateintake, textviewMainIntakeHeader, textviewMainIntakeValue, textviewMainProgressPercent);
    }
    // Converts the id of the first absent child into its resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
