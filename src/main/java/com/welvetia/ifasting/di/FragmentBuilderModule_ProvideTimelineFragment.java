/*
 * Provides dagger.android injection for TimelineFragment. The module declares a subcomponent using
 * FragmentModule and maps that subcomponent's factory under the fragment class, where the
 * dispatching injector looks it up.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.timeline.fragment.TimelineFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_ProvideTimelineFragment.TimelineFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ProvideTimelineFragment {
  private FragmentBuilderModule_ProvideTimelineFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TimelineFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TimelineFragmentSubcomponent.Factory builder);

  /**
   * Bindings in FragmentModule are resolved here alongside those inherited from the parent
   * component.
   */
  @Subcomponent(modules = FragmentModule .class)
  public interface TimelineFragmentSubcomponent extends AndroidInjector<TimelineFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TimelineFragment> {}
  }
}
