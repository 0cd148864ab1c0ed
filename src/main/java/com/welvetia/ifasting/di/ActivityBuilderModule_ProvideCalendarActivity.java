/*
 * Registers an injector factory for CalendarActivity in the class-keyed map that dagger.android
 * consults; the entry points at the nested subcomponent's factory, and that subcomponent injects a
 * CalendarActivity using ActivityModule bindings.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.ActivityModule;
import com.welvetia.ifasting.ui.calendar.activity.CalendarActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_ProvideCalendarActivity.CalendarActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvideCalendarActivity {
  private ActivityBuilderModule_ProvideCalendarActivity() {}

  /**
   * Binds adds the factory to the map under the CalendarActivity key; a second entry with the same
   * key anywhere in the graph is rejected at compile time.
   */
  @Binds
  @ClassKey(CalendarActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CalendarActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ActivityModule.class)
  public interface CalendarActivitySubcomponent extends AndroidInjector<CalendarActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CalendarActivity> {}
  }
}
