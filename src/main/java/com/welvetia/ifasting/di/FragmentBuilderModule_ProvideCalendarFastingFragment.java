/*
 * Gives CalendarFastingFragment its own injector subcomponent, built with FragmentModule, and
 * exposes that subcomponent's factory through the multibound map used for fragment injection.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.calendar.fragment.CalendarFastingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideCalendarFastingFragment.CalendarFastingFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideCalendarFastingFragment {
  private FragmentBuilderModule_ProvideCalendarFastingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CalendarFastingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CalendarFastingFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule.class)
  public interface CalendarFastingFragmentSubcomponent extends AndroidInjector<CalendarFastingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CalendarFastingFragment> {}
  }
}
