/*
 * Binds the weight log details layout, whose root is a card. It exposes five children as typed
 * fields: a CircleView, a FrameLayout, a LinearLayout, and date and weight text views. Both
 * inflate overloads route the inflated root through bind. bind searches for each child id under
 * the root in a fixed order and builds the binding only when all five are found; otherwise it
 * throws, naming the first id that failed.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvetia.ifasting.R;
import com.mikhaellopez.circleview.CircleView;

/**
 * This class allows you to bind to Android views in a layout file for type-safe access.
 */
public final class WeightLogDetailsBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to MaterialCardView, and getRoot returns it.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final CircleView circleView;

    @NonNull
    public final FrameLayout circleViewLayout;

    @NonNull
    public final TextView date;

    @NonNull
    public final LinearLayout linearlayoutWeightDetails;

    @NonNull
    public final TextView weight;

    /**
     * Only bind calls this constructor, after checking that none of the five children is null, so
     * the public fields are never null.
     */
    private WeightLogDetailsBinding(@NonNull MaterialCardView rootView,
                                    @NonNull CircleView circleView, @NonNull FrameLayout circleViewLayout,
                                    @NonNull TextView date, @NonNull LinearLayout linearlayoutWeightDetails,
                                    @NonNull TextView weight) {
        this.rootView = rootView;
        this.circleView = circleView;
        this.circleViewLayout = circleViewLayout;
        this.date = date;
        this.linearlayoutWeightDetails = linearlayoutWeightDetails;
        this.weight = weight;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static WeightLogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the card has no container layout params and is not attached.
        // The caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeightLogDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The card is inflated unattached so this call returns the card itself rather than parent.
        // parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.weight_log_details, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WeightLogDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in this order: circleView, circleViewLayout, date,
        // linearlayout_weight_details, weight. Each id is searched from the root, so a child
        // nested inside another bound view, such as inside the FrameLayout, is still found
        // directly.
        missingId: {
            id = R.id.circleView;
            CircleView circleView = ViewBindings.findChildViewById(rootView, id);
            if (circleView == null) {
                break missingId;
            }

            id = R.id.circleViewLayout;
            FrameLayout circleViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (circleViewLayout == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.linearlayout_weight_details;
            LinearLayout linearlayoutWeightDetails = ViewBindings.findChildViewById(rootView, id);
            if (linearlayoutWeightDetails == null) {
                break missingId;
            }

            id = R.id.weight;
            TextView weight = ViewBindings.findChildViewById(rootView, id);
            if (weight == null) {
                break missingId;
            }

            // All five children are found before this cast runs. It throws ClassCastException if
            // the root is not a MaterialCardView.
            return new WeightLogDetailsBinding((MaterialCardView) rootView, circleView,
                    circleViewLayout, date, linearlayoutWeightDetails, weight);
        }
        // Example: if circleView and circleViewLayout resolve but date does not, id holds
        // R.id.date at the break and the message ends in "id/date". The two later lookups are
        // skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
