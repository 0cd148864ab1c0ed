/*
 * Adapts the module's fasting repository method to Dagger's Factory interface. The create method
 * wraps a module instance, and get delegates to the static provider, which calls the module method
 * and throws if it returns null. get caches nothing itself, so each call builds a new repository.
 */
package com.welvetia.ifasting.di.modules;

import com.welvetia.ifasting.data.repository.FastingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideFastingRepositoryFactory implements Factory<FastingRepository> {
  private final DataModule module;

  private DataModule_ProvideFastingRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public FastingRepository get() {
    return provideFastingRepository(module);
  }

  public static DataModule_ProvideFastingRepositoryFactory create(DataModule module) {
    return new DataModule_ProvideFastingRepositoryFactory(module);
  }

  /**
   * The method is static so callers can run the provider with only a module instance and no
   * factory.
   */
  public static FastingRepository provideFastingRepository(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFastingRepository());
  }
}
