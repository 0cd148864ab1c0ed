/*
 * Registers, for each listed fragment type, a per-fragment injector with dagger-android. Every
 * abstract method annotated with @ContributesAndroidInjector makes Dagger create a subcomponent
 * for its return type, install FragmentModule in it, and put that subcomponent's factory into a
 * map keyed by the fragment class. When a fragment asks to be injected, the dispatching injector
 * looks up the fragment's exact runtime class in that map and builds a fresh subcomponent to fill
 * its @Inject members. These bindings exist only once this module is listed in a component's
 * modules, and the subcomponents become children of that component.
 */
package com.welvetia.ifasting.di;

import com.welvetia.ifasting.di.modules.FragmentModule;
import com.welvetia.ifasting.ui.calendar.fragment.CalendarDrinkFragment;
import com.welvetia.ifasting.ui.calendar.fragment.CalendarFastingFragment;
import com.welvetia.ifasting.ui.calendar.fragment.CalendarWeightFragment;
import com.welvetia.ifasting.ui.drink.fragment.DrinkFragment;
import com.welvetia.ifasting.ui.drinkoverview.fragment.DrinkOverviewFragment;
import com.welvetia.ifasting.ui.fasting.fragment.FastingFragment;
import com.welvetia.ifasting.ui.main.fragment.CupCapacityFragment;
import com.welvetia.ifasting.ui.main.fragment.DrinkNotificationFragment;
import com.welvetia.ifasting.ui.main.fragment.FastingTimeSheetFragment;
import com.welvetia.ifasting.ui.presets.fragment.FastingPresetFragment;
import com.welvetia.ifasting.ui.search.fragment.SearchFragment;
import com.welvetia.ifasting.ui.settings.SettingsFragment;
import com.welvetia.ifasting.ui.stat.fragment.GeneralStatSelectionSheetFragment;
import com.welvetia.ifasting.ui.stat.fragment.StatBodyMassIndexFragment;
import com.welvetia.ifasting.ui.stat.fragment.StatDrinkCupFragment;
import com.welvetia.ifasting.ui.stat.fragment.StatDrinkFragment;
import com.welvetia.ifasting.ui.stat.fragment.StatDrinkSummaryFragment;
import com.welvetia.ifasting.ui.stat.fragment.StatFastingMoodFragment;
import com.welvetia.ifasting.ui.stat.fragment.StatFastingWeightFragment;
import com.welvetia.ifasting.ui.stat.fragment.StatGeneralFastsFragment;
import com.welvetia.ifasting.ui.stat.fragment.StatRecentFastsFragment;
import com.welvetia.ifasting.ui.stat.fragment.StatSummaryFragment;
import com.welvetia.ifasting.ui.stat.fragment.StatWeightFragment;
import com.welvetia.ifasting.ui.timeline.fragment.TimelineFragment;
import com.welvetia.ifasting.ui.weight.fragment.WeightFragment;
import com.welvetia.ifasting.utils.datetimepicker.DateTimePickerBottomSheetFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The methods are abstract with no bodies because Dagger reads only their annotations and return
 * types. No method here is ever called, so method names can change freely, but return types
 * cannot.
 */
@Module
public abstract class FragmentBuilderModule {

    /**
     * Every entry passes the same FragmentModule. Each fragment's subcomponent therefore gets
     * those bindings plus whatever its parent component provides, and a fragment that needs
     * something else must get it from one of those two places.
     */
    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract FastingFragment provideFastingFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract CalendarFastingFragment provideCalendarFastingFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract FastingPresetFragment provideFastingPresetFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract SearchFragment provideSearchFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract FastingTimeSheetFragment provideFastingTimeSheetFragment();

    /**
     * Map keys are exact classes. A subclass of a fragment listed here has no injector of its own
     * and fails at injection time unless it gets its own method.
     */
    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract GeneralStatSelectionSheetFragment provideGeneralStatSelectionSheetFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract DateTimePickerBottomSheetFragment provideDateTimePickerBottomSheetFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract StatSummaryFragment provideStatSummaryFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract StatFastingWeightFragment provideStatFastingWeightFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract StatBodyMassIndexFragment provideStatBodyMassIndexFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract StatFastingMoodFragment provideStatFastingMoodFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract StatRecentFastsFragment provideStatRecentFastsFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract StatGeneralFastsFragment provideStatGeneralFastsFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract WeightFragment provideWeightFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract CalendarWeightFragment provideCalendarWeightFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract StatWeightFragment provideStatWeightFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract DrinkFragment provideDrinkFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract DrinkOverviewFragment provideDrinkOverviewFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract CalendarDrinkFragment provideCalendarDrinkFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract CupCapacityFragment provideCupCapacityFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract StatDrinkFragment provideStatDrinkFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract StatDrinkSummaryFragment provideStatDrinkSummaryFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract StatDrinkCupFragment provideStatDrinkCupFragment();

    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract DrinkNotificationFragment provideDrinkNotificationFragment();

    /**
     * Listing the same return type twice would put two factories under one map key, which Dagger
     * rejects when it builds the graph.
     */
    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract SettingsFragment provideSettingsFragment();

    /**
     * Adding a new fragment needs only one more method in this shape. The fragment itself must
     * still call into dagger-android to be injected, which this module cannot do for it.
     */
    @ContributesAndroidInjector(modules = FragmentModule.class)
    abstract TimelineFragment provideTimelineFragment();
}
