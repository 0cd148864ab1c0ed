/*
 * Provides SearchFragment with a dedicated injector subcomponent, built with FragmentModule, and
 * registers its factory under the SearchFragment class key.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.search.fragment.SearchFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_ProvideSearchFragment.SearchFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideSearchFragment {
  private FragmentBuilderModule_ProvideSearchFragment() {}

  /**
   * Dagger implements the Factory itself, so this abstract method only connects that type to the
   * map.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = FragmentModule.class)
  public interface SearchFragmentSubcomponent extends AndroidInjector<SearchFragment> {
    /**
     * The fragment given to create is bound inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchFragment> {}
  }
}
