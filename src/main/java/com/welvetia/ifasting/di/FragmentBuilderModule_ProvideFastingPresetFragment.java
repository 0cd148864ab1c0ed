/*
 * Makes FastingPresetFragment injectable through dagger-android by declaring a FragmentModule
 * subcomponent and contributing its factory to the class-keyed injector map.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.presets.fragment.FastingPresetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideFastingPresetFragment.FastingPresetFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideFastingPresetFragment {
  private FragmentBuilderModule_ProvideFastingPresetFragment() {}

  /**
   * The key is the exact class, so a subclass of FastingPresetFragment would not reach this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(FastingPresetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FastingPresetFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule.class)
  public interface FastingPresetFragmentSubcomponent extends AndroidInjector<FastingPresetFragment> {
    /**
     * create binds the passed fragment into the subcomponent, which then injects that fragment's
     * members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FastingPresetFragment> {}
  }
}
