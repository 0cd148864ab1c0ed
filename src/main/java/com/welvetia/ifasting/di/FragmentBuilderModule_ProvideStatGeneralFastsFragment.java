/*
 * Sets up dagger.android injection for StatGeneralFastsFragment. It declares a subcomponent with
 * FragmentModule and registers that subcomponent's factory in the class-keyed injector map, from
 * which the dispatching injector creates the fragment's injector.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.stat.fragment.StatGeneralFastsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_ProvideStatGeneralFastsFragment.StatGeneralFastsFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideStatGeneralFastsFragment {
  private FragmentBuilderModule_ProvideStatGeneralFastsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StatGeneralFastsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatGeneralFastsFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule .class)
  public interface StatGeneralFastsFragmentSubcomponent extends AndroidInjector<StatGeneralFastsFragment> {
    /**
     * Dagger implements this factory, and each create call with a fragment instance produces an
     * injector for that instance.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StatGeneralFastsFragment> {}
  }
}
