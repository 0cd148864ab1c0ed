/*
 * Declares the subcomponent that injects FastingFragment, with FragmentModule installed, and binds
 * its factory into the injector map under FastingFragment's class.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.fasting.fragment.FastingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideFastingFragment.FastingFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideFastingFragment {
  private FragmentBuilderModule_ProvideFastingFragment() {}

  /**
   * The parameter name builder has no effect; Dagger matches the binding by the Factory type.
   */
  @Binds
  @IntoMap
  @ClassKey(FastingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FastingFragmentSubcomponent.Factory builder);

  /**
   * Parent bindings stay visible here alongside FragmentModule's.
   */
  @Subcomponent(modules = FragmentModule.class)
  public interface FastingFragmentSubcomponent extends AndroidInjector<FastingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FastingFragment> {}
  }
}
