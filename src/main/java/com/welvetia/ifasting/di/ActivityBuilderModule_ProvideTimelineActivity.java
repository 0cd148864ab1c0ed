/*
 * Makes TimelineActivity injectable through dagger.android by placing the factory of
 * TimelineActivitySubcomponent into the class-keyed injector map; that subcomponent draws on
 * ActivityModule and its parent component.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.ActivityModule;
import com.welvetia.ifasting.ui.timeline.TimelineActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_ProvideTimelineActivity.TimelineActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ProvideTimelineActivity {
  /**
   * Never instantiated; Dagger reads only the annotations on this abstract class.
   */
  private ActivityBuilderModule_ProvideTimelineActivity() {}

  @Binds
  @ClassKey(TimelineActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TimelineActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ActivityModule.class)
  public interface TimelineActivitySubcomponent extends AndroidInjector<TimelineActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TimelineActivity> {}
  }
}
