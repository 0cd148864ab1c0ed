/*
 * Registers how StatBodyMassIndexFragment gets its members injected through dagger.android. The
 * module installs a subcomponent built from FragmentModule, then binds that subcomponent's factory
 * into the class-keyed injector map, where a dispatching injector finds it when the fragment asks
 * to be injected.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.stat.fragment.StatBodyMassIndexFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_ProvideStatBodyMassIndexFragment.StatBodyMassIndexFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideStatBodyMassIndexFragment {
  private FragmentBuilderModule_ProvideStatBodyMassIndexFragment() {}

  /**
   * The key is the exact fragment class, so a subclass of this fragment gets no entry of its own
   * and would not be matched.
   */
  @Binds
  @IntoMap
  @ClassKey(StatBodyMassIndexFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatBodyMassIndexFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule .class)
  public interface StatBodyMassIndexFragmentSubcomponent extends AndroidInjector<StatBodyMassIndexFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StatBodyMassIndexFragment> {}
  }
}
