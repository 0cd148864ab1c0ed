/*
 * Lets SettingsActivity receive injected members: the nested subcomponent performs the injection
 * with ActivityModule bindings, and its factory is stored in the injector map under the
 * SettingsActivity class.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.ActivityModule;
import com.welvetia.ifasting.ui.settings.SettingsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_ProvideSettingsActivity.SettingsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvideSettingsActivity {
  private ActivityBuilderModule_ProvideSettingsActivity() {}

  @Binds
  @ClassKey(SettingsActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsActivitySubcomponent.Factory builder);

  /**
   * Factory.create takes the SettingsActivity instance, so the activity itself is available as a
   * binding while the subcomponent injects it.
   */
  @Subcomponent(modules = ActivityModule.class)
  public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsActivity> {}
  }
}
