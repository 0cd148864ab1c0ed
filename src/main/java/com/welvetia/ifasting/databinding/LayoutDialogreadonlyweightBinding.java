/*
 * Holds typed references into the layout_dialogreadonlyweight hierarchy: the root LinearLayout and
 * two TextViews, one named for a weight and one for its unit. Instances are created only through
 * bind, called directly or through inflate, so neither text field is null on a returned binding.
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

public final class LayoutDialogreadonlyweightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewDialogWeight;

  @NonNull
  public final TextView textviewDialogWeightunit;

  private LayoutDialogreadonlyweightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewDialogWeight, @NonNull TextView textviewDialogWeightunit) {
    this.rootView = rootView;
    this.textviewDialogWeight = textviewDialogWeight;
    this.textviewDialogWeightunit = textviewDialogWeightunit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogreadonlyweightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is returned unattached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogreadonlyweightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialogreadonlyweight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogreadonlyweightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textview_dialog_weight;
      TextView textviewDialogWeight = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogWeight == null) {
        break missingId;
      }

      id = R.id.textview_dialog_weightunit;
      TextView textviewDialogWeightunit = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogWeightunit == null) {
        break missingId;
      }

      // bind accepts any View, so a root of another type fails here with ClassCastException, even
      // after both children were found.
      return new LayoutDialogreadonlyweightBinding((LinearLayout) rootView, textviewDialogWeight,
          textviewDialogWeightunit);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable; the exception type thrown is NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
