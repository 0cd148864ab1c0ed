/*
 * Makes StatDrinkSummaryFragment injectable through dagger.android. The module names its
 * subcomponent, which is built from FragmentModule, and adds the subcomponent's factory to the
 * injector map under the fragment's class.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.stat.fragment.StatDrinkSummaryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_ProvideStatDrinkSummaryFragment.StatDrinkSummaryFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideStatDrinkSummaryFragment {
  private FragmentBuilderModule_ProvideStatDrinkSummaryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StatDrinkSummaryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatDrinkSummaryFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule .class)
  public interface StatDrinkSummaryFragmentSubcomponent extends AndroidInjector<StatDrinkSummaryFragment> {
    /**
     * Calling create on this factory with a fragment instance yields the injector whose inject
     * call fills that fragment's injected members.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StatDrinkSummaryFragment> {}
  }
}
