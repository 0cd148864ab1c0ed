/*
 * Gives typed access to one mood statistics row: a count TextView, an ImageView and a Material
 * LinearProgressIndicator beneath a RelativeLayout root. The inflate methods create the row from
 * the layout resource and hand it to bind, and bind also works on a row view that is already
 * inflated. bind looks up the three children in a fixed order and stops at the first that is
 * absent, throwing a NullPointerException with its resource name. A binding is built only when
 * every child is present, so its fields are never null.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.welvetia.ifasting.R;

/**
 * A view binding for the layout resource layout/mood_stat_item.xml.
 */
public final class MoodStatItemBinding implements ViewBinding {
  /**
   * ROOT from layout/mood_stat_item.xml
   * [ROOT]<RelativeLayout></RelativeLayout>
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * moodCountTextView from layout/mood_stat_item.xml
   * <TextView></TextView>
   */
  @NonNull
  public final TextView moodCountTextView;

  /**
   * moodImageView from layout/mood_stat_item.xml
   * <ImageView></ImageView>
   */
  @NonNull
  public final ImageView moodImageView;

  /**
   * moodProgressIndicator from layout/mood_stat_item.xml
   * <com.google.android.material.progressindicator.LinearProgressIndicator></com.google.android.material.progressindicator.LinearProgressIndicator>
   */
  @NonNull
  public final LinearProgressIndicator moodProgressIndicator;

  /**
   * Private, so instances are made only by bind after all three children were located.
   */
  private MoodStatItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView moodCountTextView,
      @NonNull ImageView moodImageView,
      @NonNull LinearProgressIndicator moodProgressIndicator) {
    this.rootView = rootView;
    this.moodCountTextView = moodCountTextView;
    this.moodImageView = moodImageView;
    this.moodProgressIndicator = moodProgressIndicator;
  }

  @Override
  @NonNull

  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull

  public static MoodStatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is inflated detached with no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull

  public static MoodStatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never lets the inflater attach; the
    // addView below does that and needs parent to be non-null.
    View root = inflater.inflate(R.layout.mood_stat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static MoodStatItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The count view is checked first, so when several children are absent its id is the one
      // reported.
      id = R.id.moodCountTextView;
      TextView moodCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (moodCountTextView == null) {
        break missingId;
      }

      id = R.id.moodImageView;
      ImageView moodImageView = ViewBindings.findChildViewById(rootView, id);
      if (moodImageView == null) {
        break missingId;
      }

      id = R.id.moodProgressIndicator;
      // The variable's type forces a cast on assignment, so a view with this id that is not a
      // LinearProgressIndicator throws a ClassCastException instead of reaching the missing-view
      // path.
      LinearProgressIndicator moodProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (moodProgressIndicator == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a RelativeLayout for the
      // cast to pass.
      return new MoodStatItemBinding((RelativeLayout) rootView, moodCountTextView, moodImageView,
          moodProgressIndicator);
    }
    // Maps the id of the first absent child to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
