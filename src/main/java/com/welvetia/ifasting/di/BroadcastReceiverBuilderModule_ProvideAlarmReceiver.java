/*
 * Registers the AlarmReceiver injector: the nested subcomponent injects the receiver with
 * BroadcastReceiverModule bindings, and its factory is bound into the class-keyed map that
 * dagger.android searches when a receiver requests injection.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.BroadcastReceiverModule;
import com.welvetia.ifasting.receiver.AlarmReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BroadcastReceiverBuilderModule_ProvideAlarmReceiver.AlarmReceiverSubcomponent.class)
public abstract class BroadcastReceiverBuilderModule_ProvideAlarmReceiver {
  private BroadcastReceiverBuilderModule_ProvideAlarmReceiver() {}

  /**
   * The key is AlarmReceiver.class exactly, so a subclass of AlarmReceiver would not be found
   * under it.
   */
  @Binds
  @ClassKey(AlarmReceiver.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlarmReceiverSubcomponent.Factory builder);

  @Subcomponent(modules = BroadcastReceiverModule.class)
  public interface AlarmReceiverSubcomponent extends AndroidInjector<AlarmReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlarmReceiver> {}
  }
}
