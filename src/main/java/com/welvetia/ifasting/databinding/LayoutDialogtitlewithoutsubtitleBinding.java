/*
 * Binds the layout_dialogtitlewithoutsubtitle tree, whose LinearLayout root must contain a
 * TextView with ID textview_dialog_title. inflate creates the views and hands them to bind, so
 * both entry points share the same failure rules.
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

public final class LayoutDialogtitlewithoutsubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewDialogTitle;

  private LayoutDialogtitlewithoutsubtitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewDialogTitle) {
    this.rootView = rootView;
    this.textviewDialogTitle = textviewDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received; no new view is created.
    return rootView;
  }

  @NonNull
  public static LayoutDialogtitlewithoutsubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogtitlewithoutsubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialogtitlewithoutsubtitle, parent, false);
    // If attachToParent is true and parent is null, this line throws NullPointerException, so
    // callers who want the view attached must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogtitlewithoutsubtitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textview_dialog_title;
      // The lookup searches the views below rootView at any depth but never matches rootView
      // itself; a root that is not a ViewGroup yields null here.
      TextView textviewDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewDialogTitle == null) {
        break missingId;
      }

      return new LayoutDialogtitlewithoutsubtitleBinding((LinearLayout) rootView,
          textviewDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
