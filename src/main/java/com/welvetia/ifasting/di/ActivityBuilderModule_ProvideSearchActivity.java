/*
 * Registers SearchActivity for dagger.android member injection, pairing its class key with the
 * factory of SearchActivitySubcomponent, which uses ActivityModule.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.ActivityModule;
import com.welvetia.ifasting.ui.search.SearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_ProvideSearchActivity.SearchActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvideSearchActivity {
  private ActivityBuilderModule_ProvideSearchActivity() {}

  /**
   * IntoMap with ClassKey makes this one entry of a map shared by every module that registers an
   * activity, so keys must be unique across all of them.
   */
  @Binds
  @ClassKey(SearchActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ActivityModule.class)
  public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchActivity> {}
  }
}
