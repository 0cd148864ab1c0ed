/*
 * Binds R.layout.item_appupdate, a LinearLayout root holding one required TextView. inflate builds
 * the tree, and bind resolves that child or throws.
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

public final class ItemAppupdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewItemUpdate;

  private ItemAppupdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewItemUpdate) {
    this.rootView = rootView;
    this.textviewItemUpdate = textviewItemUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppupdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root. A given parent only
    // resolves layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_appupdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppupdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textview_item_update;
      // This is the only lookup, so a null result here is the sole path to the throw below.
      TextView textviewItemUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemUpdate == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemAppupdateBinding((LinearLayout) rootView, textviewItemUpdate);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
