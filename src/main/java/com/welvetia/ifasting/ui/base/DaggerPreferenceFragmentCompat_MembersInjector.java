/*
 * Sets the androidInjector field of a DaggerPreferenceFragmentCompat. The stored provider is asked
 * for a value on every injectMembers call, and the value is written through the static setter
 * below.
 */
package com.welvetia.ifasting.ui.base;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class DaggerPreferenceFragmentCompat_MembersInjector implements MembersInjector<DaggerPreferenceFragmentCompat> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private DaggerPreferenceFragmentCompat_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  @Override
  public void injectMembers(DaggerPreferenceFragmentCompat instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static MembersInjector<DaggerPreferenceFragmentCompat> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DaggerPreferenceFragmentCompat_MembersInjector(androidInjectorProvider);
  }

  /**
   * BasePreferenceFragmentCompat's injector calls this directly to fill the inherited field; a
   * null argument is stored as is.
   */
  public static void injectAndroidInjector(DaggerPreferenceFragmentCompat instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
