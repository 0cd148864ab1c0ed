/*
 * Holds typed references to the RelativeLayout root of R.layout.fragment_timeline and to a
 * ProgressBar, a RecyclerView and a TextView inside it. The inflate overloads build the view tree
 * and pass its root to bind. bind looks up each child by id and either returns a binding that
 * holds all of them or throws, naming the first id it could not find.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.ifasting.R;

public final class FragmentTimelineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView textviewTimelineNodata;

  private FragmentTimelineBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull RecyclerView recyclerview,
      @NonNull TextView textviewTimelineNodata) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.recyclerview = recyclerview;
    this.textviewTimelineNodata = textviewTimelineNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind gets
    // the right view. Attaching is done by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. If progressbar is found but recyclerview is not, id
    // still equals R.id.recyclerview at the throw.
    int id;
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.textview_timeline_nodata;
      TextView textviewTimelineNodata = ViewBindings.findChildViewById(rootView, id);
      if (textviewTimelineNodata == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; otherwise a
      // ClassCastException is thrown.
      return new FragmentTimelineBinding((RelativeLayout) rootView, progressbar, recyclerview,
          textviewTimelineNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
