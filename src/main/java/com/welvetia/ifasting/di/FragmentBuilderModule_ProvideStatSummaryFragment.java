/*
 * Lets StatSummaryFragment receive injected members via dagger.android. A subcomponent built from
 * FragmentModule is declared, and its factory is placed in the class-keyed injector map for the
 * dispatching injector to use.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.stat.fragment.StatSummaryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_ProvideStatSummaryFragment.StatSummaryFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideStatSummaryFragment {
  private FragmentBuilderModule_ProvideStatSummaryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StatSummaryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatSummaryFragmentSubcomponent.Factory builder);

  /**
   * Extending AndroidInjector of this fragment type gives the subcomponent its inject method for
   * that fragment.
   */
  @Subcomponent(modules = FragmentModule .class)
  public interface StatSummaryFragmentSubcomponent extends AndroidInjector<StatSummaryFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StatSummaryFragment> {}
  }
}
