/*
 * Binds R.layout.item_bmiguideline: a LinearLayout root with one ImageView and two TextViews under
 * it. The inflate overloads create the tree and delegate to bind. bind looks the children up in a
 * fixed order, stops at the first one absent and reports its resource name.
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

public final class ItemBmiguidelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewItemBox;

  @NonNull
  public final TextView textviewItemName;

  @NonNull
  public final TextView textviewItemValue;

  private ItemBmiguidelineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewItemBox, @NonNull TextView textviewItemName,
      @NonNull TextView textviewItemValue) {
    this.rootView = rootView;
    this.imageviewItemBox = imageviewItemBox;
    this.textviewItemName = textviewItemName;
    this.textviewItemValue = textviewItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmiguidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmiguidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root instead of parent. Adding to parent happens after
    // inflation, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_bmiguideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmiguidelineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path, and id records which
    // lookup failed.
    missingId: {
      id = R.id.imageview_item_box;
      ImageView imageviewItemBox = ViewBindings.findChildViewById(rootView, id);
      if (imageviewItemBox == null) {
        break missingId;
      }

      id = R.id.textview_item_name;
      TextView textviewItemName = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemName == null) {
        break missingId;
      }

      // Checked last, so it is reported missing only when the ImageView and textview_item_name
      // were both found.
      id = R.id.textview_item_value;
      TextView textviewItemValue = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemValue == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // before any binding is returned.
      return new ItemBmiguidelineBinding((LinearLayout) rootView, imageviewItemBox, textviewItemName,
          textviewItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
