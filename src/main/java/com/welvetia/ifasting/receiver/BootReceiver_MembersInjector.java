/*
 * Sets the PreferencesHelper field on a BootReceiver. create wraps a Provider, and each
 * injectMembers call fetches a value from it. That value goes to the static
 * injectPreferencesHelper, which assigns the receiver's non-private field directly. Sharing the
 * receiver's package is what gives it access to that field.
 */
package com.welvetia.ifasting.receiver;

import com.welvetia.ifasting.data.prefs.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private BootReceiver_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<BootReceiver> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new BootReceiver_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(BootReceiver instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
