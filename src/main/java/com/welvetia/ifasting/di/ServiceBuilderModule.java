/*
 * Declares FastingService injection through @ContributesAndroidInjector, which gives the service
 * its own subcomponent using ServiceModule and a factory entry keyed by FastingService.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.ServiceModule;
import com.welvetia.ifasting.service.FastingService;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class ServiceBuilderModule {
  @ContributesAndroidInjector(modules = ServiceModule.class)
  abstract FastingService provideFastingService();
}
