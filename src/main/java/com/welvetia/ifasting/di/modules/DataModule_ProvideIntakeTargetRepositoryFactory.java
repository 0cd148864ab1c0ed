/*
 * Adapts the module's intake target repository method to Dagger's Factory interface. The create
 * method stores the given module, and get forwards to the static provider, which invokes the
 * module method and throws instead of returning null. This class does no caching, so repeated get
 * calls each produce a new repository.
 */
package com.welvetia.ifasting.di.modules;

import com.welvetia.ifasting.data.repository.IntakeTargetRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideIntakeTargetRepositoryFactory implements Factory<IntakeTargetRepository> {
  private final DataModule module;

  private DataModule_ProvideIntakeTargetRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public IntakeTargetRepository get() {
    return provideIntakeTargetRepository(module);
  }

  public static DataModule_ProvideIntakeTargetRepositoryFactory create(DataModule module) {
    return new DataModule_ProvideIntakeTargetRepositoryFactory(module);
  }

  /**
   * Because the method is static, callers can use it with only a module instance.
   */
  public static IntakeTargetRepository provideIntakeTargetRepository(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntakeTargetRepository());
  }
}
