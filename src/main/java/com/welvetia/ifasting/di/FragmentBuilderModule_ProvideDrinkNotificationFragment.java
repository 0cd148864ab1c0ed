/*
 * Wires DrinkNotificationFragment into dagger-android injection: the subcomponent below holds its
 * graph, and the map entry points injection to that subcomponent's factory.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.main.fragment.DrinkNotificationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideDrinkNotificationFragment.DrinkNotificationFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideDrinkNotificationFragment {
  /**
   * The private constructor blocks instances; Dagger uses only the abstract declarations.
   */
  private FragmentBuilderModule_ProvideDrinkNotificationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DrinkNotificationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DrinkNotificationFragmentSubcomponent.Factory builder);

  /**
   * Because it is a subcomponent, it inherits parent bindings, so FragmentModule only has to add
   * what the parent lacks.
   */
  @Subcomponent(modules = FragmentModule.class)
  public interface DrinkNotificationFragmentSubcomponent extends AndroidInjector<DrinkNotificationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DrinkNotificationFragment> {}
  }
}
