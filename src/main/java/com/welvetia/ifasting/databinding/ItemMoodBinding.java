/*
 * Binds the item_mood layout, whose root is itself the ImageView. inflate creates it and calls
 * bind, which checks the view and stores it in both fields, so imageviewMood and getRoot return
 * the same object.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvetia.ifasting.R;

public final class ItemMoodBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageviewMood;

  private ItemMoodBinding(@NonNull ImageView rootView, @NonNull ImageView imageviewMood) {
    this.rootView = rootView;
    this.imageviewMood = imageviewMood;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodBinding bind(@NonNull View rootView) {
    // This layout has no children to look up, so the only required check is on rootView itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an ImageView; any other view type throws ClassCastException here, before a
    // binding is built.
    ImageView imageView = (ImageView) rootView;

    return new ItemMoodBinding((ImageView) rootView, imageView);
  }
}
