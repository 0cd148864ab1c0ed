/*
 * Dagger members injector for BaseActivity. It keeps one provider per injected field plus the
 * Android injector provider, and injectMembers draws a value from each and writes it into the
 * activity's fields. Instances come from create. The static inject helpers assign a single field
 * directly, which works because they share BaseActivity's package and the fields are protected.
 */
package com.welvetia.ifasting.ui.base;

import androidx.viewbinding.ViewBinding;

import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.data.repository.FastingRepository;
import com.welvetia.ifasting.data.repository.FastingTimeRepository;
import com.welvetia.ifasting.data.repository.IntakeRepository;
import com.welvetia.ifasting.data.repository.IntakeTargetRepository;
import com.welvetia.ifasting.data.repository.WeightRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector<B extends ViewBinding> implements MembersInjector<BaseActivity<B>> {
  // Supplies the DispatchingAndroidInjector that DaggerAppCompatActivity uses to inject its
  // fragments.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<WeightRepository> weightRepositoryProvider;

  private final Provider<IntakeRepository> intakeRepositoryProvider;

  private final Provider<IntakeTargetRepository> intakeTargetRepositoryProvider;

  private final Provider<FastingRepository> fastingRepositoryProvider;

  private final Provider<FastingTimeRepository> fastingTimeRepositoryProvider;

  // Private; instances are built through create with the same seven providers in the same order.
  private BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<WeightRepository> weightRepositoryProvider,
      Provider<IntakeRepository> intakeRepositoryProvider,
      Provider<IntakeTargetRepository> intakeTargetRepositoryProvider,
      Provider<FastingRepository> fastingRepositoryProvider,
      Provider<FastingTimeRepository> fastingTimeRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.weightRepositoryProvider = weightRepositoryProvider;
    this.intakeRepositoryProvider = intakeRepositoryProvider;
    this.intakeTargetRepositoryProvider = intakeTargetRepositoryProvider;
    this.fastingRepositoryProvider = fastingRepositoryProvider;
    this.fastingTimeRepositoryProvider = fastingTimeRepositoryProvider;
  }

  @Override
  public void injectMembers(BaseActivity<B> instance) {
    // The DaggerAppCompatActivity field is set first, then each BaseActivity field. Each call to
    // get() asks its provider afresh, so whether instances are shared depends on how the bindings
    // are scoped.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The preferences helper is written before the repositories; each assignment touches only its
    // own field.
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectWeightRepository(instance, weightRepositoryProvider.get());
    injectIntakeRepository(instance, intakeRepositoryProvider.get());
    injectIntakeTargetRepository(instance, intakeTargetRepositoryProvider.get());
    injectFastingRepository(instance, fastingRepositoryProvider.get());
    injectFastingTimeRepository(instance, fastingTimeRepositoryProvider.get());
  }

  // Argument order must match the constructor: Android injector, preferences helper, then the five
  // repositories.
  public static <B extends ViewBinding> MembersInjector<BaseActivity<B>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<WeightRepository> weightRepositoryProvider,
      Provider<IntakeRepository> intakeRepositoryProvider,
      Provider<IntakeTargetRepository> intakeTargetRepositoryProvider,
      Provider<FastingRepository> fastingRepositoryProvider,
      Provider<FastingTimeRepository> fastingTimeRepositoryProvider) {
    return new BaseActivity_MembersInjector<B>(androidInjectorProvider, preferencesHelperProvider, weightRepositoryProvider, intakeRepositoryProvider, intakeTargetRepositoryProvider, fastingRepositoryProvider, fastingTimeRepositoryProvider);
  }

  // Public static, so a field can be set on any BaseActivity without building a full injector; it
  // assigns the value as given, including null.
  public static <B extends ViewBinding> void injectPreferencesHelper(BaseActivity<B> instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  // Same pattern for each repository field: a direct assignment with no checks.
  public static <B extends ViewBinding> void injectWeightRepository(BaseActivity<B> instance,
      WeightRepository weightRepository) {
    instance.weightRepository = weightRepository;
  }

  public static <B extends ViewBinding> void injectIntakeRepository(BaseActivity<B> instance,
      IntakeRepository intakeRepository) {
    instance.intakeRepository = intakeRepository;
  }

  public static <B extends ViewBinding> void injectIntakeTargetRepository(BaseActivity<B> instance,
      IntakeTargetRepository intakeTargetRepository) {
    instance.intakeTargetRepository = intakeTargetRepository;
  }

  public static <B extends ViewBinding> void injectFastingRepository(BaseActivity<B> instance,
      FastingRepository fastingRepository) {
    instance.fastingRepository = fastingRepository;
  }

  public static <B extends ViewBinding> void injectFastingTimeRepository(BaseActivity<B> instance,
      FastingTimeRepository fastingTimeRepository) {
    instance.fastingTimeRepository = fastingTimeRepository;
  }
}
