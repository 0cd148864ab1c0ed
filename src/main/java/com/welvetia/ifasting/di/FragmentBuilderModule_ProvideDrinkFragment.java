/*
 * Provides DrinkFragment with its own injector by declaring a subcomponent that installs
 * FragmentModule and registering its factory under the DrinkFragment class key.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.drink.fragment.DrinkFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideDrinkFragment.DrinkFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideDrinkFragment {
  private FragmentBuilderModule_ProvideDrinkFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DrinkFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DrinkFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule.class)
  public interface DrinkFragmentSubcomponent extends AndroidInjector<DrinkFragment> {
    /**
     * The fragment passed to create becomes a binding inside the subcomponent, so FragmentModule
     * methods can take it as a parameter.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DrinkFragment> {}
  }
}
