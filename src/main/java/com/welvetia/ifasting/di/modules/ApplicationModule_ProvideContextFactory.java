package com.welvetia.ifasting.di.modules;

import android.content.Context;

import com.welvetia.ifasting.IntermittentFastingApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for the application Context; the application itself comes from appProvider on each
 * get().
 */
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  private final Provider<IntermittentFastingApplication> appProvider;

  private ApplicationModule_ProvideContextFactory(ApplicationModule module,
      Provider<IntermittentFastingApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, appProvider.get());
  }

  public static ApplicationModule_ProvideContextFactory create(ApplicationModule module,
      Provider<IntermittentFastingApplication> appProvider) {
    return new ApplicationModule_ProvideContextFactory(module, appProvider);
  }

  /**
   * Throws if the module method returns null, since provides methods are not allowed to yield
   * null.
   */
  public static Context provideContext(ApplicationModule instance,
      IntermittentFastingApplication app) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(app));
  }
}
