/*
 * Sets the PreferencesHelper field on a FastingService. create wraps a Provider, and each
 * injectMembers call fetches a value from it. That value goes to the static
 * injectPreferencesHelper, which assigns the service's non-private field directly. Sharing the
 * service's package is what gives it access to that field.
 */
package com.welvetia.ifasting.service;

import com.welvetia.ifasting.data.prefs.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FastingService_MembersInjector implements MembersInjector<FastingService> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private FastingService_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<FastingService> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new FastingService_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(FastingService instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(FastingService instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
