/*
 * Binds the fragment_fasting_preset layout, a RelativeLayout root with an
 * ExtendedFloatingActionButton and a RecyclerView. Either inflate overload creates the view tree
 * and passes it to bind. bind resolves both children in that order and throws NullPointerException
 * naming the first one it cannot find.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.welvetia.ifasting.R;

public final class FragmentFastingPresetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the Material extended button class, so callers can use its extend and shrink
     * methods without casting.
     */
    @NonNull
    public final ExtendedFloatingActionButton extendedfloatingactionbutton;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentFastingPresetBinding(@NonNull RelativeLayout rootView,
            @NonNull ExtendedFloatingActionButton extendedfloatingactionbutton,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.extendedfloatingactionbutton = extendedfloatingactionbutton;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFastingPresetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, the only combination that is valid
        // without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFastingPresetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fasting_preset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFastingPresetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The button is looked up before the list, so when both are missing the error names
            // extendedfloatingactionbutton.
            id = R.id.extendedfloatingactionbutton;
            ExtendedFloatingActionButton extendedfloatingactionbutton = ViewBindings.findChildViewById(rootView, id);
            if (extendedfloatingactionbutton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentFastingPresetBinding((RelativeLayout) rootView,
                    extendedfloatingactionbutton, recyclerView);
        }
        // getResourceName turns the numeric ID back into its full resource name for the message;
        // it throws Resources.NotFoundException instead if rootView's resources do not know the
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
