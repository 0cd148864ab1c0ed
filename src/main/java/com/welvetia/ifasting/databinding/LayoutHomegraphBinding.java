/*
 * Binds the layout_homegraph hierarchy, whose root is a RelativeLayout rather than a LinearLayout.
 * It exposes nine required children: a DecoView, an ImageView, two LinearLayout containers and
 * five TextViews named for counters, a percent and time since the last fast. The inflate overloads
 * create the tree and pass its root to bind. bind resolves each child by ID and throws on the
 * first one missing, so a returned binding has no null field.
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

public final class LayoutHomegraphBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that class and bind requires the layout's root to
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView countTypeImageView;

  /**
   * A DecoView from the decoviewlib library; it is found by ID like the other fields, so the
   * layout must declare that class or a subclass at decoview_fasting.
   */
  @NonNull
  public final DecoView decoviewFasting;

  @NonNull
  public final LinearLayout linearlayoutMainFastsprogresscounter;

  @NonNull
  public final LinearLayout linearlayoutMainTimelastfast;

  @NonNull
  public final TextView textviewMainHeaderCounter;

  @NonNull
  public final TextView textviewMainProgressCounter;

  @NonNull
  public final TextView textviewMainProgressPercent;

  @NonNull
  public final TextView textviewMainTimesincelastfast;

  @NonNull
  public final TextView textviewMainTimesincelastfasttitle;

  private LayoutHomegraphBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView countTypeImageView, @NonNull DecoView decoviewFasting,
      @NonNull LinearLayout linearlayoutMainFastsprogresscounter,
      @NonNull LinearLayout linearlayoutMainTimelastfast,
      @NonNull TextView textviewMainHeaderCounter,
      @NonNull TextView textviewMainProgressCounter, @NonNull TextView textviewMainProgressPercent,
      @NonNull TextView textviewMainTimesincelastfast,
      @NonNull TextView textviewMainTimesincelastfasttitle) {
    this.rootView = rootView;
    this.countTypeImageView = countTypeImageView;
    this.decoviewFasting = decoviewFasting;
    this.linearlayoutMainFastsprogresscounter = linearlayoutMainFastsprogresscounter;
    this.linearlayoutMainTimelastfast = linearlayoutMainTimelastfast;
    this.textviewMainHeaderCounter = textviewMainHeaderCounter;
    this.textviewMainProgressCounter = textviewMainProgressCounter;
    this.textviewMainProgressPercent = textviewMainProgressPercent;
    this.textviewMainTimesincelastfast = textviewMainTimesincelastfast;
    this.textviewMainTimesincelastfasttitle = textviewMainTimesincelastfasttitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomegraphBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the returned root is detached and its XML layout_ attributes are
    // not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomegraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call, so parent only supplies layout parameters for the
    // root; addView below does the attach.
    View root = inflater.inflate(R.layout.layout_homegraph, parent, false);
    // A true value needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomegraphBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path without nesting
    // nine ifs; inside it, id holds the ID last tried.
    missingId: {
      id = R.id.countTypeImageView;
      ImageView countTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (countTypeImageView == null) {
        break missingId;
      }

      id = R.id.decoview_fasting;
      DecoView decoviewFasting = ViewBindings.findChildViewById(rootView, id);
      if (decoviewFasting == null) {
        break missingId;
      }

      // Lookups match by ID at any depth below the root, so these LinearLayouts may sit inside
      // other groups, but the root RelativeLayout itself is never returned.
      id = R.id.linearlayout_main_fastsprogresscounter;
      LinearLayout linearlayoutMainFastsprogresscounter = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutMainFastsprogresscounter == null) {
        break missingId;
      }

      id = R.id.linearlayout_main_timelastfast;
      LinearLayout linearlayoutMainTimelastfast = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutMainTimelastfast == null) {
        break missingId;
      }

      id = R.id.textview_main_headerCounter;
      TextView textviewMainHeaderCounter = ViewBindings.findChildViewById(rootView, id);
      if (textviewMainHeaderCounter == null) {
        break missingId;
      }

      id = R.id.textview_main_progress_counter;
      TextView textviewMainProgressCounter = ViewBindings.findChildViewById(rootView, id);
      if (textviewMainProgressCounter == null) {
        break missingId;
      }

      id = R.id.textview_main_progress_percent;
      TextView textviewMainProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (textviewMainProgressPercent == null) {
        break missingId;
      }

      id = R.id.textview_main_timesincelastfast;
      TextView textviewMainTimesincelastfast = ViewBindings.findChildViewById(rootView, id);
      if (textviewMainTimesincelastfast == null) {
        break missingId;
      }

      id = R.id.textview_main_timesincelastfasttitle;
      TextView textviewMainTimesincelastfasttitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMainTimesincelastfasttitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new LayoutHomegraphBinding((RelativeLayout) rootView, countTypeImageView,
          decoviewFasting, linearlayoutMainFastsprogresscounter, linearlayoutMainTimelastfast,
          textviewMainHeaderCounter, textviewMainProgressCounter, textviewMainProgressPercent,
          textviewMainTimesincelastfast, textviewMainTimesincelastfasttitle);
    }
    // Turns the failing numeric ID into its resource name, in the form package:id/decoview_fasting
    // when the DecoView is absent, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
