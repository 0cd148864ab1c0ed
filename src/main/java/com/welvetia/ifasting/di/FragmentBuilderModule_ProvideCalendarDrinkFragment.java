/*
 * Declares the injector for CalendarDrinkFragment: a subcomponent with FragmentModule, whose
 * factory is bound into the class-keyed injector map so that dispatching injection of that
 * fragment type can find it.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.calendar.fragment.CalendarDrinkFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideCalendarDrinkFragment.CalendarDrinkFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideCalendarDrinkFragment {
  /**
   * The constructor is private so the module is never instantiated; all of its members are
   * abstract declarations.
   */
  private FragmentBuilderModule_ProvideCalendarDrinkFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CalendarDrinkFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CalendarDrinkFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule.class)
  public interface CalendarDrinkFragmentSubcomponent extends AndroidInjector<CalendarDrinkFragment> {
    /**
     * create takes the fragment instance and binds it into the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CalendarDrinkFragment> {}
  }
}
