/*
 * Provides each repository interface by building its matching implementation with a no-argument
 * constructor. Every provider carries the application scope, so within one component each
 * repository is created once, on its first request, and the same instance is handed to every later
 * consumer. No provider takes any dependency, so the order in which repositories are requested
 * does not matter.
 */
package com.welvetia.ifasting.di.modules;

import com.welvetia.ifasting.data.repository.FastingRepository;
import com.welvetia.ifasting.data.repository.FastingTimeRepository;
import com.welvetia.ifasting.data.repository.IntakeRepository;
import com.welvetia.ifasting.data.repository.IntakeTargetRepository;
import com.welvetia.ifasting.data.repository.WeightRepository;
import com.welvetia.ifasting.data.repository.impl.FastingRepositoryImpl;
import com.welvetia.ifasting.data.repository.impl.FastingTimeRepositoryImpl;
import com.welvetia.ifasting.data.repository.impl.IntakeRepositoryImpl;
import com.welvetia.ifasting.data.repository.impl.IntakeTargetRepositoryImpl;
import com.welvetia.ifasting.data.repository.impl.WeightRepositoryImpl;
import com.welvetia.ifasting.di.scopes.AppScope;

import dagger.Module;
import dagger.Provides;

@Module
public class DataModule {

    /**
     * The scope annotation is what makes this a single shared instance. Without it, each injection
     * site would get a fresh, separate repository.
     */
    @AppScope
    @Provides
    FastingRepository provideFastingRepository() {
        return new FastingRepositoryImpl();
    }

    /**
     * Shared for the same reason as the fasting repository above.
     */
    @AppScope
    @Provides
    WeightRepository provideWeightRepository() {
        return new WeightRepositoryImpl();
    }

    /**
     * Shared like the other repositories here: created once per component.
     */
    @AppScope
    @Provides
    IntakeRepository provideIntakeRepository() {
        return new IntakeRepositoryImpl();
    }

    /**
     * Also scoped, so every consumer gets the same target repository.
     */
    @AppScope
    @Provides
    IntakeTargetRepository provideIntakeTargetRepository() {
        return new IntakeTargetRepositoryImpl();
    }

    /**
     * Also scoped, so every consumer reads one fasting time repository.
     */
    @AppScope
    @Provides
    FastingTimeRepository provideFastingTimeRepository() {
        return new FastingTimeRepositoryImpl();
    }
}
