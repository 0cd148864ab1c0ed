/*
 * Maps FastingInfoActivity to an injector factory: when injection is requested for that activity,
 * the factory creates a FastingInfoActivitySubcomponent bound to the instance, which fills its
 * injected members from ActivityModule and the parent graph.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.ActivityModule;
import com.welvetia.ifasting.ui.info.FastingInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_ProvideFastingInfoActivity.FastingInfoActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvideFastingInfoActivity {
  /**
   * The class exists only to carry Dagger annotations, so the private constructor keeps it from
   * being instantiated.
   */
  private ActivityBuilderModule_ProvideFastingInfoActivity() {}

  @Binds
  @ClassKey(FastingInfoActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FastingInfoActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ActivityModule.class)
  public interface FastingInfoActivitySubcomponent extends AndroidInjector<FastingInfoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FastingInfoActivity> {}
  }
}
