/*
 * Binds the layout that holds the fast/water tab strip inside a card, and exposes its TabLayout as
 * a typed field. The inflate overloads inflate that layout and hand the root to bind, which either
 * finds the one required child by id or throws an exception naming it.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.welvetia.ifasting.R;

/**
 * This class allows you to bind to Android views in a layout file for type-safe access.
 */
public final class TabFastWaterLayoutBinding implements ViewBinding {
    /**
     * This is the same view passed to bind, cast to MaterialCardView, and getRoot returns it.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TabLayout fastWaterTabLayout;

    private TabFastWaterLayoutBinding(@NonNull MaterialCardView rootView,
                                      @NonNull TabLayout fastWaterTabLayout) {
        this.rootView = rootView;
        this.fastWaterTabLayout = fastWaterTabLayout;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static TabFastWaterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the card has no container layout params and is not attached anywhere, so
        // the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabFastWaterLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so the returned view is the card itself, with layout
        // params taken from parent when one is given. Attaching is done in the next step.
        View root = inflater.inflate(R.layout.tab_fast_water_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabFastWaterLayoutBinding bind(@NonNull View rootView) {
        String missingId;

        int id = R.id.fastWaterTabLayout;
        // Null means the id was not found under rootView. Since only one view is required, the
        // check throws right away instead of leaving a labelled block.
        TabLayout fastWaterTabLayout = ViewBindings.findChildViewById(rootView, id);
        if (fastWaterTabLayout == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This cast throws ClassCastException if rootView is not a MaterialCardView.
        return new TabFastWaterLayoutBinding((MaterialCardView) rootView, fastWaterTabLayout);
    }
}
