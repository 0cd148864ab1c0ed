/*
 * Binds the fragment_drink_notification layout, whose LinearLayout root holds two MaterialButtons,
 * a SwitchMaterial, three RelativeLayouts and three TextViews. Instances come only from bind,
 * reached directly or through either inflate overload. bind builds one only after all nine
 * required children have been found. The fields are public and final, so callers read the views
 * straight off the binding, and getRoot returns the root typed as LinearLayout.
 */
package com.welvetia.ifasting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welvetia.ifasting.R;

public final class FragmentDrinkNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton materialbuttonActivityCancel;

    @NonNull
    public final MaterialButton materialbuttonActivitySave;

    @NonNull
    public final RelativeLayout relativelayoutEndnotification;

    @NonNull
    public final RelativeLayout relativelayoutIntervalnotification;

    @NonNull
    public final RelativeLayout relativelayoutStartnotification;

    @NonNull
    public final SwitchMaterial switchmaterialNotification;

    @NonNull
    public final TextView textviewEndnotification;

    @NonNull
    public final TextView textviewIntervalnotification;

    @NonNull
    public final TextView textviewStartnotification;

    /**
     * Private, so every instance has passed bind's checks; the constructor stores references and
     * does no lookups of its own.
     */
    private FragmentDrinkNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton materialbuttonActivityCancel,
            @NonNull MaterialButton materialbuttonActivitySave,
            @NonNull RelativeLayout relativelayoutEndnotification,
            @NonNull RelativeLayout relativelayoutIntervalnotification,
            @NonNull RelativeLayout relativelayoutStartnotification,
            @NonNull SwitchMaterial switchmaterialNotification,
            @NonNull TextView textviewEndnotification,
            @NonNull TextView textviewIntervalnotification,
            @NonNull TextView textviewStartnotification) {
        this.rootView = rootView;
        this.materialbuttonActivityCancel = materialbuttonActivityCancel;
        this.materialbuttonActivitySave = materialbuttonActivitySave;
        this.relativelayoutEndnotification = relativelayoutEndnotification;
        this.relativelayoutIntervalnotification = relativelayoutIntervalnotification;
        this.relativelayoutStartnotification = relativelayoutStartnotification;
        this.switchmaterialNotification = switchmaterialNotification;
        this.textviewEndnotification = textviewEndnotification;
        this.textviewIntervalnotification = textviewIntervalnotification;
        this.textviewStartnotification = textviewStartnotification;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDrinkNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent, leaving the root detached and
        // without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDrinkNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false but a real parent lets the inflater build layout
        // params from parent while this method keeps control of the attach step.
        View root = inflater.inflate(R.layout.fragment_drink_notification, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDrinkNotificationBinding bind(@NonNull View rootView) {
        int id;
        // Each step below records the ID before its lookup, so a break leaves id naming the absent
        // view. The lookups run in alphabetical order of the IDs, and that order decides which ID
        // is reported when several are missing.
        missingId: {
            id = R.id.materialbutton_activity_cancel;
            // findChildViewById returns null when no descendant has this ID. Its generic result is
            // cast to the declared variable type, so a view of a different class with this ID
            // fails here with ClassCastException rather than being reported as missing.
            MaterialButton materialbuttonActivityCancel = ViewBindings.findChildViewById(rootView, id);
            if (materialbuttonActivityCancel == null) {
                break missingId;
            }

            id = R.id.materialbutton_activity_save;
            MaterialButton materialbuttonActivitySave = ViewBindings.findChildViewById(rootView, id);
            if (materialbuttonActivitySave == null) {
                break missingId;
            }

            id = R.id.relativelayout_endnotification;
            RelativeLayout relativelayoutEndnotification = ViewBindings.findChildViewById(rootView, id);
            if (relativelayoutEndnotification == null) {
                break missingId;
            }

            id = R.id.relativelayout_intervalnotification;
            RelativeLayout relativelayoutIntervalnotification = ViewBindings.findChildViewById(rootView, id);
            if (relativelayoutIntervalnotification == null) {
                break missingId;
            }

            id = R.id.relativelayout_startnotification;
            RelativeLayout relativelayoutStartnotification = ViewBindings.findChildViewById(rootView, id);
            if (relativelayoutStartnotification == null) {
                break missingId;
            }

            id = R.id.switchmaterial_notification;
            SwitchMaterial switchmaterialNotification = ViewBindings.findChildViewById(rootView, id);
            if (switchmaterialNotification == null) {
                break missingId;
            }

            id = R.id.textview_endnotification;
            TextView textviewEndnotification = ViewBindings.findChildViewById(rootView, id);
            if (textviewEndnotification == null) {
                break missingId;
            }

            id = R.id.textview_intervalnotification;
            TextView textviewIntervalnotification = ViewBindings.findChildViewById(rootView, id);
            if (textviewIntervalnotification == null) {
                break missingId;
            }

            id = R.id.textview_startnotification;
            TextView textviewStartnotification = ViewBindings.findChildViewById(rootView, id);
            if (textviewStartnotification == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all nine children are found, so a wrong
            // root type surfaces as ClassCastException, not as the missing-view error.
            return new FragmentDrinkNotificationBinding((LinearLayout) rootView,
                    materialbuttonActivityCancel, materialbuttonActivitySave,
                    relativelayoutEndnotification, relativelayoutIntervalnotification,
                    relativelayoutStartnotification, switchmaterialNotification,
                    textviewEndnotification, textviewIntervalnotification, textviewStartnotification);
        }
        // Example: if textview_intervalnotification is missing, the first seven lookups succeed,
        // the eighth breaks out, and the message ends with that ID's resource name;
        // textview_startnotification is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
