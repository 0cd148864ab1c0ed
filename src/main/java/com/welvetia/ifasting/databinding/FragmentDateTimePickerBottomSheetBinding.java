/*
 * Holds typed references to the views of the fragment_date_time_picker_bottom_sheet layout: a
 * LinearLayout root with a divider, a title, two buttons and four WheelPicker wheels. Callers
 * either inflate the layout through one of the inflate overloads, which both end in bind, or pass
 * an already inflated root straight to bind. bind looks up every required child by ID and builds
 * the instance only after that, so a binding object exists only when all eight views were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.button.MaterialButton;
import com.welvetia.ifasting.R;

/**
 * Every field is final and is set once by the private constructor, and only bind calls that
 * constructor.
 */
public final class FragmentDateTimePickerBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ImageButton okButton;

    @NonNull
    public final MaterialButton showDateTimePickerButton;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final WheelPicker wpAmPm;

    @NonNull
    public final WheelPicker wpDate;

    @NonNull
    public final WheelPicker wpHour;

    @NonNull
    public final WheelPicker wpMinute;

    private FragmentDateTimePickerBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull View dividerView, @NonNull ImageButton okButton,
            @NonNull MaterialButton showDateTimePickerButton, @NonNull TextView titleTextView,
            @NonNull WheelPicker wpAmPm, @NonNull WheelPicker wpDate, @NonNull WheelPicker wpHour,
            @NonNull WheelPicker wpMinute) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.okButton = okButton;
        this.showDateTimePickerButton = showDateTimePickerButton;
        this.titleTextView = titleTextView;
        this.wpAmPm = wpAmPm;
        this.wpDate = wpDate;
        this.wpHour = wpHour;
        this.wpMinute = wpMinute;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDateTimePickerBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDateTimePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params from it,
        // and attaching always happens through the explicit addView below. When attachToParent is
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_date_time_picker_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDateTimePickerBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // holding the ID that was not found. The later local variable with the same name is legal
        // because labels live in a separate namespace.
        missingId: {
            id = R.id.dividerView;
            // findChildViewById searches beneath rootView, not rootView itself. Lookups stop at
            // the first miss, so only the first absent view is reported.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.okButton;
            ImageButton okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.showDateTimePickerButton;
            MaterialButton showDateTimePickerButton = ViewBindings.findChildViewById(rootView, id);
            if (showDateTimePickerButton == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.wpAmPm;
            WheelPicker wpAmPm = ViewBindings.findChildViewById(rootView, id);
            if (wpAmPm == null) {
                break missingId;
            }

            id = R.id.wpDate;
            WheelPicker wpDate = ViewBindings.findChildViewById(rootView, id);
            if (wpDate == null) {
                break missingId;
            }

            id = R.id.wpHour;
            WheelPicker wpHour = ViewBindings.findChildViewById(rootView, id);
            if (wpHour == null) {
                break missingId;
            }

            id = R.id.wpMinute;
            WheelPicker wpMinute = ViewBindings.findChildViewById(rootView, id);
            if (wpMinute == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed in is not a LinearLayout, even
            // when every child was found.
            return new FragmentDateTimePickerBottomSheetBinding((LinearLayout) rootView, dividerView,
                    okButton, showDateTimePickerButton, titleTextView, wpAmPm, wpDate, wpHour,
                    wpMinute);
        }
        // Example: if the layout lacks okButton, id still equals R.id.okButton here, so the
        // message ends with that full resource name and the remaining six lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
