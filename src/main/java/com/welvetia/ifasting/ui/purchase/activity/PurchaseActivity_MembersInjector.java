/*
 * Fills PurchaseActivity's injected fields from Dagger providers. create stores one provider per
 * field, and injectMembers pulls a value from each provider and writes it into the given activity.
 * The Android injector is set first, then the preferences helper and repositories through
 * BaseActivity_MembersInjector, and last the activity's own preferenceHelper field. There are two
 * separate PreferencesHelper providers, one for the base class field and one for this class's
 * field. Whether both yield the same object depends on how those providers are bound.
 */
package com.welvetia.ifasting.ui.purchase.activity;

import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.data.repository.FastingRepository;
import com.welvetia.ifasting.data.repository.FastingTimeRepository;
import com.welvetia.ifasting.data.repository.IntakeRepository;
import com.welvetia.ifasting.data.repository.IntakeTargetRepository;
import com.welvetia.ifasting.data.repository.WeightRepository;
import com.welvetia.ifasting.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Provider;

public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<WeightRepository> weightRepositoryProvider;

  private final Provider<IntakeRepository> intakeRepositoryProvider;

  private final Provider<IntakeTargetRepository> intakeTargetRepositoryProvider;

  private final Provider<FastingRepository> fastingRepositoryProvider;

  private final Provider<FastingTimeRepository> fastingTimeRepositoryProvider;

  /**
   * Feeds PurchaseActivity's own preferenceHelper field. It is separate from
   * preferencesHelperProvider, which feeds the field set through BaseActivity_MembersInjector.
   */
  private final Provider<PreferencesHelper> preferenceHelperProvider;

  /**
   * Private, so instances come only through create. Two parameters share the type
   * Provider<PreferencesHelper>, so swapping them would still compile but would fill each field
   * from the other's provider.
   */
  private PurchaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<WeightRepository> weightRepositoryProvider,
      Provider<IntakeRepository> intakeRepositoryProvider,
      Provider<IntakeTargetRepository> intakeTargetRepositoryProvider,
      Provider<FastingRepository> fastingRepositoryProvider,
      Provider<FastingTimeRepository> fastingTimeRepositoryProvider,
      Provider<PreferencesHelper> preferenceHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.weightRepositoryProvider = weightRepositoryProvider;
    this.intakeRepositoryProvider = intakeRepositoryProvider;
    this.intakeTargetRepositoryProvider = intakeTargetRepositoryProvider;
    this.fastingRepositoryProvider = fastingRepositoryProvider;
    this.fastingTimeRepositoryProvider = fastingTimeRepositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    BaseActivity_MembersInjector.injectWeightRepository(instance, weightRepositoryProvider.get());
    BaseActivity_MembersInjector.injectIntakeRepository(instance, intakeRepositoryProvider.get());
    BaseActivity_MembersInjector.injectIntakeTargetRepository(instance, intakeTargetRepositoryProvider.get());
    BaseActivity_MembersInjector.injectFastingRepository(instance, fastingRepositoryProvider.get());
    BaseActivity_MembersInjector.injectFastingTimeRepository(instance, fastingTimeRepositoryProvider.get());
    injectPreferenceHelper(instance, preferenceHelperProvider.get());
  }

  public static MembersInjector<PurchaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<WeightRepository> weightRepositoryProvider,
      Provider<IntakeRepository> intakeRepositoryProvider,
      Provider<IntakeTargetRepository> intakeTargetRepositoryProvider,
      Provider<FastingRepository> fastingRepositoryProvider,
      Provider<FastingTimeRepository> fastingTimeRepositoryProvider,
      Provider<PreferencesHelper> preferenceHelperProvider) {
    return new PurchaseActivity_MembersInjector(androidInjectorProvider, preferencesHelperProvider, weightRepositoryProvider, intakeRepositoryProvider, intakeTargetRepositoryProvider, fastingRepositoryProvider, fastingTimeRepositoryProvider, preferenceHelperProvider);
  }

  /**
   * Static, and it writes the field directly, so preferenceHelper has to stay visible from this
   * package. It can set that one field without running the rest of injectMembers.
   */
  public static void injectPreferenceHelper(PurchaseActivity instance,
      PreferencesHelper preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }
}
