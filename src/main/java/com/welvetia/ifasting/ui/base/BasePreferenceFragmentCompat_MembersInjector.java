/*
 * Injects a BasePreferenceFragmentCompat: create stores the two providers, and injectMembers sets
 * the Android injector through the DaggerPreferenceFragmentCompat injector and then the
 * preferencesHelper field.
 */
package com.welvetia.ifasting.ui.base;

import com.welvetia.ifasting.data.prefs.PreferencesHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class BasePreferenceFragmentCompat_MembersInjector implements MembersInjector<BasePreferenceFragmentCompat> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private BasePreferenceFragmentCompat_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public void injectMembers(BasePreferenceFragmentCompat instance) {
    // The androidInjector field belongs to the superclass, so that class's own injector does this
    // assignment.
    DaggerPreferenceFragmentCompat_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  /**
   * The only way to build an instance, since the constructor is private.
   */
  public static MembersInjector<BasePreferenceFragmentCompat> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new BasePreferenceFragmentCompat_MembersInjector(androidInjectorProvider, preferencesHelperProvider);
  }

  /**
   * Writes the protected field directly, which works because this class is in the same package; a
   * null value is stored as is.
   */
  public static void injectPreferencesHelper(BasePreferenceFragmentCompat instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
