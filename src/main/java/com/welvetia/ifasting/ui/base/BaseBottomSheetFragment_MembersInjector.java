/*
 * Dagger members injector for BaseBottomSheetFragment. It holds the Android injector provider and
 * one provider per injected field, and injectMembers writes a value from each into the fragment.
 * Instances are made through create. The static helpers assign one protected field directly, which
 * relies on sharing the fragment's package.
 */
package com.welvetia.ifasting.ui.base;

import androidx.viewbinding.ViewBinding;

import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.data.repository.FastingTimeRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseBottomSheetFragment_MembersInjector<B extends ViewBinding> implements MembersInjector<BaseBottomSheetFragment<B>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<FastingTimeRepository> fastingTimeRepositoryProvider;

  // Private; create passes the three providers in this order.
  private BaseBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<FastingTimeRepository> fastingTimeRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.fastingTimeRepositoryProvider = fastingTimeRepositoryProvider;
  }

  @Override
  public void injectMembers(BaseBottomSheetFragment<B> instance) {
    // The DaggerBottomSheetDialogFragment field is set first, then the preferences helper and the
    // fasting time repository. Each get() asks its provider again on every injection.
    DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectFastingTimeRepository(instance, fastingTimeRepositoryProvider.get());
  }

  public static <B extends ViewBinding> MembersInjector<BaseBottomSheetFragment<B>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<FastingTimeRepository> fastingTimeRepositoryProvider) {
    return new BaseBottomSheetFragment_MembersInjector<B>(androidInjectorProvider, preferencesHelperProvider, fastingTimeRepositoryProvider);
  }

  public static <B extends ViewBinding> void injectPreferencesHelper(
      BaseBottomSheetFragment<B> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  // Direct assignment of whatever value is passed, usable without a full injector.
  public static <B extends ViewBinding> void injectFastingTimeRepository(
      BaseBottomSheetFragment<B> instance, FastingTimeRepository fastingTimeRepository) {
    instance.fastingTimeRepository = fastingTimeRepository;
  }
}
