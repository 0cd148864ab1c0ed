/*
 * Binds ResultActivity's subcomponent factory into the activity injector map, so requesting
 * injection for a ResultActivity creates that subcomponent and injects the instance from
 * ActivityModule and parent bindings.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.ActivityModule;
import com.welvetia.ifasting.ui.result.ResultActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_ProvideResultActivity.ResultActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvideResultActivity {
  private ActivityBuilderModule_ProvideResultActivity() {}

  @Binds
  @ClassKey(ResultActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ResultActivitySubcomponent.Factory builder);

  /**
   * Being a subcomponent, it inherits the parent component's bindings and may add scoped ones of
   * its own.
   */
  @Subcomponent(modules = ActivityModule.class)
  public interface ResultActivitySubcomponent extends AndroidInjector<ResultActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResultActivity> {}
  }
}
