/*
 * Base for preference screens that get the app's PreferencesHelper injected into a field.
 */
package com.welvetia.ifasting.ui.base;

import com.welvetia.ifasting.data.prefs.PreferencesHelper;

import javax.inject.Inject;

public abstract class BasePreferenceFragmentCompat extends DaggerPreferenceFragmentCompat {

    @Inject
    protected PreferencesHelper preferencesHelper;

}
