/*
 * Adapts the module's weight repository method to Dagger's Factory interface. The create method
 * wraps a module instance, and get delegates to the static provider, which calls the module method
 * and throws if it returns null. get caches nothing, so each call builds a new repository.
 */
package com.welvetia.ifasting.di.modules;

import com.welvetia.ifasting.data.repository.WeightRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideWeightRepositoryFactory implements Factory<WeightRepository> {
  private final DataModule module;

  private DataModule_ProvideWeightRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public WeightRepository get() {
    return provideWeightRepository(module);
  }

  public static DataModule_ProvideWeightRepositoryFactory create(DataModule module) {
    return new DataModule_ProvideWeightRepositoryFactory(module);
  }

  /**
   * Static, so no factory instance is needed to call it.
   */
  public static WeightRepository provideWeightRepository(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeightRepository());
  }
}
