/*
 * Binds the fragment_fasting layout, a RelativeLayout root holding a RecyclerView and an included
 * date-filter section bound through StatsLogDateLayoutBinding. Its shape matches the drink
 * overview binding, with the same IDs layout_datefilter and recycler_view, but it inflates
 * fragment_fasting.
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

public final class FragmentFastingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final StatsLogDateLayoutBinding layoutDatefilter;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentFastingBinding(@NonNull RelativeLayout rootView,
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
    public static FragmentFastingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFastingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params, and the root is added by the following addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_fasting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFastingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_datefilter;
            // The include's ID sits on the included layout's root. It is found here as a plain
            // View and then handed to the nested bind.
            View layoutDatefilter = ViewBindings.findChildViewById(rootView, id);
            if (layoutDatefilter == null) {
                break missingId;
            }
            StatsLogDateLayoutBinding binding_layoutDatefilter = StatsLogDateLayoutBinding.bind(layoutDatefilter);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Casting to RelativeLayout fails with ClassCastException if bind was called on a root
            // of another class.
            return new FragmentFastingBinding((RelativeLayout) rootView, binding_layoutDatefilter,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
