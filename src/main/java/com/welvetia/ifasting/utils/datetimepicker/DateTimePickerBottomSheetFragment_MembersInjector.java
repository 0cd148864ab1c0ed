/*
 * Injects a DateTimePickerBottomSheetFragment through Dagger: first the AndroidInjector held by
 * its bottom-sheet base class, then its PreferencesHelper field. Instances come only from create,
 * which keeps the two providers; each injectMembers call asks them for values at that moment.
 */
package com.welvetia.ifasting.utils.datetimepicker;

import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.ui.base.DaggerBottomSheetDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

public final class DateTimePickerBottomSheetFragment_MembersInjector implements MembersInjector<DateTimePickerBottomSheetFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private DateTimePickerBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public void injectMembers(DateTimePickerBottomSheetFragment instance) {
    // Base-class members are set before the fragment's own, following the superclass-first order
    // of member injection.
    DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static MembersInjector<DateTimePickerBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new DateTimePickerBottomSheetFragment_MembersInjector(androidInjectorProvider, preferencesHelperProvider);
  }

  /**
   * Static so the field can be set without an injector instance; it writes straight into the
   * fragment's non-private preferencesHelper field.
   */
  public static void injectPreferencesHelper(DateTimePickerBottomSheetFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
