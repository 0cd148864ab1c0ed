/*
 * Binds the fragment_drink_overview layout: a RelativeLayout root with a RecyclerView and an
 * included date-filter layout that gets its own StatsLogDateLayoutBinding. bind resolves the
 * include first and the list second, and builds the binding only when both exist.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.ifasting.R;

public final class FragmentDrinkOverviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Exposed as a nested binding rather than a raw View, so the included layout's children are
     * reached through it.
     */
    @NonNull
    public final StatsLogDateLayoutBinding layoutDatefilter;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentDrinkOverviewBinding(@NonNull RelativeLayout rootView,
            @NonNull StatsLogDateLayoutBinding layoutDatefilter,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.layoutDatefilter = layoutDatefilter;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDrinkOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDrinkOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_drink_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDrinkOverviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_datefilter;
            View layoutDatefilter = ViewBindings.findChildViewById(rootView, id);
            if (layoutDatefilter == null) {
                break missingId;
            }
            // The nested bind runs before recycler_view is looked up, so anything it throws leaves
            // this method before the second check.
            StatsLogDateLayoutBinding binding_layoutDatefilter = StatsLogDateLayoutBinding.bind(layoutDatefilter);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentDrinkOverviewBinding((RelativeLayout) rootView,
                    binding_layoutDatefilter, recyclerView);
        }
        // Here id is either R.id.layout_datefilter or R.id.recycler_view, whichever lookup came
        // back null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
