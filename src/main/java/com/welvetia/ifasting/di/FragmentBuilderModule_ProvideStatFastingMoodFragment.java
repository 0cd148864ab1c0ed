/*
 * Connects StatFastingMoodFragment to dagger.android injection. A subcomponent using
 * FragmentModule is declared, and its factory is contributed to the class-keyed factory map that
 * the dispatching injector searches for the fragment's class.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.stat.fragment.StatFastingMoodFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_ProvideStatFastingMoodFragment.StatFastingMoodFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideStatFastingMoodFragment {
  private FragmentBuilderModule_ProvideStatFastingMoodFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StatFastingMoodFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StatFastingMoodFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule .class)
  public interface StatFastingMoodFragmentSubcomponent extends AndroidInjector<StatFastingMoodFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<StatFastingMoodFragment> {}
  }
}
