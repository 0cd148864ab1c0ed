/*
 * Registers WeightFragment for dagger.android injection. A subcomponent over FragmentModule is
 * declared, and its factory is bound into the class-keyed injector factory map used by the
 * dispatching injector.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.weight.fragment.WeightFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_ProvideWeightFragment.WeightFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideWeightFragment {
  private FragmentBuilderModule_ProvideWeightFragment() {}

  /**
   * The map key must equal the fragment's runtime class for the lookup to succeed.
   */
  @Binds
  @IntoMap
  @ClassKey(WeightFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WeightFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule .class)
  public interface WeightFragmentSubcomponent extends AndroidInjector<WeightFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WeightFragment> {}
  }
}
