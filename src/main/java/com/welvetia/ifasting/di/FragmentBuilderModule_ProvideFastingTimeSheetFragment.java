/*
 * Gives FastingTimeSheetFragment an injector: a subcomponent with FragmentModule, and a map entry
 * under that fragment's class that points to the subcomponent's factory.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.main.fragment.FastingTimeSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideFastingTimeSheetFragment.FastingTimeSheetFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideFastingTimeSheetFragment {
  private FragmentBuilderModule_ProvideFastingTimeSheetFragment() {}

  /**
   * Without this map entry, asking dagger-android to inject FastingTimeSheetFragment would find no
   * factory for its class and fail.
   */
  @Binds
  @IntoMap
  @ClassKey(FastingTimeSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FastingTimeSheetFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule.class)
  public interface FastingTimeSheetFragmentSubcomponent extends AndroidInjector<FastingTimeSheetFragment> {
    /**
     * A new subcomponent is built on each create call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FastingTimeSheetFragment> {}
  }
}
