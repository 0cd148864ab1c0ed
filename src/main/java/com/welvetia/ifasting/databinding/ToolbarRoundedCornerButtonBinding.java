/*
 * Binds a layout whose root is itself a MaterialButton, so the one exposed field and the root are
 * the same view. bind does no child lookup; it only checks for null and casts.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.welvetia.ifasting.R;

/**
 * This class allows you to bind to Android views in a layout file for type-safe access.
 */
public final class ToolbarRoundedCornerButtonBinding implements ViewBinding {
    /**
     * This is the same object as statsVariation, since both come from the one cast of rootView in
     * bind.
     */
    @NonNull
    private final MaterialButton rootView;

    @NonNull
    public final MaterialButton statsVariation;

    private ToolbarRoundedCornerButtonBinding(@NonNull MaterialButton rootView,
                                              @NonNull MaterialButton statsVariation) {
        this.rootView = rootView;
        this.statsVariation = statsVariation;
    }

    @Override
    @NonNull
    public MaterialButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarRoundedCornerButtonBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the button has no container layout params and is not attached, so the
        // caller adds getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarRoundedCornerButtonBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The button is inflated unattached so the returned view is the button itself. With
        // attachToRoot true the inflater would return parent, and the cast in bind would fail.
        View root = inflater.inflate(R.layout.toolbar_rounded_corner_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarRoundedCornerButtonBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so a null root is caught here and
        // raises NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the button itself, so no id lookup is needed. A root of any other type
        // throws ClassCastException at this cast.
        MaterialButton statsVariation = (MaterialButton) rootView;

        return new ToolbarRoundedCornerButtonBinding((MaterialButton) rootView, statsVariation);
    }
}
