/*
 * Declares how GeneralStatSelectionSheetFragment is injected: a subcomponent installing
 * FragmentModule whose factory is put into the multibound map that dispatching injection reads by
 * fragment class.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.stat.fragment.GeneralStatSelectionSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideGeneralStatSelectionSheetFragment.GeneralStatSelectionSheetFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideGeneralStatSelectionSheetFragment {
  private FragmentBuilderModule_ProvideGeneralStatSelectionSheetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GeneralStatSelectionSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GeneralStatSelectionSheetFragmentSubcomponent.Factory builder);

  /**
   * Parent bindings remain visible to this subcomponent.
   */
  @Subcomponent(modules = FragmentModule.class)
  public interface GeneralStatSelectionSheetFragmentSubcomponent extends AndroidInjector<GeneralStatSelectionSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GeneralStatSelectionSheetFragment> {}
  }
}
