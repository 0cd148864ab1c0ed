/*
 * Configures the shared weight dialog for editing an existing entry. It carries the stored weight
 * and its time through the Lombok builder, and the overrides pass them to
 * AbstractWeightDialog.show() so the input and date title start prefilled. The title and positive
 * button use the update strings, while Cancel only dismisses.
 */
package com.welvetia.ifasting.ui.config.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;

import lombok.Builder;

@Builder
public class UpdateWeightDialog extends AbstractWeightDialog {
    private Context context;
    private float weight;
    private long timeInMillis;
    private WeightUnit weightUnit;
    private WeightCallback callback;
    private PreferencesHelper preferencesHelper;
    private FragmentManager fragmentManager;

    /**
     * Package-private, so the generated builder is the entry point; unset builder fields arrive as
     * null or 0.
     */
    UpdateWeightDialog(Context context, float weight, long timeInMillis, WeightUnit weightUnit, WeightCallback callback, PreferencesHelper preferencesHelper, FragmentManager fragmentManager) {
        this.context = context;
        this.weight = weight;
        this.timeInMillis = timeInMillis;
        this.weightUnit = weightUnit;
        this.callback = callback;
        this.preferencesHelper = preferencesHelper;
        this.fragmentManager = fragmentManager;
    }

    @Override
    Context getContext() {
        return this.context;
    }

    @Override
    long getTimeInMillis() {
        return this.timeInMillis;
    }

    @Override
    float getWeight() {
        // A nonzero weight prefills the input; passing 0 would open the field empty, just like the
        // new-entry variant.
        return this.weight;
    }

    @Override
    WeightUnit getWeightUnit() {
        return this.weightUnit;
    }

    @Override
    WeightCallback getCallback() {
        return this.callback;
    }

    @Override
    int getNegativeButtonText() {
        return R.string.str_cancel;
    }

    @Override
    int getPositiveButtonText() {
        // The update label is the only button text that differs from NewWeightDialog.
        return R.string.str_update;
    }

    @Override
    PreferencesHelper getPreferencesHelper() {
        return this.preferencesHelper;
    }

    @Override
    FragmentManager getFragmentManager() {
        return this.fragmentManager;
    }

    @Override
    int getTitle() {
        return R.string.str_update_weight;
    }
}
