/*
 * Configures the shared weight dialog for adding a new entry. The Lombok builder collects the
 * context, start time, unit, callback, preferences and fragment manager, and the overrides hand
 * them to AbstractWeightDialog.show(). The weight is always 0, so the input opens empty. The title
 * and positive button use the new-weight and save strings.
 */
package com.welvetia.ifasting.ui.config.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.welvetia.ifasting.R;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;

import lombok.Builder;

@Builder
public class NewWeightDialog extends AbstractWeightDialog {
    private Context context;
    private long timeInMillis;
    private WeightUnit weightUnit;
    private WeightCallback callback;
    private PreferencesHelper preferencesHelper;
    private FragmentManager fragmentManager;

    /**
     * Package-private, so instances come from the generated builder; any field not set on the
     * builder stays null or 0 when show() reads it.
     */
    NewWeightDialog(Context context, long timeInMillis, WeightUnit weightUnit, WeightCallback callback, PreferencesHelper preferencesHelper, FragmentManager fragmentManager) {
        this.context = context;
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
        // Zero is the value show() treats as having no prefill.
        return 0;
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
        // Save labels the positive button; Cancel on the negative button only dismisses.
        return R.string.str_save;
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
        return R.string.str_new_weight;
    }
}
