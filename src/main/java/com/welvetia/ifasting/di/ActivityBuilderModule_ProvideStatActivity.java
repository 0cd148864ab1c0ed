/*
 * Contributes the StatActivity injector: its factory sits in the class-keyed map, and each lookup
 * creates a StatActivitySubcomponent that injects the activity using ActivityModule.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.ActivityModule;
import com.welvetia.ifasting.ui.stat.activity.StatActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_ProvideStatActivity.StatActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvideStatActivity {
  private ActivityBuilderModule_ProvideStatActivity() {}

  /**
   * Returning the wildcard Factory type is what lets factories for different activity types share
   * one map.
   */
  @Binds
  @ClassKey(StatActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StatActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ActivityModule.class)
  public interface StatActivitySubcomponent extends AndroidInjector<StatActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StatActivity> {}
  }
}
