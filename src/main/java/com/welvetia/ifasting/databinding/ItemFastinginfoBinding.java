/*
 * Binds the item_fastinginfo layout, a card holding a content TextView and a title TextView, to
 * typed fields. Callers either inflate, which builds the view tree and passes its root to bind, or
 * call bind on a view they already hold. Both paths end in the private constructor, so an instance
 * only exists once every required child has been found.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvetia.ifasting.R;

public final class ItemFastinginfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView textviewItemContent;

  @NonNull
  public final TextView textviewItemTitle;

  private ItemFastinginfoBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView textviewItemContent, @NonNull TextView textviewItemTitle) {
    this.rootView = rootView;
    this.textviewItemContent = textviewItemContent;
    this.textviewItemTitle = textviewItemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFastinginfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFastinginfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it build layout params suited to
    // that parent without adding the view. Attaching is done by hand afterwards, so bind always
    // gets the layout's own root. When attachToParent is true, parent must be non-null or addView
    // throws.
    final View root = inflater.inflate(R.layout.item_fastinginfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFastinginfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. Breaking out of this block therefore leaves
    // id at the first child that was not found: if only the title is absent, the message names
    // textview_item_title.
    missingId: {
      id = R.id.textview_item_content;
      TextView textviewItemContent = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemContent == null) {
        break missingId;
      }

      id = R.id.textview_item_title;
      TextView textviewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemTitle == null) {
        break missingId;
      }

      return new ItemFastinginfoBinding((MaterialCardView) rootView, textviewItemContent,
          textviewItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
