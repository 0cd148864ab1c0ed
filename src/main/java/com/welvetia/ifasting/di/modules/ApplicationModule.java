/*
 * Binds the Context type to the application instance in the graph.
 */
package com.welvetia.ifasting.di.modules;

import android.content.Context;

import com.welvetia.ifasting.IntermittentFastingApplication;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

    /**
     * This binding is unscoped, but it hands back the injected application object rather than
     * building a new Context.
     */
    @Provides
    Context provideContext(IntermittentFastingApplication app) {
        return app;
    }
}
