/*
 * Binds the week/month/year tab layout, whose root is a card, and exposes its one TabLayout child
 * as a typed field. Inflation always goes through bind. bind returns the binding when the child id
 * resolves and otherwise throws an exception that carries that id's resource name.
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
public final class TabWeekMonthYearLayoutBinding implements ViewBinding {
    /**
     * The card is kept exactly as it was given to bind after the cast, and getRoot hands back this
     * same object.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TabLayout weekMonthYearTablayout;

    private TabWeekMonthYearLayoutBinding(@NonNull MaterialCardView rootView,
                                          @NonNull TabLayout weekMonthYearTablayout) {
        this.rootView = rootView;
        this.weekMonthYearTablayout = weekMonthYearTablayout;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static TabWeekMonthYearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the card has no container layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabWeekMonthYearLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the card itself, which is
        // what bind needs. parent only supplies layout params.
        View root = inflater.inflate(R.layout.tab_week_month_year_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabWeekMonthYearLayoutBinding bind(@NonNull View rootView) {
        String missingId;

        int id = R.id.weekMonthYearTablayout;
        TabLayout weekMonthYearTablayout = ViewBindings.findChildViewById(rootView, id);
        if (weekMonthYearTablayout == null) {
            // getResourceName turns the int id into its name, so the message reads like
            // "...:id/weekMonthYearTablayout" rather than a raw number.
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast fails with ClassCastException if the view handed to bind is not a
        // MaterialCardView.
        return new TabWeekMonthYearLayoutBinding((MaterialCardView) rootView, weekMonthYearTablayout);
    }
}
