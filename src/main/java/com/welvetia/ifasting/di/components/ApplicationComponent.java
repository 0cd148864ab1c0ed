/*
 * Declares the root Dagger graph that injects members into the application object, built from the
 * Android injection support module, the application and data modules and four builder modules.
 * Dagger builds its implementation, and bindings marked with the same scope annotation as the
 * component get one instance each for the component's life.
 */
package com.welvetia.ifasting.di.components;

import com.welvetia.ifasting.IntermittentFastingApplication;
import com.welvetia.ifasting.di.ActivityBuilderModule;
import com.welvetia.ifasting.di.BroadcastReceiverBuilderModule;
import com.welvetia.ifasting.di.FragmentBuilderModule;
import com.welvetia.ifasting.di.ServiceBuilderModule;
import com.welvetia.ifasting.di.modules.ApplicationModule;
import com.welvetia.ifasting.di.modules.DataModule;
import com.welvetia.ifasting.di.scopes.AppScope;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

/**
 * The order of modules in this list does not matter; Dagger merges all their bindings into one
 * graph.
 */
@Component(modules = {
        AndroidInjectionModule.class,
        ApplicationModule.class,
        DataModule.class,
        ActivityBuilderModule.class,
        FragmentBuilderModule.class,
        BroadcastReceiverBuilderModule.class,
        ServiceBuilderModule.class
})
@AppScope
public interface ApplicationComponent extends AndroidInjector<IntermittentFastingApplication> {

    // The factory's create method takes the application instance and binds it into the graph,
    // which is how the Context provider receives it.
    @Component.Factory
    interface Factory extends AndroidInjector.Factory<IntermittentFastingApplication> {}
}
