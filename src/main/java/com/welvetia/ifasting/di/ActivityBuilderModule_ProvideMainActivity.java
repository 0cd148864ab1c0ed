/*
 * Wires MainActivity into dagger.android injection: its factory is registered under the
 * MainActivity class key, and the subcomponent it creates injects the activity's members using
 * ActivityModule.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.ActivityModule;
import com.welvetia.ifasting.ui.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_ProvideMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvideMainActivity {
  private ActivityBuilderModule_ProvideMainActivity() {}

  /**
   * The parameter type decides what is stored; Dagger supplies the subcomponent factory, so no
   * implementation is written here.
   */
  @Binds
  @ClassKey(MainActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ActivityModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
