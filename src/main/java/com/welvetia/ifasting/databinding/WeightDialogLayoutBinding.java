/*
 * Binds the weight dialog layout, whose root is a LinearLayout. It exposes five children as typed
 * fields: a MaterialButton named calendar_str, an EditText for the weight, two radio buttons named
 * weight_kg and weight_lb, and a RadioGroup named weight_unit_group. Both inflate overloads pass
 * the inflated root to bind. bind looks up the five children in a fixed order and throws, naming
 * the first missing id, if any lookup returns null.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welvetia.ifasting.R;

/**
 * This class allows you to bind to Android views in a layout file for type-safe access.
 */
public final class WeightDialogLayoutBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout, and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton calendarStr;

    @NonNull
    public final EditText weightInput;

    @NonNull
    public final RadioButton weightKg;

    @NonNull
    public final RadioButton weightLb;

    @NonNull
    public final RadioGroup weightUnitGroup;

    /**
     * Only bind calls this constructor, and by then it has checked that all five children are
     * present, so every public field is non-null.
     */
    private WeightDialogLayoutBinding(@NonNull LinearLayout rootView,
                                      @NonNull MaterialButton calendarStr, @NonNull EditText weightInput,
                                      @NonNull RadioButton weightKg, @NonNull RadioButton weightLb,
                                      @NonNull RadioGroup weightUnitGroup) {
        this.rootView = rootView;
        this.calendarStr = calendarStr;
        this.weightInput = weightInput;
        this.weightKg = weightKg;
        this.weightLb = weightLb;
        this.weightUnitGroup = weightUnitGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WeightDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached, so the
        // caller must attach it or use it as a dialog's content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeightDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the LinearLayout root,
        // while parent, if given, supplies layout params. Attaching is then done separately.
        View root = inflater.inflate(R.layout.weight_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeightDialogLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in field order: calendar_str, weight_input, weight_kg, weight_lb,
        // weight_unit_group. The first null stops the search, so a layout missing several of these
        // ids reports only the earliest one.
        missingId: {
            id = R.id.calendar_str;
            MaterialButton calendarStr = ViewBindings.findChildViewById(rootView, id);
            if (calendarStr == null) {
                break missingId;
            }

            id = R.id.weight_input;
            EditText weightInput = ViewBindings.findChildViewById(rootView, id);
            if (weightInput == null) {
                break missingId;
            }

            id = R.id.weight_kg;
            RadioButton weightKg = ViewBindings.findChildViewById(rootView, id);
            if (weightKg == null) {
                break missingId;
            }

            id = R.id.weight_lb;
            RadioButton weightLb = ViewBindings.findChildViewById(rootView, id);
            if (weightLb == null) {
                break missingId;
            }

            id = R.id.weight_unit_group;
            RadioGroup weightUnitGroup = ViewBindings.findChildViewById(rootView, id);
            if (weightUnitGroup == null) {
                break missingId;
            }

            // All five children must be found before this cast runs. It throws ClassCastException
            // if the root is not a LinearLayout.
            return new WeightDialogLayoutBinding((LinearLayout) rootView, calendarStr, weightInput,
                    weightKg, weightLb, weightUnitGroup);
        }
        // Example: if weight_lb and weight_unit_group are both absent, id holds R.id.weight_lb at
        // the break and the message ends in "id/weight_lb". weight_unit_group is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
