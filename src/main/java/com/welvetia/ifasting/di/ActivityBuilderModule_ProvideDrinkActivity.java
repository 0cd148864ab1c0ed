/*
 * Lets dagger.android inject a DrinkActivity: the nested subcomponent injects that activity with
 * ActivityModule bindings, and its factory is placed in the class-keyed injector map so a lookup
 * by DrinkActivity finds it.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.ActivityModule;
import com.welvetia.ifasting.ui.drink.DrinkActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_ProvideDrinkActivity.DrinkActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvideDrinkActivity {
  private ActivityBuilderModule_ProvideDrinkActivity() {}

  /**
   * Lookup uses the instance's exact class, so only DrinkActivity itself, not a subclass, matches
   * this key.
   */
  @Binds
  @ClassKey(DrinkActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DrinkActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ActivityModule.class)
  public interface DrinkActivitySubcomponent extends AndroidInjector<DrinkActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DrinkActivity> {}
  }
}
