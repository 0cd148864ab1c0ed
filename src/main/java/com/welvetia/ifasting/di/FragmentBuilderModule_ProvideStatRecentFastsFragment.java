/*
 * Registers StatRecentFastsFragment with dagger.android. The module installs a
 * FragmentModule-backed subcomponent and binds its factory into the injector factory map under the
 * fragment class, which the dispatching injector reads when the fragment requests injection.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.stat.fragment.StatRecentFastsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_ProvideStatRecentFastsFragment.StatRecentFastsFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideStatRecentFastsFragment {
  private FragmentBuilderModule_ProvideStatRecentFastsFragment() {}

  /**
   * A second entry under the same class key anywhere in the graph would fail Dagger's duplicate
   * map key check.
   */
  @Binds
  @IntoMap
  @ClassKey(StatRecentFastsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatRecentFastsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule .class)
  public interface StatRecentFastsFragmentSubcomponent extends AndroidInjector<StatRecentFastsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StatRecentFastsFragment> {}
  }
}
