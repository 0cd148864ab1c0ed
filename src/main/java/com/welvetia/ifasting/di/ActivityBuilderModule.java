/*
 * Declares which activities can receive member injection through dagger.android. Each abstract
 * method annotated with ContributesAndroidInjector names one activity type by its return type, and
 * Dagger builds a subcomponent whose injector is keyed by that activity class. All twelve entries
 * install the same ActivityModule, so every activity sees those bindings on top of what the parent
 * component supplies. The methods are never called; only their return types and annotations
 * matter.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.ActivityModule;
import com.welvetia.ifasting.ui.calendar.activity.CalendarActivity;
import com.welvetia.ifasting.ui.drink.DrinkActivity;
import com.welvetia.ifasting.ui.history.HistoryActivity;
import com.welvetia.ifasting.ui.info.FastingInfoActivity;
import com.welvetia.ifasting.ui.main.MainActivity;
import com.welvetia.ifasting.ui.presets.FastingPresetsActivity;
import com.welvetia.ifasting.ui.purchase.activity.PurchaseActivity;
import com.welvetia.ifasting.ui.result.ResultActivity;
import com.welvetia.ifasting.ui.search.SearchActivity;
import com.welvetia.ifasting.ui.settings.SettingsActivity;
import com.welvetia.ifasting.ui.stat.activity.StatActivity;
import com.welvetia.ifasting.ui.timeline.TimelineActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Takes effect only once a component lists this module among its modules.
 */
@Module
public abstract class ActivityBuilderModule {
    /**
     * The return type is the lookup key, so a new activity needs its own method here; injecting an
     * activity with no entry fails because no factory is found for its class.
     */
    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract MainActivity provideMainActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract ResultActivity provideResultActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract CalendarActivity provideCalendarActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract DrinkActivity provideDrinkActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract TimelineActivity provideTimelineActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract FastingInfoActivity provideFastingInfoActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract FastingPresetsActivity provideFastingPresetsActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract StatActivity provideStatActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract HistoryActivity provideHistoryActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract SearchActivity provideSearchActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract PurchaseActivity providePurchaseActivity();

    @ContributesAndroidInjector(modules = {ActivityModule.class})
    abstract SettingsActivity provideSettingsActivity();
}
