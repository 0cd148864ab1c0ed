/*
 * Wires StatDrinkFragment into dagger.android injection. It declares a subcomponent over
 * FragmentModule and maps that subcomponent's factory under the fragment class, so the dispatching
 * injector can build an injector for each instance it receives.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.stat.fragment.StatDrinkFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_ProvideStatDrinkFragment.StatDrinkFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideStatDrinkFragment {
  private FragmentBuilderModule_ProvideStatDrinkFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StatDrinkFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatDrinkFragmentSubcomponent.Factory builder);

  /**
   * Bindings from FragmentModule are available to the fragment's injection together with those the
   * parent component exposes.
   */
  @Subcomponent(modules = FragmentModule .class)
  public interface StatDrinkFragmentSubcomponent extends AndroidInjector<StatDrinkFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StatDrinkFragment> {}
  }
}
