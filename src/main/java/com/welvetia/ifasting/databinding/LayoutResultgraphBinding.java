/*
 * Gives typed access to the result graph layout: a DecoView and three TextViews beneath a
 * RelativeLayout root. The inflate methods build the view tree from the layout resource and hand
 * it to bind, and bind can also be called on a view the caller already inflated. bind looks up the
 * four children in a fixed order and stops at the first one that is absent, reporting it by
 * resource name, so any binding that exists has every field set. The root is cast to
 * RelativeLayout, so binding a view of another type fails with a ClassCastException.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hookedonplay.decoviewlib.DecoView;
import com.welvetia.ifasting.R;

/**
 * A view binding for the layout resource layout/layout_resultgraph.xml.
 */
public final class LayoutResultgraphBinding implements ViewBinding {
  /**
   * ROOT from layout/layout_resultgraph.xml
   * [ROOT]<RelativeLayout></RelativeLayout>
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * decoview from layout/layout_resultgraph.xml
   * <DecoView></DecoView>
   */
  @NonNull
  public final DecoView decoview;

  /**
   * textview_result_elapsedpercent from layout/layout_resultgraph.xml
   * <TextView></TextView>
   */
  @NonNull
  public final TextView textviewResultElapsedpercent;

  /**
   * textview_result_elapsedtime from layout/layout_resultgraph.xml
   * <TextView></TextView>
   */
  @NonNull
  public final TextView textviewResultElapsedtime;

  /**
   * textview_result_progress_percent from layout/layout_resultgraph.xml
   * <TextView></TextView>
   */
  @NonNull
  public final TextView textviewResultProgressPercent;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private LayoutResultgraphBinding(@NonNull RelativeLayout rootView, @NonNull DecoView decoview,
      @NonNull TextView textviewResultElapsedpercent, @NonNull TextView textviewResultElapsedtime,
      @NonNull TextView textviewResultProgressPercent) {
    this.rootView = rootView;
    this.decoview = decoview;
    this.textviewResultElapsedpercent = textviewResultElapsedpercent;
    this.textviewResultElapsedtime = textviewResultElapsedtime;
    this.textviewResultProgressPercent = textviewResultProgressPercent;
  }

  @Override
  @NonNull

  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull

  public static LayoutResultgraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated with no container and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull

  public static LayoutResultgraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to size the root's layout parameters; the view is added by hand below, so
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_resultgraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull

  public static LayoutResultgraphBinding bind(@NonNull View rootView) {

    int id;
    // Children are checked in this order, so if the DecoView and a TextView are both absent, the
    // DecoView's id is the one reported because it is checked first.
    missingId: {
      id = R.id.decoview;
      DecoView decoview = ViewBindings.findChildViewById(rootView, id);
      if (decoview == null) {
        break missingId;
      }

      id = R.id.textview_result_elapsedpercent;
      // A view with this id that is not a TextView makes the assignment throw a ClassCastException
      // rather than take the missing-view path.
      TextView textviewResultElapsedpercent = ViewBindings.findChildViewById(rootView, id);
      if (textviewResultElapsedpercent == null) {
        break missingId;
      }

      id = R.id.textview_result_elapsedtime;
      TextView textviewResultElapsedtime = ViewBindings.findChildViewById(rootView, id);
      if (textviewResultElapsedtime == null) {
        break missingId;
      }

      id = R.id.textview_result_progress_percent;
      TextView textviewResultProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (textviewResultProgressPercent == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast ties the binding to a RelativeLayout
      // root.
      return new LayoutResultgraphBinding((RelativeLayout) rootView, decoview,
          textviewResultElapsedpercent, textviewResultElapsedtime, textviewResultProgressPercent);
    }
    // Resolves the id left by the last failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
