/*
 * Lets CupCapacityFragment be field-injected: the nested subcomponent supplies its dependencies,
 * and the bound factory is what a dispatching injector retrieves by class.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.main.fragment.CupCapacityFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideCupCapacityFragment.CupCapacityFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideCupCapacityFragment {
  private FragmentBuilderModule_ProvideCupCapacityFragment() {}

  /**
   * The wildcard value type lets factories for different fragment types share one map, and the
   * ClassKey decides which fragment uses this one.
   */
  @Binds
  @IntoMap
  @ClassKey(CupCapacityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CupCapacityFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule.class)
  public interface CupCapacityFragmentSubcomponent extends AndroidInjector<CupCapacityFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CupCapacityFragment> {}
  }
}
