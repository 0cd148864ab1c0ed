package com.welvetia.ifasting.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceFragmentCompat;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * Preference screen that gets its members injected when it attaches, and offers its own injector
 * to the fragments it hosts.
 */
public abstract class DaggerPreferenceFragmentCompat extends PreferenceFragmentCompat implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super so the fields are set by the time any lifecycle code reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
