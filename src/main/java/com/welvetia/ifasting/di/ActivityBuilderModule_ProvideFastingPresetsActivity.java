/*
 * Contributes FastingPresetsActivity to the class-keyed map of injector factories; each injection
 * goes through the nested subcomponent, which sits beneath whichever component installs this
 * module and reads bindings from ActivityModule.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.ActivityModule;
import com.welvetia.ifasting.ui.presets.FastingPresetsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_ProvideFastingPresetsActivity.FastingPresetsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvideFastingPresetsActivity {
  private ActivityBuilderModule_ProvideFastingPresetsActivity() {}

  @Binds
  @ClassKey(FastingPresetsActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FastingPresetsActivitySubcomponent.Factory builder);

  /**
   * A fresh subcomponent is created for each injection call through Factory.create, so bindings
   * scoped to it are not shared between two FastingPresetsActivity instances.
   */
  @Subcomponent(modules = ActivityModule.class)
  public interface FastingPresetsActivitySubcomponent extends AndroidInjector<FastingPresetsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FastingPresetsActivity> {}
  }
}
