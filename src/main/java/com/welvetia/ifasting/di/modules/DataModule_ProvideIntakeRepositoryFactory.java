/*
 * Adapts the module's intake repository method to Dagger's Factory interface. The create method
 * wraps a module instance, and get delegates to the static provider, which calls the module method
 * and throws on a null result. get caches nothing, so each call builds a fresh repository.
 */
package com.welvetia.ifasting.di.modules;

import com.welvetia.ifasting.data.repository.IntakeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideIntakeRepositoryFactory implements Factory<IntakeRepository> {
  private final DataModule module;

  private DataModule_ProvideIntakeRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public IntakeRepository get() {
    return provideIntakeRepository(module);
  }

  public static DataModule_ProvideIntakeRepositoryFactory create(DataModule module) {
    return new DataModule_ProvideIntakeRepositoryFactory(module);
  }

  /**
   * Static entry point that needs no factory instance.
   */
  public static IntakeRepository provideIntakeRepository(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntakeRepository());
  }
}
