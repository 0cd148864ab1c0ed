/*
 * Registers FastingService for dagger.android injection. The module installs a subcomponent built
 * from ServiceModule and binds its factory into the injector factory map under the service class,
 * from which a dispatching injector builds the service's injector.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.ServiceModule;
import com.welvetia.ifasting.service.FastingService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ServiceBuilderModule_ProvideFastingService.FastingServiceSubcomponent.class)
public abstract class ServiceBuilderModule_ProvideFastingService {
  private ServiceBuilderModule_ProvideFastingService() {}

  /**
   * The key is the exact service class, so only an instance of FastingService itself is matched by
   * this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(FastingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FastingServiceSubcomponent.Factory builder);

  @Subcomponent(modules = ServiceModule .class)
  public interface FastingServiceSubcomponent extends AndroidInjector<FastingService> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FastingService> {}
  }
}
