/*
 * Supplies dagger.android with the injector for HistoryActivity by binding the nested
 * subcomponent's factory into the map keyed by activity class.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.ActivityModule;
import com.welvetia.ifasting.ui.history.HistoryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_ProvideHistoryActivity.HistoryActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvideHistoryActivity {
  private ActivityBuilderModule_ProvideHistoryActivity() {}

  @Binds
  @ClassKey(HistoryActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HistoryActivitySubcomponent.Factory builder);

  /**
   * The subcomponent's graph is ActivityModule plus everything its parent exposes, and the
   * HistoryActivity passed to Factory.create is also bound within it.
   */
  @Subcomponent(modules = ActivityModule.class)
  public interface HistoryActivitySubcomponent extends AndroidInjector<HistoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HistoryActivity> {}
  }
}
