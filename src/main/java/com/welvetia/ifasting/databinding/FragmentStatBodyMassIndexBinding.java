/*
 * Wraps the inflated body-mass-index statistics layout, holding its LinearLayout root and three
 * required TextViews so callers can reach them without repeated lookups. Either inflate overload
 * inflates the layout and passes the result to bind. bind resolves each child by id in a fixed
 * order and builds the instance only if all three are found; otherwise it throws, naming the first
 * id that was absent.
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

public final class FragmentStatBodyMassIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewBMIScoreResult;

  @NonNull
  public final TextView textViewBMIVariationResult;

  @NonNull
  public final TextView textViewEmptyBMIScorePlaceholder;

  private FragmentStatBodyMassIndexBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewBMIScoreResult, @NonNull TextView textViewBMIVariationResult,
      @NonNull TextView textViewEmptyBMIScorePlaceholder) {
    this.rootView = rootView;
    this.textViewBMIScoreResult = textViewBMIScoreResult;
    this.textViewBMIVariationResult = textViewBMIVariationResult;
    this.textViewEmptyBMIScorePlaceholder = textViewEmptyBMIScorePlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatBodyMassIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container to resolve its layout params against, and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatBodyMassIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so the root view, not the parent, comes back for bind,
    // while parent still supplies layout params. When attachToParent is true, the attach below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stat_body_mass_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatBodyMassIndexBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a check breaks out of this labeled block it
    // still holds the id that failed. Only that first missing id is reported.
    missingId: {
      id = R.id.textViewBMIScoreResult;
      TextView textViewBMIScoreResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewBMIScoreResult == null) {
        break missingId;
      }

      id = R.id.textViewBMIVariationResult;
      TextView textViewBMIVariationResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewBMIVariationResult == null) {
        break missingId;
      }

      id = R.id.textViewEmptyBMIScorePlaceholder;
      TextView textViewEmptyBMIScorePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyBMIScorePlaceholder == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentStatBodyMassIndexBinding((LinearLayout) rootView, textViewBMIScoreResult,
          textViewBMIVariationResult, textViewEmptyBMIScorePlaceholder);
    }
    // Turns the numeric id into its resource name, e.g. <package>:id/textViewBMIVariationResult,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
