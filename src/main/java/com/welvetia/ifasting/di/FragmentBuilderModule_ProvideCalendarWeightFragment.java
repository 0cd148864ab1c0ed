/*
 * Sets up injection for CalendarWeightFragment by declaring a child subcomponent and binding its
 * factory into the class-keyed map of injector factories.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.calendar.fragment.CalendarWeightFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideCalendarWeightFragment.CalendarWeightFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideCalendarWeightFragment {
  private FragmentBuilderModule_ProvideCalendarWeightFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CalendarWeightFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CalendarWeightFragmentSubcomponent.Factory builder);

  /**
   * Installs FragmentModule; as a subcomponent it also sees every binding of the component that
   * includes this module.
   */
  @Subcomponent(modules = FragmentModule.class)
  public interface CalendarWeightFragmentSubcomponent extends AndroidInjector<CalendarWeightFragment> {
    /**
     * Each create call builds a new subcomponent for the one fragment instance passed in.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CalendarWeightFragment> {}
  }
}
