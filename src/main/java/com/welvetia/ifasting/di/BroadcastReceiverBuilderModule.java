/*
 * Declares BootReceiver and AlarmReceiver as injectable through dagger.android; each gets its own
 * subcomponent that installs BroadcastReceiverModule, and the abstract methods are never called.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.BroadcastReceiverModule;
import com.welvetia.ifasting.receiver.AlarmReceiver;
import com.welvetia.ifasting.receiver.BootReceiver;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class BroadcastReceiverBuilderModule {
    @ContributesAndroidInjector(modules = BroadcastReceiverModule.class)
    abstract BootReceiver provideBootReceiver();

    @ContributesAndroidInjector(modules = BroadcastReceiverModule.class)
    abstract AlarmReceiver provideAlarmReceiver();
}
