/*
 * Binds the row layout for one weight entry, whose root is a LinearLayout, and gives typed access
 * to its date and weight value text views. Both inflate overloads hand the root to bind. bind
 * requires both ids to resolve under the root and throws, naming the first id that does not.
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

/**
 * This class allows you to bind to Android views in a layout file for type-safe access.
 */
public final class WeightListLayoutBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout, and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dateInput;

    @NonNull
    public final TextView weightValue;

    /**
     * The constructor is private, so instances come only from bind, after both text views have
     * been found.
     */
    private WeightListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dateInput,
                                    @NonNull TextView weightValue) {
        this.rootView = rootView;
        this.dateInput = dateInput;
        this.weightValue = weightValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeightListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the row gets no container layout params and stays detached until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeightListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Using attachToRoot false returns the row itself for bind rather than parent. parent, if
        // non-null, still supplies layout params.
        View root = inflater.inflate(R.layout.weight_list_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeightListLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // date_input is checked before weight_value, so when both are missing the message names
        // date_input.
        missingId: {
            id = R.id.date_input;
            TextView dateInput = ViewBindings.findChildViewById(rootView, id);
            if (dateInput == null) {
                break missingId;
            }

            id = R.id.weight_value;
            TextView weightValue = ViewBindings.findChildViewById(rootView, id);
            if (weightValue == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the row's root is not a LinearLayout.
            return new WeightListLayoutBinding((LinearLayout) rootView, dateInput, weightValue);
        }
        // Example: if date_input is present but weight_value is absent, id holds R.id.weight_value
        // and the exception message ends in "id/weight_value".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
