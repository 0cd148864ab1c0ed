/*
 * Binds a LinearLayout form made of four TextInputEditText fields: category, start date, end date
 * and format. inflate loads the layout, optionally attaches it, then calls bind. bind resolves
 * every field by id and either returns a complete binding or throws, naming the first id it could
 * not find.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.welvetia.ifasting.R;

public final class ExportFormLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText category;

  @NonNull
  public final TextInputEditText endDate;

  @NonNull
  public final TextInputEditText format;

  @NonNull
  public final TextInputEditText startDate;

  private ExportFormLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText category, @NonNull TextInputEditText endDate,
      @NonNull TextInputEditText format, @NonNull TextInputEditText startDate) {
    this.rootView = rootView;
    this.category = category;
    this.endDate = endDate;
    this.format = format;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExportFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExportFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives correct layout parameters, while the
    // actual add stays under the attachToParent check.
    View root = inflater.inflate(R.layout.export_form_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExportFormLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order category, end_date, format, start_date, which differs from the
    // on-screen order of the dates. If both end_date and start_date are missing, the message names
    // end_date, because it is checked first and the break skips every later lookup.
    missingId: {
      id = R.id.category;
      TextInputEditText category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextInputEditText endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.format;
      TextInputEditText format = ViewBindings.findChildViewById(rootView, id);
      if (format == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextInputEditText startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // Control reaches this return only when all four fields were found. The cast requires the
      // layout's root to be a LinearLayout.
      return new ExportFormLayoutBinding((LinearLayout) rootView, category, endDate, format,
          startDate);
    }
    // Converts the id kept from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
