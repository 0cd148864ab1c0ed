/*
 * Hooks StatWeightFragment into dagger.android injection. It declares a FragmentModule
 * subcomponent and binds the subcomponent's factory into the injector map keyed by the fragment
 * class, so injection can find it.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.stat.fragment.StatWeightFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_ProvideStatWeightFragment.StatWeightFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideStatWeightFragment {
  private FragmentBuilderModule_ProvideStatWeightFragment() {}

  /**
   * Without this entry the dispatching injector finds no factory for this fragment and injection
   * fails.
   */
  @Binds
  @IntoMap
  @ClassKey(StatWeightFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatWeightFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule .class)
  public interface StatWeightFragmentSubcomponent extends AndroidInjector<StatWeightFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StatWeightFragment> {}
  }
}
