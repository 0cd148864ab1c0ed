/*
 * Gives typed access to the views of fragment_time_picker_bottom_sheet, rooted in a LinearLayout.
 * inflate builds the tree and hands its root to bind. bind finds the divider, the hour
 * RecyclerView, the OK ImageButton and the title TextView by id, in that order. The private
 * constructor runs only once all four are found; otherwise the first missing id is named in a
 * NullPointerException.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.ifasting.R;

/**
 * Binds the fragment_time_picker_bottom_sheet layout: the title row with its OK button, the
 * divider and the hour list, whose parent is a RelativeLayout.
 */
public final class FragmentTimePickerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  /**
   * This class sets no adapter or layout manager on it, and a RecyclerView without a layout
   * manager shows no rows, so the code using the binding has to supply both.
   */
  @NonNull
  public final RecyclerView hourRecyclerView;

  /**
   * Typed as ImageButton, so a view with this id of another class, such as a plain Button, fails
   * the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ImageButton okButton;

  @NonNull
  public final TextView titleTextView;

  private FragmentTimePickerBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerView, @NonNull RecyclerView hourRecyclerView,
      @NonNull ImageButton okButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.hourRecyclerView = hourRecyclerView;
    this.okButton = okButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater does not apply the root's XML layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind() gets the layout root; attaching with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_time_picker_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimePickerBottomSheetBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id naming the missing view.
    int id;
    // The lookup order decides which id is reported when several views are missing. Without the
    // divider, dividerView is named even if the others are missing too.
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.hourRecyclerView;
      RecyclerView hourRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hourRecyclerView == null) {
        break missingId;
      }

      id = R.id.okButton;
      ImageButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentTimePickerBottomSheetBinding((LinearLayout) rootView, dividerView,
          hourRecyclerView, okButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
