/*
 * Binds BootReceiver's subcomponent factory into the receiver injector map, so injecting a
 * BootReceiver creates a subcomponent with BroadcastReceiverModule bindings and fills the
 * receiver's members.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.BroadcastReceiverModule;
import com.welvetia.ifasting.receiver.BootReceiver;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BroadcastReceiverBuilderModule_ProvideBootReceiver.BootReceiverSubcomponent.class)
public abstract class BroadcastReceiverBuilderModule_ProvideBootReceiver {
  private BroadcastReceiverBuilderModule_ProvideBootReceiver() {}

  @Binds
  @ClassKey(BootReceiver.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BootReceiverSubcomponent.Factory builder);

  /**
   * Installs BroadcastReceiverModule instead of ActivityModule, so bindings meant for activities
   * are not visible here unless the parent component exposes them.
   */
  @Subcomponent(modules = BroadcastReceiverModule.class)
  public interface BootReceiverSubcomponent extends AndroidInjector<BootReceiver> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BootReceiver> {}
  }
}
