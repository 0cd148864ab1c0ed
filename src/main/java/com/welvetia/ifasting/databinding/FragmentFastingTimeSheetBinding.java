/*
 * Binds the fragment_fasting_time_sheet layout, whose RelativeLayout root contains six
 * LinearLayouts and a MaterialCardView. Views enter through bind, either directly or after an
 * inflate overload has created the tree, and bind looks up all seven children before calling the
 * private constructor. A failed lookup stops the sequence and reports that one ID, so a binding
 * never holds a partly resolved set of views.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvetia.ifasting.R;

public final class FragmentFastingTimeSheetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout beginnerLayout;

    @NonNull
    public final LinearLayout customLayout;

    @NonNull
    public final LinearLayout expertLayout;

    @NonNull
    public final LinearLayout fakeToolbarLayout;

    @NonNull
    public final MaterialCardView newPresetCardView;

    @NonNull
    public final LinearLayout presetsLayout;

    @NonNull
    public final LinearLayout warriorLayout;

    /**
     * Fields are assigned once here and never change, so a binding stays tied to the view tree it
     * was built from.
     */
    private FragmentFastingTimeSheetBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout beginnerLayout, @NonNull LinearLayout customLayout,
            @NonNull LinearLayout expertLayout, @NonNull LinearLayout fakeToolbarLayout,
            @NonNull MaterialCardView newPresetCardView, @NonNull LinearLayout presetsLayout,
            @NonNull LinearLayout warriorLayout) {
        this.rootView = rootView;
        this.beginnerLayout = beginnerLayout;
        this.customLayout = customLayout;
        this.expertLayout = expertLayout;
        this.fakeToolbarLayout = fakeToolbarLayout;
        this.newPresetCardView = newPresetCardView;
        this.presetsLayout = presetsLayout;
        this.warriorLayout = warriorLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFastingTimeSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFastingTimeSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Each call inflates the layout again, so each binding gets its own new view tree.
        View root = inflater.inflate(R.layout.fragment_fasting_time_sheet, parent, false);
        // The manual addView makes parent a hard requirement when attachToParent is true; when it
        // is false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFastingTimeSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in alphabetical order of the field names, and the first missing one ends
            // the search with id pointing at it.
            id = R.id.beginnerLayout;
            LinearLayout beginnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (beginnerLayout == null) {
                break missingId;
            }

            id = R.id.customLayout;
            LinearLayout customLayout = ViewBindings.findChildViewById(rootView, id);
            if (customLayout == null) {
                break missingId;
            }

            id = R.id.expertLayout;
            LinearLayout expertLayout = ViewBindings.findChildViewById(rootView, id);
            if (expertLayout == null) {
                break missingId;
            }

            id = R.id.fakeToolbarLayout;
            LinearLayout fakeToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (fakeToolbarLayout == null) {
                break missingId;
            }

            id = R.id.newPresetCardView;
            // The only child not typed as LinearLayout. A view with this ID that is not a
            // MaterialCardView fails the assignment with ClassCastException instead of producing
            // the missing-view error.
            MaterialCardView newPresetCardView = ViewBindings.findChildViewById(rootView, id);
            if (newPresetCardView == null) {
                break missingId;
            }

            id = R.id.presetsLayout;
            LinearLayout presetsLayout = ViewBindings.findChildViewById(rootView, id);
            if (presetsLayout == null) {
                break missingId;
            }

            id = R.id.warriorLayout;
            LinearLayout warriorLayout = ViewBindings.findChildViewById(rootView, id);
            if (warriorLayout == null) {
                break missingId;
            }

            return new FragmentFastingTimeSheetBinding((RelativeLayout) rootView, beginnerLayout,
                    customLayout, expertLayout, fakeToolbarLayout, newPresetCardView, presetsLayout,
                    warriorLayout);
        }
        // Example: a layout without presetsLayout passes the first five lookups, breaks at the
        // sixth, and throws with the full name of R.id.presetsLayout, never checking
        // warriorLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
