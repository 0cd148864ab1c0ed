/*
 * Adapts the module's fasting time repository method to Dagger's Factory interface. The create
 * method wraps a module instance, and get passes through the static provider, which calls the
 * module method and rejects a null result by throwing. Nothing here caches, so every get builds a
 * new repository.
 */
package com.welvetia.ifasting.di.modules;

import com.welvetia.ifasting.data.repository.FastingTimeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideFastingTimeRepositoryFactory implements Factory<FastingTimeRepository> {
  private final DataModule module;

  private DataModule_ProvideFastingTimeRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public FastingTimeRepository get() {
    return provideFastingTimeRepository(module);
  }

  public static DataModule_ProvideFastingTimeRepositoryFactory create(DataModule module) {
    return new DataModule_ProvideFastingTimeRepositoryFactory(module);
  }

  /**
   * The method is static so it can be called with just a module instance.
   */
  public static FastingTimeRepository provideFastingTimeRepository(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFastingTimeRepository());
  }
}
