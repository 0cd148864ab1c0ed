/*
 * Binds the fragment_general_stat_selection_sheet layout, a LinearLayout root whose only required
 * child is another LinearLayout, switchHolderLayout. inflate creates the tree, and bind checks for
 * that child before building the binding.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.ifasting.R;

public final class FragmentGeneralStatSelectionSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The one bound child. It is always a different view from the root, because the lookup skips
     * rootView itself.
     */
    @NonNull
    public final LinearLayout switchHolderLayout;

    private FragmentGeneralStatSelectionSheetBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout switchHolderLayout) {
        this.rootView = rootView;
        this.switchHolderLayout = switchHolderLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGeneralStatSelectionSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGeneralStatSelectionSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent, the root gets layout params from that parent even when
        // attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_general_stat_selection_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGeneralStatSelectionSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.switchHolderLayout;
            LinearLayout switchHolderLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchHolderLayout == null) {
                break missingId;
            }

            return new FragmentGeneralStatSelectionSheetBinding((LinearLayout) rootView,
                    switchHolderLayout);
        }
        // Reached only when switchHolderLayout is missing, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
