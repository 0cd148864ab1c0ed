/*
 * Registers an injector for DrinkOverviewFragment: a subcomponent that installs FragmentModule,
 * plus a map binding from the fragment class to the subcomponent's factory.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.drinkoverview.fragment.DrinkOverviewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideDrinkOverviewFragment.DrinkOverviewFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideDrinkOverviewFragment {
  private FragmentBuilderModule_ProvideDrinkOverviewFragment() {}

  /**
   * Injecting any class without such an entry fails, so this binding is what makes
   * DrinkOverviewFragment injectable at all.
   */
  @Binds
  @IntoMap
  @ClassKey(DrinkOverviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DrinkOverviewFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule.class)
  public interface DrinkOverviewFragmentSubcomponent extends AndroidInjector<DrinkOverviewFragment> {
    /**
     * One subcomponent is made for each injected fragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DrinkOverviewFragment> {}
  }
}
