/*
 * Base for bottom sheet dialogs that use view binding. The subclass inflates its binding in
 * onCreateView, and that binding becomes the sheet's root view. Injection supplies the fasting
 * time repository and preferences helper.
 */
package com.welvetia.ifasting.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.data.repository.FastingTimeRepository;

import javax.inject.Inject;

public abstract class BaseBottomSheetFragment<B extends ViewBinding> extends DaggerBottomSheetDialogFragment {

    @Inject
    protected FastingTimeRepository fastingTimeRepository;

    @Inject
    protected PreferencesHelper preferencesHelper;

    protected B binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = getViewBinding(inflater, container);
        return binding.getRoot();
    }

    protected abstract B getViewBinding(LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed so the fragment keeps no reference to old views;
        // binding is null outside the view's lifetime.
        binding = null;
    }
}
