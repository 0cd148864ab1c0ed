/*
 * Binds R.layout.item_drinkcalendar: a LinearLayout root and four TextViews found under it. The
 * inflate overloads build the tree and delegate to bind. bind resolves date_intake, intake_count,
 * total_intake and total_target in that order, and throws at the first one missing, naming it.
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

public final class ItemDrinkcalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateIntake;

  @NonNull
  public final TextView intakeCount;

  @NonNull
  public final TextView totalIntake;

  @NonNull
  public final TextView totalTarget;

  private ItemDrinkcalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView dateIntake,
      @NonNull TextView intakeCount, @NonNull TextView totalIntake, @NonNull TextView totalTarget) {
    this.rootView = rootView;
    this.dateIntake = dateIntake;
    this.intakeCount = intakeCount;
    this.totalIntake = totalIntake;
    this.totalTarget = totalTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrinkcalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrinkcalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root is what bind receives. Attaching is then done
    // manually, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_drinkcalendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrinkcalendarBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so at the throw it always names the view that was
    // searched last.
    missingId: {
      id = R.id.date_intake;
      TextView dateIntake = ViewBindings.findChildViewById(rootView, id);
      if (dateIntake == null) {
        break missingId;
      }

      id = R.id.intake_count;
      TextView intakeCount = ViewBindings.findChildViewById(rootView, id);
      if (intakeCount == null) {
        break missingId;
      }

      // Reached only after date_intake and intake_count were both found; a missing total_intake is
      // therefore reported only when neither of them is missing.
      id = R.id.total_intake;
      TextView totalIntake = ViewBindings.findChildViewById(rootView, id);
      if (totalIntake == null) {
        break missingId;
      }

      id = R.id.total_target;
      TextView totalTarget = ViewBindings.findChildViewById(rootView, id);
      if (totalTarget == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and a mismatch throws ClassCastException instead of
      // the missing-view exception.
      return new ItemDrinkcalendarBinding((LinearLayout) rootView, dateIntake, intakeCount,
          totalIntake, totalTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed text with the full resource name of the missing id, for example
    // the total_target entry if only that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
