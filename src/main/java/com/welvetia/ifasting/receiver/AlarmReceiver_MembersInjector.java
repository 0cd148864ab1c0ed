/*
 * Sets the PreferencesHelper field on an AlarmReceiver. create wraps a Provider, and each
 * injectMembers call fetches a value from it. That value goes to the static
 * injectPreferencesHelper, which writes the receiver's non-private field directly. Sharing the
 * receiver's package is what gives it access to that field.
 */
package com.welvetia.ifasting.receiver;

import com.welvetia.ifasting.data.prefs.PreferencesHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private AlarmReceiver_MembersInjector(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<AlarmReceiver> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AlarmReceiver_MembersInjector(preferencesHelperProvider);
  }

  @Override
  public void injectMembers(AlarmReceiver instance) {
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static void injectPreferencesHelper(AlarmReceiver instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
