/*
 * Wraps the subscription feature row layout, whose root is a card, and exposes its check icon and
 * its feature name and description text views as typed fields. Both inflate overloads end in bind.
 * bind looks up each required child by id under the root and either builds the binding or throws
 * an exception that names the first id it could not find. The binding only keeps references and
 * never changes the views it finds.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvetia.ifasting.R;

/**
 * This class allows you to bind to Android views in a layout file for type-safe access.
 */
public final class SubscriptionFeatureItemBinding implements ViewBinding {
    /**
     * This is the view handed to bind, cast to MaterialCardView, and getRoot returns it.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView checkIconImageView;

    @NonNull
    public final TextView featureDescriptionTextView;

    @NonNull
    public final TextView featureNameTextView;

    /**
     * The constructor is private, so every instance comes from bind, which has already checked
     * that none of the three children is null.
     */
    private SubscriptionFeatureItemBinding(@NonNull MaterialCardView rootView,
                                           @NonNull ImageView checkIconImageView, @NonNull TextView featureDescriptionTextView,
                                           @NonNull TextView featureNameTextView) {
        this.rootView = rootView;
        this.checkIconImageView = checkIconImageView;
        this.featureDescriptionTextView = featureDescriptionTextView;
        this.featureNameTextView = featureNameTextView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the card gets no layout params from a container and stays detached, so
        // the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent while still returning the root itself. With true it would return parent
        // instead, and bind would then search under the wrong view.
        View root = inflater.inflate(R.layout.subscription_feature_item, parent, false);
        if (attachToParent) {
            // The root is attached only after inflation, so parent must be non-null whenever
            // attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscriptionFeatureItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.checkIconImageView;
            ImageView checkIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (checkIconImageView == null) {
                break missingId;
            }

            id = R.id.featureDescriptionTextView;
            TextView featureDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (featureDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.featureNameTextView;
            TextView featureNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (featureNameTextView == null) {
                break missingId;
            }

            // The cast runs only after all three children are found, and it throws
            // ClassCastException if the layout's root is not a MaterialCardView.
            return new SubscriptionFeatureItemBinding((MaterialCardView) rootView,
                    checkIconImageView, featureDescriptionTextView, featureNameTextView);
        }
        // Example: if checkIconImageView is found but featureDescriptionTextView is not, id still
        // holds R.id.featureDescriptionTextView, so the message ends in
        // "id/featureDescriptionTextView" and the view already found is dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
