/*
 * Sets up injection for SettingsFragment: the nested subcomponent installs FragmentModule, and the
 * map binding lets dispatching injection find its factory by class.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.settings.SettingsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideSettingsFragment {
  private FragmentBuilderModule_ProvideSettingsFragment() {}

  /**
   * Only SettingsFragment itself matches this key; subclasses need their own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SettingsFragmentSubcomponent.Factory builder);

  /**
   * As a subcomponent it inherits parent bindings, alongside those FragmentModule adds.
   */
  @Subcomponent(modules = FragmentModule.class)
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingsFragment> {}
  }
}
