/*
 * Gives StatDrinkCupFragment member injection through dagger.android. A FragmentModule-backed
 * subcomponent is declared here, and its factory is bound into the class-keyed injector factory
 * map that a dispatching injector consults at injection time.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.stat.fragment.StatDrinkCupFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_ProvideStatDrinkCupFragment.StatDrinkCupFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideStatDrinkCupFragment {
  /**
   * Dagger only reads this module's abstract binding, so the private constructor keeps it from
   * being instantiated.
   */
  private FragmentBuilderModule_ProvideStatDrinkCupFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StatDrinkCupFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatDrinkCupFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule .class)
  public interface StatDrinkCupFragmentSubcomponent extends AndroidInjector<StatDrinkCupFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StatDrinkCupFragment> {}
  }
}
