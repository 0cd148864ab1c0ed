/*
 * Enables member injection for StatFastingWeightFragment through dagger.android. The subcomponent
 * declared here pulls in FragmentModule, and its factory is bound into the injector factory map
 * keyed by the fragment class, so injection can locate it at runtime.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.stat.fragment.StatFastingWeightFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_ProvideStatFastingWeightFragment.StatFastingWeightFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideStatFastingWeightFragment {
  private FragmentBuilderModule_ProvideStatFastingWeightFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StatFastingWeightFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatFastingWeightFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule .class)
  public interface StatFastingWeightFragmentSubcomponent extends AndroidInjector<StatFastingWeightFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StatFastingWeightFragment> {}
  }
}
