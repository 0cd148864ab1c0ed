/*
 * Fills a BaseFragment's dependency fields for Dagger. create stores one Provider per dependency,
 * and each injectMembers call pulls a value from every provider and writes it onto the fragment.
 * The Android injector is set through the DaggerFragment injector first. The six repository and
 * preferences fields are then set through this class's static setters, which assign the fields
 * directly and so need them visible from this package.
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
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Provider;

/**
 * Generic in the fragment's ViewBinding type only so it can match BaseFragment<B>; the binding
 * type has no effect on what gets injected.
 */
public final class BaseFragment_MembersInjector<B extends ViewBinding> implements MembersInjector<BaseFragment<B>> {
  /**
   * Each provider is kept for the injector's lifetime and asked for a value once per injectMembers
   * call; whether repeated calls return the same object depends on the binding behind it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<WeightRepository> weightRepositoryProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<IntakeTargetRepository> intakeTargetRepositoryProvider;

  private final Provider<FastingRepository> fastingRepositoryProvider;

  private final Provider<IntakeRepository> intakeRepositoryProvider;

  private final Provider<FastingTimeRepository> fastingTimeRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WeightRepository> weightRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<IntakeTargetRepository> intakeTargetRepositoryProvider,
      Provider<FastingRepository> fastingRepositoryProvider,
      Provider<IntakeRepository> intakeRepositoryProvider,
      Provider<FastingTimeRepository> fastingTimeRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.weightRepositoryProvider = weightRepositoryProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.intakeTargetRepositoryProvider = intakeTargetRepositoryProvider;
    this.fastingRepositoryProvider = fastingRepositoryProvider;
    this.intakeRepositoryProvider = intakeRepositoryProvider;
    this.fastingTimeRepositoryProvider = fastingTimeRepositoryProvider;
  }

  @Override
  public void injectMembers(BaseFragment<B> instance) {
    // The androidInjector field belongs to the Dagger support fragment superclass, so its setter
    // comes from that class's injector instead of being repeated here.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectWeightRepository(instance, weightRepositoryProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectIntakeTargetRepository(instance, intakeTargetRepositoryProvider.get());
    injectFastingRepository(instance, fastingRepositoryProvider.get());
    injectIntakeRepository(instance, intakeRepositoryProvider.get());
    injectFastingTimeRepository(instance, fastingTimeRepositoryProvider.get());
  }

  /**
   * B is fixed by type inference at the call site. Every parameter is a Provider of a different
   * type, so passing them in the wrong order fails to compile.
   */
  public static <B extends ViewBinding> MembersInjector<BaseFragment<B>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WeightRepository> weightRepositoryProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<IntakeTargetRepository> intakeTargetRepositoryProvider,
      Provider<FastingRepository> fastingRepositoryProvider,
      Provider<IntakeRepository> intakeRepositoryProvider,
      Provider<FastingTimeRepository> fastingTimeRepositoryProvider) {
    return new BaseFragment_MembersInjector<B>(androidInjectorProvider,
        weightRepositoryProvider, preferencesHelperProvider, intakeTargetRepositoryProvider, fastingRepositoryProvider, intakeRepositoryProvider, fastingTimeRepositoryProvider);
  }

  /**
   * The static setters can be called without an injector instance, for example by the injector of
   * a subclass that inherits these fields; each one just overwrites the field with the given
   * value, null included.
   */
  public static <B extends ViewBinding> void injectWeightRepository(BaseFragment<B> instance,
      WeightRepository weightRepository) {
    instance.weightRepository = weightRepository;
  }

  public static <B extends ViewBinding> void injectPreferencesHelper(BaseFragment<B> instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static <B extends ViewBinding> void injectIntakeTargetRepository(BaseFragment<B> instance,
      IntakeTargetRepository intakeTargetRepository) {
    instance.intakeTargetRepository = intakeTargetRepository;
  }

  public static <B extends ViewBinding> void injectFastingRepository(BaseFragment<B> instance,
      FastingRepository fastingRepository) {
    instance.fastingRepository = fastingRepository;
  }

  public static <B extends ViewBinding> void injectIntakeRepository(BaseFragment<B> instance,
      IntakeRepository intakeRepository) {
    instance.intakeRepository = intakeRepository;
  }

  public static <B extends ViewBinding> void injectFastingTimeRepository(BaseFragment<B> instance,
      FastingTimeRepository fastingTimeRepository) {
    instance.fastingTimeRepository = fastingTimeRepository;
  }
}
