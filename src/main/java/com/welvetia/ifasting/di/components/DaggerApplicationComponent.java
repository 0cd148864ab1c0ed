/*
 * Builds the object graph for the fasting app using Dagger's Android support. A static factory
 * creates one application-level component. That component holds five shared repository providers
 * and one subcomponent-factory provider for each of 41 activity, fragment, receiver and service
 * classes. Injecting the application gives it a DispatchingAndroidInjector backed by a class-keyed
 * map of those providers; each Android class is later looked up there by its class, gets a new
 * per-instance subcomponent, and has its fields set through the matching members injectors.
 * Repositories are built once per component and shared, while PreferencesHelper objects are built
 * anew for each injection from the application Context. The component constructor fills every
 * provider field, so it must finish before any injection.
 */
package com.welvetia.ifasting.di.components;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.welvetia.ifasting.IntermittentFastingApplication;
import com.welvetia.ifasting.data.prefs.PreferencesHelper;
import com.welvetia.ifasting.data.repository.FastingRepository;
import com.welvetia.ifasting.data.repository.FastingTimeRepository;
import com.welvetia.ifasting.data.repository.IntakeRepository;
import com.welvetia.ifasting.data.repository.IntakeTargetRepository;
import com.welvetia.ifasting.data.repository.WeightRepository;
import com.welvetia.ifasting.di.ActivityBuilderModule_ProvideCalendarActivity.CalendarActivitySubcomponent;
import com.welvetia.ifasting.di.ActivityBuilderModule_ProvideDrinkActivity.DrinkActivitySubcomponent;
import com.welvetia.ifasting.di.ActivityBuilderModule_ProvideFastingInfoActivity.FastingInfoActivitySubcomponent;
import com.welvetia.ifasting.di.ActivityBuilderModule_ProvideFastingPresetsActivity.FastingPresetsActivitySubcomponent;
import com.welvetia.ifasting.di.ActivityBuilderModule_ProvideHistoryActivity.HistoryActivitySubcomponent;
import com.welvetia.ifasting.di.ActivityBuilderModule_ProvideMainActivity.MainActivitySubcomponent;
import com.welvetia.ifasting.di.ActivityBuilderModule_ProvidePurchaseActivity.PurchaseActivitySubcomponent;
import com.welvetia.ifasting.di.ActivityBuilderModule_ProvideResultActivity.ResultActivitySubcomponent;
import com.welvetia.ifasting.di.ActivityBuilderModule_ProvideSearchActivity.SearchActivitySubcomponent;
import com.welvetia.ifasting.di.ActivityBuilderModule_ProvideSettingsActivity.SettingsActivitySubcomponent;
import com.welvetia.ifasting.di.ActivityBuilderModule_ProvideStatActivity.StatActivitySubcomponent;
import com.welvetia.ifasting.di.ActivityBuilderModule_ProvideTimelineActivity.TimelineActivitySubcomponent;
import com.welvetia.ifasting.di.BroadcastReceiverBuilderModule_ProvideAlarmReceiver.AlarmReceiverSubcomponent;
import com.welvetia.ifasting.di.BroadcastReceiverBuilderModule_ProvideBootReceiver.BootReceiverSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideCalendarDrinkFragment.CalendarDrinkFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideCalendarFastingFragment.CalendarFastingFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideCalendarWeightFragment.CalendarWeightFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideCupCapacityFragment.CupCapacityFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideDateTimePickerBottomSheetFragment.DateTimePickerBottomSheetFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideDrinkFragment.DrinkFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideDrinkNotificationFragment.DrinkNotificationFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideDrinkOverviewFragment.DrinkOverviewFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideFastingFragment.FastingFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideFastingPresetFragment.FastingPresetFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideFastingTimeSheetFragment.FastingTimeSheetFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideGeneralStatSelectionSheetFragment.GeneralStatSelectionSheetFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideSearchFragment.SearchFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideSettingsFragment.SettingsFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideStatBodyMassIndexFragment.StatBodyMassIndexFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideStatDrinkCupFragment.StatDrinkCupFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideStatDrinkFragment.StatDrinkFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideStatDrinkSummaryFragment.StatDrinkSummaryFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideStatFastingMoodFragment.StatFastingMoodFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideStatFastingWeightFragment.StatFastingWeightFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideStatGeneralFastsFragment.StatGeneralFastsFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideStatRecentFastsFragment.StatRecentFastsFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideStatSummaryFragment.StatSummaryFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideStatWeightFragment.StatWeightFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideTimelineFragment.TimelineFragmentSubcomponent;
import com.welvetia.ifasting.di.FragmentBuilderModule_ProvideWeightFragment.WeightFragmentSubcomponent;
import com.welvetia.ifasting.di.ServiceBuilderModule_ProvideFastingService.FastingServiceSubcomponent;
import com.welvetia.ifasting.di.modules.ApplicationModule;
import com.welvetia.ifasting.di.modules.ApplicationModule_ProvideContextFactory;
import com.welvetia.ifasting.di.modules.DataModule;
import com.welvetia.ifasting.di.modules.DataModule_ProvideFastingRepositoryFactory;
import com.welvetia.ifasting.di.modules.DataModule_ProvideFastingTimeRepositoryFactory;
import com.welvetia.ifasting.di.modules.DataModule_ProvideIntakeRepositoryFactory;
import com.welvetia.ifasting.di.modules.DataModule_ProvideIntakeTargetRepositoryFactory;
import com.welvetia.ifasting.di.modules.DataModule_ProvideWeightRepositoryFactory;
import com.welvetia.ifasting.receiver.AlarmReceiver;
import com.welvetia.ifasting.receiver.AlarmReceiver_MembersInjector;
import com.welvetia.ifasting.receiver.BootReceiver;
import com.welvetia.ifasting.receiver.BootReceiver_MembersInjector;
import com.welvetia.ifasting.service.FastingService;
import com.welvetia.ifasting.service.FastingService_MembersInjector;
import com.welvetia.ifasting.ui.base.BaseActivity_MembersInjector;
import com.welvetia.ifasting.ui.base.BaseBottomSheetFragment_MembersInjector;
import com.welvetia.ifasting.ui.base.BaseFragment_MembersInjector;
import com.welvetia.ifasting.ui.base.BasePreferenceFragmentCompat_MembersInjector;
import com.welvetia.ifasting.ui.base.DaggerBottomSheetDialogFragment_MembersInjector;
import com.welvetia.ifasting.ui.base.DaggerPreferenceFragmentCompat_MembersInjector;
import com.welvetia.ifasting.ui.calendar.activity.CalendarActivity;
import com.welvetia.ifasting.ui.calendar.fragment.CalendarDrinkFragment;
import com.welvetia.ifasting.ui.calendar.fragment.CalendarFastingFragment;
import com.welvetia.ifasting.ui.calendar.fragment.CalendarWeightFragment;
import com.welvetia.ifasting.ui.drink.DrinkActivity;
import com.welvetia.ifasting.ui.drink.fragment.DrinkFragment;
import com.welvetia.ifasting.ui.drinkoverview.fragment.DrinkOverviewFragment;
import com.welvetia.ifasting.ui.fasting.fragment.FastingFragment;
import com.welvetia.ifasting.ui.history.HistoryActivity;
import com.welvetia.ifasting.ui.info.FastingInfoActivity;
import com.welvetia.ifasting.ui.main.MainActivity;
import com.welvetia.ifasting.ui.main.fragment.CupCapacityFragment;
import com.welvetia.ifasting.ui.main.fragment.DrinkNotificationFragment;
import com.welvetia.ifasting.ui.main.fragment.FastingTimeSheetFragment;
import com.welvetia.ifasting.ui.presets.FastingPresetsActivity;
import com.welvetia.ifasting.ui.presets.fragment.FastingPresetFragment;
import com.welvetia.ifasting.ui.purchase.activity.PurchaseActivity;
import com.welvetia.ifasting.ui.purchase.activity.PurchaseActivity_MembersInjector;
import com.welvetia.ifasting.ui.result.ResultActivity;
import com.welvetia.ifasting.ui.search.SearchActivity;
import com.welvetia.ifasting.ui.search.fragment.SearchFragment;
import com.welvetia.ifasting.ui.settings.SettingsActivity;
import com.welvetia.ifasting.ui.settings.SettingsFragment;
import com.welvetia.ifasting.ui.stat.activity.StatActivity;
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
import com.welvetia.ifasting.ui.timeline.TimelineActivity;
import com.welvetia.ifasting.ui.timeline.fragment.TimelineFragment;
import com.welvetia.ifasting.ui.weight.fragment.WeightFragment;
import com.welvetia.ifasting.utils.datetimepicker.DateTimePickerBottomSheetFragment;
import com.welvetia.ifasting.utils.datetimepicker.DateTimePickerBottomSheetFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Suppresses the unchecked and raw-type warnings caused by the raw (Provider) casts in the
 * injector map, and the Kotlin-internal access warnings. The outer class holds no state and
 * exposes only factory(); the real work lives in the nested ApplicationComponentImpl and the
 * per-class subcomponents after it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerApplicationComponent {
  // Private and empty, so the holder class can never be instantiated; callers reach the graph only
  // through the static factory() method.
  private DaggerApplicationComponent() {
  }

  // Returns a new, stateless Factory on every call. Calling create twice, on one factory or on
  // two, yields two independent components with separate DataModule instances, and so with
  // separate cached repositories that share nothing.
  public static ApplicationComponent.Factory factory() {
    return new Factory();
  }

  // The only ApplicationComponent.Factory implementation here. It has no fields, so every instance
  // behaves identically, and all per-component state is created inside create.
  private static final class Factory implements ApplicationComponent.Factory {
    @Override
    public ApplicationComponent create(IntermittentFastingApplication application) {
      // A null application fails here with a NullPointerException before any module, provider or
      // map is built, so no partly built component is ever returned.
      Preconditions.checkNotNull(application);
      // Each component gets its own new ApplicationModule and DataModule. The DataModule becomes
      // the single source for all five repository providers, and the ApplicationModule, paired
      // with the application, answers every context() call.
      return new ApplicationComponentImpl(new ApplicationModule(), new DataModule(), application);
    }
  }

  // Root of the graph. It holds 41 subcomponent-factory providers, five memoized repository
  // providers, and the module and application needed to produce a Context. Every per-class
  // subcomponent keeps a reference back to this object and reads its providers and context() only
  // when it injects, so this object is shared by all of them and outlives each one.
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    /**
     * Alias of this that the anonymous providers in initialize and initialize2 capture. Each of
     * their get() calls passes it to a new subcomponent factory, which is how every factory and
     * subcomponent finds its way back to the shared repositories and Context.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * The first of 41 factory-provider fields, one for each injectable class. They are not final
     * because the constructor assigns them through initialize and initialize2, and they stay null
     * until then. Guava's ImmutableMap rejects null values, so building the injector map before
     * the constructor finishes would throw a NullPointerException.
     */
    private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<ResultActivitySubcomponent.Factory> resultActivitySubcomponentFactoryProvider;

    private Provider<SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

    private Provider<StatActivitySubcomponent.Factory> statActivitySubcomponentFactoryProvider;

    private Provider<CalendarActivitySubcomponent.Factory> calendarActivitySubcomponentFactoryProvider;

    private Provider<PurchaseActivitySubcomponent.Factory> purchaseActivitySubcomponentFactoryProvider;

    private Provider<FastingInfoActivitySubcomponent.Factory> fastingInfoActivitySubcomponentFactoryProvider;

    private Provider<SearchActivitySubcomponent.Factory> searchActivitySubcomponentFactoryProvider;

    private Provider<TimelineActivitySubcomponent.Factory> timelineActivitySubcomponentFactoryProvider;

    private Provider<DrinkActivitySubcomponent.Factory> drinkActivitySubcomponentFactoryProvider;

    private Provider<HistoryActivitySubcomponent.Factory> historyActivitySubcomponentFactoryProvider;

    private Provider<FastingPresetsActivitySubcomponent.Factory> fastingPresetsActivitySubcomponentFactoryProvider;

    private Provider<CalendarFastingFragmentSubcomponent.Factory> calendarFastingFragmentSubcomponentFactoryProvider;

    private Provider<FastingTimeSheetFragmentSubcomponent.Factory> fastingTimeSheetFragmentSubcomponentFactoryProvider;

    private Provider<FastingFragmentSubcomponent.Factory> fastingFragmentSubcomponentFactoryProvider;

    private Provider<WeightFragmentSubcomponent.Factory> weightFragmentSubcomponentFactoryProvider;

    private Provider<StatGeneralFastsFragmentSubcomponent.Factory> statGeneralFastsFragmentSubcomponentFactoryProvider;

    private Provider<SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;

    private Provider<StatSummaryFragmentSubcomponent.Factory> statSummaryFragmentSubcomponentFactoryProvider;

    private Provider<StatRecentFastsFragmentSubcomponent.Factory> statRecentFastsFragmentSubcomponentFactoryProvider;

    private Provider<StatWeightFragmentSubcomponent.Factory> statWeightFragmentSubcomponentFactoryProvider;

    private Provider<StatBodyMassIndexFragmentSubcomponent.Factory> statBodyMassIndexFragmentSubcomponentFactoryProvider;

    private Provider<StatFastingWeightFragmentSubcomponent.Factory> statFastingWeightFragmentSubcomponentFactoryProvider;

    private Provider<SearchFragmentSubcomponent.Factory> searchFragmentSubcomponentFactoryProvider;

    private Provider<CupCapacityFragmentSubcomponent.Factory> cupCapacityFragmentSubcomponentFactoryProvider;

    private Provider<TimelineFragmentSubcomponent.Factory> timelineFragmentSubcomponentFactoryProvider;

    private Provider<DrinkFragmentSubcomponent.Factory> drinkFragmentSubcomponentFactoryProvider;

    private Provider<StatDrinkFragmentSubcomponent.Factory> statDrinkFragmentSubcomponentFactoryProvider;

    private Provider<CalendarDrinkFragmentSubcomponent.Factory> calendarDrinkFragmentSubcomponentFactoryProvider;

    private Provider<DrinkOverviewFragmentSubcomponent.Factory> drinkOverviewFragmentSubcomponentFactoryProvider;

    private Provider<DrinkNotificationFragmentSubcomponent.Factory> drinkNotificationFragmentSubcomponentFactoryProvider;

    private Provider<StatDrinkSummaryFragmentSubcomponent.Factory> statDrinkSummaryFragmentSubcomponentFactoryProvider;

    private Provider<FastingPresetFragmentSubcomponent.Factory> fastingPresetFragmentSubcomponentFactoryProvider;

    private Provider<GeneralStatSelectionSheetFragmentSubcomponent.Factory> generalStatSelectionSheetFragmentSubcomponentFactoryProvider;

    private Provider<CalendarWeightFragmentSubcomponent.Factory> calendarWeightFragmentSubcomponentFactoryProvider;

    private Provider<StatFastingMoodFragmentSubcomponent.Factory> statFastingMoodFragmentSubcomponentFactoryProvider;

    private Provider<StatDrinkCupFragmentSubcomponent.Factory> statDrinkCupFragmentSubcomponentFactoryProvider;

    private Provider<DateTimePickerBottomSheetFragmentSubcomponent.Factory> dateTimePickerBottomSheetFragmentSubcomponentFactoryProvider;

    private Provider<AlarmReceiverSubcomponent.Factory> alarmReceiverSubcomponentFactoryProvider;

    private Provider<BootReceiverSubcomponent.Factory> bootReceiverSubcomponentFactoryProvider;

    private Provider<FastingServiceSubcomponent.Factory> fastingServiceSubcomponentFactoryProvider;

    /**
     * The five repository providers are assigned at the end of initialize2, each wrapped in
     * DoubleCheck. The first get() builds the repository through DataModule, and every later
     * get(), from any subcomponent, returns that same object for the life of this component.
     */
    private Provider<WeightRepository> provideWeightRepositoryProvider;

    private Provider<IntakeRepository> provideIntakeRepositoryProvider;

    private Provider<IntakeTargetRepository> provideIntakeTargetRepositoryProvider;

    private Provider<FastingRepository> provideFastingRepositoryProvider;

    private Provider<FastingTimeRepository> provideFastingTimeRepositoryProvider;

    /**
     * Kept with application so that context() can ask the module for a Context on each call.
     * Nothing in this class caches the resulting Context.
     */
    private final ApplicationModule applicationModule;

    /**
     * The application given to Factory.create. It is the argument context() passes to
     * ApplicationModule. The inject method takes its own parameter and never reads this field.
     */
    private final IntermittentFastingApplication application;

    /**
     * Stores the module and application, then runs both initialize steps. When create returns,
     * every provider field is therefore non-null and injection can begin. Reordering so that a
     * field is read before initialize and initialize2 have run would expose null providers.
     */
    private ApplicationComponentImpl(ApplicationModule applicationModuleParam,
        DataModule dataModuleParam, IntermittentFastingApplication applicationParam) {
      this.applicationModule = applicationModuleParam;
      this.application = applicationParam;
      // initialize sets 25 providers: 12 activities and the first 13 fragments. initialize2 sets
      // the other 13 fragments, 2 receivers, 1 service and the 5 repositories (13 + 2 + 1 + 5 =
      // 21). The anonymous providers read applicationComponentImpl only lazily, inside get(), so
      // neither step depends on a field the other assigns.
      initialize(applicationModuleParam, dataModuleParam, applicationParam);
      initialize2(applicationModuleParam, dataModuleParam, applicationParam);

    }

    /**
     * Builds a new immutable map from each injectable class to its subcomponent-factory provider.
     * The expected size of 41 matches the entries: 12 activities, 26 fragments, 2 receivers and 1
     * service, 12 + 26 + 2 + 1 = 41. Each raw cast lets a provider of one specific factory type
     * sit under the shared value type. Guava's build() throws IllegalArgumentException on a
     * duplicate key, so listing a class twice fails when the map is built instead of silently
     * replacing the first entry. A class missing from this map cannot be injected through the
     * dispatching injector.
     */
    private ImmutableMap<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOfBuilder(
        ) {
      return ImmutableMap.<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(41).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(ResultActivity.class, (Provider) resultActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider).put(StatActivity.class, (Provider) statActivitySubcomponentFactoryProvider).put(CalendarActivity.class, (Provider) calendarActivitySubcomponentFactoryProvider).put(PurchaseActivity.class, (Provider) purchaseActivitySubcomponentFactoryProvider).put(FastingInfoActivity.class, (Provider) fastingInfoActivitySubcomponentFactoryProvider).put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider).put(TimelineActivity.class, (Provider) timelineActivitySubcomponentFactoryProvider).put(DrinkActivity.class, (Provider) drinkActivitySubcomponentFactoryProvider).put(HistoryActivity.class, (Provider) historyActivitySubcomponentFactoryProvider).put(FastingPresetsActivity.class, (Provider) fastingPresetsActivitySubcomponentFactoryProvider).put(CalendarFastingFragment.class, (Provider) calendarFastingFragmentSubcomponentFactoryProvider).put(FastingTimeSheetFragment.class, (Provider) fastingTimeSheetFragmentSubcomponentFactoryProvider).put(FastingFragment.class, (Provider) fastingFragmentSubcomponentFactoryProvider).put(WeightFragment.class, (Provider) weightFragmentSubcomponentFactoryProvider).put(StatGeneralFastsFragment.class, (Provider) statGeneralFastsFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider).put(StatSummaryFragment.class, (Provider) statSummaryFragmentSubcomponentFactoryProvider).put(StatRecentFastsFragment.class, (Provider) statRecentFastsFragmentSubcomponentFactoryProvider).put(StatWeightFragment.class, (Provider) statWeightFragmentSubcomponentFactoryProvider).put(StatBodyMassIndexFragment.class, (Provider) statBodyMassIndexFragmentSubcomponentFactoryProvider).put(StatFastingWeightFragment.class, (Provider) statFastingWeightFragmentSubcomponentFactoryProvider).put(SearchFragment.class, (Provider) searchFragmentSubcomponentFactoryProvider).put(CupCapacityFragment.class, (Provider) cupCapacityFragmentSubcomponentFactoryProvider).put(TimelineFragment.class, (Provider) timelineFragmentSubcomponentFactoryProvider).put(DrinkFragment.class, (Provider) drinkFragmentSubcomponentFactoryProvider).put(StatDrinkFragment.class, (Provider) statDrinkFragmentSubcomponentFactoryProvider).put(CalendarDrinkFragment.class, (Provider) calendarDrinkFragmentSubcomponentFactoryProvider).put(DrinkOverviewFragment.class, (Provider) drinkOverviewFragmentSubcomponentFactoryProvider).put(DrinkNotificationFragment.class, (Provider) drinkNotificationFragmentSubcomponentFactoryProvider).put(StatDrinkSummaryFragment.class, (Provider) statDrinkSummaryFragmentSubcomponentFactoryProvider).put(FastingPresetFragment.class, (Provider) fastingPresetFragmentSubcomponentFactoryProvider).put(GeneralStatSelectionSheetFragment.class, (Provider) generalStatSelectionSheetFragmentSubcomponentFactoryProvider).put(CalendarWeightFragment.class, (Provider) calendarWeightFragmentSubcomponentFactoryProvider).put(StatFastingMoodFragment.class, (Provider) statFastingMoodFragmentSubcomponentFactoryProvider).put(StatDrinkCupFragment.class, (Provider) statDrinkCupFragmentSubcomponentFactoryProvider).put(DateTimePickerBottomSheetFragment.class, (Provider) dateTimePickerBottomSheetFragmentSubcomponentFactoryProvider).put(AlarmReceiver.class, (Provider) alarmReceiverSubcomponentFactoryProvider).put(BootReceiver.class, (Provider) bootReceiverSubcomponentFactoryProvider).put(FastingService.class, (Provider) fastingServiceSubcomponentFactoryProvider).build();
    }

    /**
     * Exposes the map as the plain Map type that DispatchingAndroidInjector_Factory.newInstance
     * takes. It delegates to the builder method, so the map is rebuilt from scratch on every call
     * and never cached.
     */
    private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return mapOfClassOfAndProviderOfAndroidInjectorFactoryOfBuilder();
    }

    /**
     * Makes a new DispatchingAndroidInjector on each call from the class-keyed map and an empty
     * second map, so lookups can match only the 41 classes listed above. The application and every
     * activity and fragment inject method call this. Each therefore holds its own injector object,
     * but all of them point at the same provider fields.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Asks ApplicationModule for a Context built from the stored application, anew on each call.
     * Every preferencesHelper() below goes through here, so each PreferencesHelper is tied to this
     * application-level Context and not to the activity, fragment, receiver or service being
     * injected.
     */
    private Context context() {
      return ApplicationModule_ProvideContextFactory.provideContext(applicationModule, application);
    }

    /**
     * Assigns the first 25 provider fields. Each anonymous provider creates a new subcomponent
     * factory on every get() and memoizes nothing. The factory objects are short-lived; only the
     * component reference they carry persists.
     */
    private void initialize(final ApplicationModule applicationModuleParam,
        final DataModule dataModuleParam, final IntermittentFastingApplication applicationParam) {
      // Provider for MainActivity's factory. The dispatching injector calls get() when a
      // MainActivity asks to be injected, and the returned factory then builds one
      // MainActivitySubcomponentImpl for that single activity.
      this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
        @Override
        public MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.resultActivitySubcomponentFactoryProvider = new Provider<ResultActivitySubcomponent.Factory>() {
        @Override
        public ResultActivitySubcomponent.Factory get() {
          return new ResultActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.settingsActivitySubcomponentFactoryProvider = new Provider<SettingsActivitySubcomponent.Factory>() {
        @Override
        public SettingsActivitySubcomponent.Factory get() {
          return new SettingsActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.statActivitySubcomponentFactoryProvider = new Provider<StatActivitySubcomponent.Factory>() {
        @Override
        public StatActivitySubcomponent.Factory get() {
          return new StatActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.calendarActivitySubcomponentFactoryProvider = new Provider<CalendarActivitySubcomponent.Factory>() {
        @Override
        public CalendarActivitySubcomponent.Factory get() {
          return new CalendarActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.purchaseActivitySubcomponentFactoryProvider = new Provider<PurchaseActivitySubcomponent.Factory>() {
        @Override
        public PurchaseActivitySubcomponent.Factory get() {
          return new PurchaseActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.fastingInfoActivitySubcomponentFactoryProvider = new Provider<FastingInfoActivitySubcomponent.Factory>() {
        @Override
        public FastingInfoActivitySubcomponent.Factory get() {
          return new FastingInfoActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.searchActivitySubcomponentFactoryProvider = new Provider<SearchActivitySubcomponent.Factory>() {
        @Override
        public SearchActivitySubcomponent.Factory get() {
          return new SearchActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.timelineActivitySubcomponentFactoryProvider = new Provider<TimelineActivitySubcomponent.Factory>() {
        @Override
        public TimelineActivitySubcomponent.Factory get() {
          return new TimelineActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.drinkActivitySubcomponentFactoryProvider = new Provider<DrinkActivitySubcomponent.Factory>() {
        @Override
        public DrinkActivitySubcomponent.Factory get() {
          return new DrinkActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.historyActivitySubcomponentFactoryProvider = new Provider<HistoryActivitySubcomponent.Factory>() {
        @Override
        public HistoryActivitySubcomponent.Factory get() {
          return new HistoryActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      this.fastingPresetsActivitySubcomponentFactoryProvider = new Provider<FastingPresetsActivitySubcomponent.Factory>() {
        @Override
        public FastingPresetsActivitySubcomponent.Factory get() {
          return new FastingPresetsActivitySubcomponentFactory(applicationComponentImpl);
        }
      };
      // The fragment providers start here. They follow the same pattern as the activity ones;
      // lookups in the map go by class key, so the order of assignment and insertion has no effect
      // on which factory a class receives.
      this.calendarFastingFragmentSubcomponentFactoryProvider = new Provider<CalendarFastingFragmentSubcomponent.Factory>() {
        @Override
        public CalendarFastingFragmentSubcomponent.Factory get() {
          return new CalendarFastingFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.fastingTimeSheetFragmentSubcomponentFactoryProvider = new Provider<FastingTimeSheetFragmentSubcomponent.Factory>() {
        @Override
        public FastingTimeSheetFragmentSubcomponent.Factory get() {
          return new FastingTimeSheetFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.fastingFragmentSubcomponentFactoryProvider = new Provider<FastingFragmentSubcomponent.Factory>() {
        @Override
        public FastingFragmentSubcomponent.Factory get() {
          return new FastingFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.weightFragmentSubcomponentFactoryProvider = new Provider<WeightFragmentSubcomponent.Factory>() {
        @Override
        public WeightFragmentSubcomponent.Factory get() {
          return new WeightFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.statGeneralFastsFragmentSubcomponentFactoryProvider = new Provider<StatGeneralFastsFragmentSubcomponent.Factory>() {
        @Override
        public StatGeneralFastsFragmentSubcomponent.Factory get() {
          return new StatGeneralFastsFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.settingsFragmentSubcomponentFactoryProvider = new Provider<SettingsFragmentSubcomponent.Factory>() {
        @Override
        public SettingsFragmentSubcomponent.Factory get() {
          return new SettingsFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.statSummaryFragmentSubcomponentFactoryProvider = new Provider<StatSummaryFragmentSubcomponent.Factory>() {
        @Override
        public StatSummaryFragmentSubcomponent.Factory get() {
          return new StatSummaryFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.statRecentFastsFragmentSubcomponentFactoryProvider = new Provider<StatRecentFastsFragmentSubcomponent.Factory>() {
        @Override
        public StatRecentFastsFragmentSubcomponent.Factory get() {
          return new StatRecentFastsFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.statWeightFragmentSubcomponentFactoryProvider = new Provider<StatWeightFragmentSubcomponent.Factory>() {
        @Override
        public StatWeightFragmentSubcomponent.Factory get() {
          return new StatWeightFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.statBodyMassIndexFragmentSubcomponentFactoryProvider = new Provider<StatBodyMassIndexFragmentSubcomponent.Factory>() {
        @Override
        public StatBodyMassIndexFragmentSubcomponent.Factory get() {
          return new StatBodyMassIndexFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.statFastingWeightFragmentSubcomponentFactoryProvider = new Provider<StatFastingWeightFragmentSubcomponent.Factory>() {
        @Override
        public StatFastingWeightFragmentSubcomponent.Factory get() {
          return new StatFastingWeightFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.searchFragmentSubcomponentFactoryProvider = new Provider<SearchFragmentSubcomponent.Factory>() {
        @Override
        public SearchFragmentSubcomponent.Factory get() {
          return new SearchFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.cupCapacityFragmentSubcomponentFactoryProvider = new Provider<CupCapacityFragmentSubcomponent.Factory>() {
        @Override
        public CupCapacityFragmentSubcomponent.Factory get() {
          return new CupCapacityFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
    }

    /**
     * Assigns the remaining 16 subcomponent-factory providers, then the five repository providers.
     * Placing the repositories last adds no dependency, because the factory providers touch
     * repository fields only inside inject methods, which run after construction.
     */
    private void initialize2(final ApplicationModule applicationModuleParam,
        final DataModule dataModuleParam, final IntermittentFastingApplication applicationParam) {
      this.timelineFragmentSubcomponentFactoryProvider = new Provider<TimelineFragmentSubcomponent.Factory>() {
        @Override
        public TimelineFragmentSubcomponent.Factory get() {
          return new TimelineFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.drinkFragmentSubcomponentFactoryProvider = new Provider<DrinkFragmentSubcomponent.Factory>() {
        @Override
        public DrinkFragmentSubcomponent.Factory get() {
          return new DrinkFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.statDrinkFragmentSubcomponentFactoryProvider = new Provider<StatDrinkFragmentSubcomponent.Factory>() {
        @Override
        public StatDrinkFragmentSubcomponent.Factory get() {
          return new StatDrinkFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.calendarDrinkFragmentSubcomponentFactoryProvider = new Provider<CalendarDrinkFragmentSubcomponent.Factory>() {
        @Override
        public CalendarDrinkFragmentSubcomponent.Factory get() {
          return new CalendarDrinkFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.drinkOverviewFragmentSubcomponentFactoryProvider = new Provider<DrinkOverviewFragmentSubcomponent.Factory>() {
        @Override
        public DrinkOverviewFragmentSubcomponent.Factory get() {
          return new DrinkOverviewFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.drinkNotificationFragmentSubcomponentFactoryProvider = new Provider<DrinkNotificationFragmentSubcomponent.Factory>() {
        @Override
        public DrinkNotificationFragmentSubcomponent.Factory get() {
          return new DrinkNotificationFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.statDrinkSummaryFragmentSubcomponentFactoryProvider = new Provider<StatDrinkSummaryFragmentSubcomponent.Factory>() {
        @Override
        public StatDrinkSummaryFragmentSubcomponent.Factory get() {
          return new StatDrinkSummaryFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.fastingPresetFragmentSubcomponentFactoryProvider = new Provider<FastingPresetFragmentSubcomponent.Factory>() {
        @Override
        public FastingPresetFragmentSubcomponent.Factory get() {
          return new FastingPresetFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.generalStatSelectionSheetFragmentSubcomponentFactoryProvider = new Provider<GeneralStatSelectionSheetFragmentSubcomponent.Factory>() {
        @Override
        public GeneralStatSelectionSheetFragmentSubcomponent.Factory get() {
          return new GeneralStatSelectionSheetFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.calendarWeightFragmentSubcomponentFactoryProvider = new Provider<CalendarWeightFragmentSubcomponent.Factory>() {
        @Override
        public CalendarWeightFragmentSubcomponent.Factory get() {
          return new CalendarWeightFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.statFastingMoodFragmentSubcomponentFactoryProvider = new Provider<StatFastingMoodFragmentSubcomponent.Factory>() {
        @Override
        public StatFastingMoodFragmentSubcomponent.Factory get() {
          return new StatFastingMoodFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.statDrinkCupFragmentSubcomponentFactoryProvider = new Provider<StatDrinkCupFragmentSubcomponent.Factory>() {
        @Override
        public StatDrinkCupFragmentSubcomponent.Factory get() {
          return new StatDrinkCupFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.dateTimePickerBottomSheetFragmentSubcomponentFactoryProvider = new Provider<DateTimePickerBottomSheetFragmentSubcomponent.Factory>() {
        @Override
        public DateTimePickerBottomSheetFragmentSubcomponent.Factory get() {
          return new DateTimePickerBottomSheetFragmentSubcomponentFactory(applicationComponentImpl);
        }
      };
      // The two broadcast receivers and the service sit in the same class-keyed map as the
      // activities and fragments. Their subcomponents, further down, inject only a
      // PreferencesHelper and no AndroidInjector.
      this.alarmReceiverSubcomponentFactoryProvider = new Provider<AlarmReceiverSubcomponent.Factory>() {
        @Override
        public AlarmReceiverSubcomponent.Factory get() {
          return new AlarmReceiverSubcomponentFactory(applicationComponentImpl);
        }
      };
      this.bootReceiverSubcomponentFactoryProvider = new Provider<BootReceiverSubcomponent.Factory>() {
        @Override
        public BootReceiverSubcomponent.Factory get() {
          return new BootReceiverSubcomponentFactory(applicationComponentImpl);
        }
      };
      // The last of the 41 factory providers. After this assignment every entry the map builder
      // reads is set; only the five repository fields below remain to be assigned.
      this.fastingServiceSubcomponentFactoryProvider = new Provider<FastingServiceSubcomponent.Factory>() {
        @Override
        public FastingServiceSubcomponent.Factory get() {
          return new FastingServiceSubcomponentFactory(applicationComponentImpl);
        }
      };
      // DoubleCheck memoizes each DataModule factory, so a repository is built at most once per
      // component, on its first get(), under synchronization, and later calls return the cached
      // object. All five factories are bound to the single dataModuleParam, so every provide call
      // goes to that one module instance. create() only binds the module; no repository exists
      // until the first get().
      this.provideWeightRepositoryProvider = DoubleCheck.provider(DataModule_ProvideWeightRepositoryFactory.create(dataModuleParam));
      this.provideIntakeRepositoryProvider = DoubleCheck.provider(DataModule_ProvideIntakeRepositoryFactory.create(dataModuleParam));
      this.provideIntakeTargetRepositoryProvider = DoubleCheck.provider(DataModule_ProvideIntakeTargetRepositoryFactory.create(dataModuleParam));
      this.provideFastingRepositoryProvider = DoubleCheck.provider(DataModule_ProvideFastingRepositoryFactory.create(dataModuleParam));
      this.provideFastingTimeRepositoryProvider = DoubleCheck.provider(DataModule_ProvideFastingTimeRepositoryFactory.create(dataModuleParam));
    }

    /**
     * Sets the application's androidInjector, through which later injection requests from
     * activities, fragments, receivers and the service are resolved against the class-keyed map.
     */
    @Override
    public void inject(IntermittentFastingApplication application) {
      injectIntermittentFastingApplication(application);
    }

    /**
     * Sets one field and returns the same instance it was given; inject() ignores the return
     * value.
     */
    private IntermittentFastingApplication injectIntermittentFastingApplication(
        IntermittentFastingApplication instance) {
      // Builds a new dispatching injector over the current provider fields. The constructor has
      // already run by this point, so all 41 map values are non-null and the map builds without a
      // NullPointerException.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // The factory that mainActivitySubcomponentFactoryProvider returns. It remembers only the
  // component so that create can pass it on. A new factory comes from each provider get(), so no
  // per-activity state is held here.
  private static final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private MainActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public MainActivitySubcomponent create(MainActivity activity) {
      // A null activity is rejected with a NullPointerException before any subcomponent object is
      // allocated.
      Preconditions.checkNotNull(activity);
      // Every call builds a new subcomponent, so each MainActivity instance that is injected gets
      // one of its own, while all of them share the single parent component.
      return new MainActivitySubcomponentImpl(applicationComponentImpl, activity);
    }
  }

  // Per-activity subcomponent. It stores only the parent component and keeps no reference to the
  // activity after construction, so it can be dropped as soon as inject returns.
  private static final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private MainActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        MainActivity mainActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Builds a new PreferencesHelper from the application Context on every call, with no caching,
     * so two calls give two separate helpers.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Fills the activity in this order: first the AndroidInjector that DaggerAppCompatActivity
     * uses for its own children, then six BaseActivity members. The PreferencesHelper is created
     * for this activity alone; the five repositories come from the component's memoized providers
     * and are the same objects every other injected class sees.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseActivity_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Plays the same role as the MainActivity factory, for ResultActivity. It reaches the component
  // only through the field set in its constructor.
  private static final class ResultActivitySubcomponentFactory implements ResultActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private ResultActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    /**
     * Checks the activity for null, then returns a new ResultActivitySubcomponentImpl bound to the
     * shared component.
     */
    @Override
    public ResultActivitySubcomponent create(ResultActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ResultActivitySubcomponentImpl(applicationComponentImpl, activity);
    }
  }

  private static final class ResultActivitySubcomponentImpl implements ResultActivitySubcomponent {
    private final ResultActivitySubcomponentImpl resultActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private ResultActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ResultActivity resultActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Each injection of a ResultActivity gets a new helper built from the application Context
     * through the component's context() method.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(ResultActivity activity) {
      injectResultActivity(activity);
    }

    /**
     * When ResultActivity is the first class injected, the repository get() calls here are what
     * trigger DoubleCheck to build each repository; classes injected later receive the cached
     * objects instead of new ones.
     */
    private ResultActivity injectResultActivity(ResultActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseActivity_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for SettingsActivity subcomponents. A new one is made by each get() on
  // settingsActivitySubcomponentFactoryProvider, and it holds nothing but the component.
  private static final class SettingsActivitySubcomponentFactory implements SettingsActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SettingsActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public SettingsActivitySubcomponent create(SettingsActivity activity) {
      // Null check first, so a missing activity fails here and not inside injection.
      Preconditions.checkNotNull(activity);
      return new SettingsActivitySubcomponentImpl(applicationComponentImpl, activity);
    }
  }

  private static final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
    private final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private SettingsActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SettingsActivity settingsActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    /**
     * The dispatching injector passed first is built only for this call and covers all 41 mapped
     * classes. The next six calls fill BaseActivity's preference helper and its five repositories.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseActivity_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Creates StatActivity subcomponents bound to the shared component; it keeps no activity state
  // between create calls.
  private static final class StatActivitySubcomponentFactory implements StatActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private StatActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public StatActivitySubcomponent create(StatActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StatActivitySubcomponentImpl(applicationComponentImpl, activity);
    }
  }

  private static final class StatActivitySubcomponentImpl implements StatActivitySubcomponent {
    private final StatActivitySubcomponentImpl statActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private StatActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        StatActivity statActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * The helper is built from ApplicationModule's Context for the stored application, not from
     * the StatActivity, so it keeps no reference to this activity.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(StatActivity activity) {
      injectStatActivity(activity);
    }

    /**
     * Seven injections in total: one AndroidInjector and six BaseActivity fields. Of these, the
     * PreferencesHelper and the dispatching injector are created fresh for this activity; the five
     * repositories are singletons of the component.
     */
    private StatActivity injectStatActivity(StatActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseActivity_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for CalendarActivity subcomponents; each create yields a new subcomponent for the
  // activity being injected.
  private static final class CalendarActivitySubcomponentFactory implements CalendarActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private CalendarActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public CalendarActivitySubcomponent create(CalendarActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CalendarActivitySubcomponentImpl(applicationComponentImpl, activity);
    }
  }

  private static final class CalendarActivitySubcomponentImpl implements CalendarActivitySubcomponent {
    private final CalendarActivitySubcomponentImpl calendarActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private CalendarActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        CalendarActivity calendarActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Returns a new helper on each call; CalendarActivity's injection calls it exactly once.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(CalendarActivity activity) {
      injectCalendarActivity(activity);
    }

    /**
     * The BaseActivity members are set in the order preferences, weight, intake, intake target,
     * fasting, fasting time. The fragment subcomponents set the matching BaseFragment members in a
     * different order, with the weight repository first.
     */
    private CalendarActivity injectCalendarActivity(CalendarActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseActivity_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for PurchaseActivity subcomponents; the only activity subcomponent whose injection
  // goes beyond the shared BaseActivity members.
  private static final class PurchaseActivitySubcomponentFactory implements PurchaseActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private PurchaseActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public PurchaseActivitySubcomponent create(PurchaseActivity activity) {
      // A null PurchaseActivity stops here with a NullPointerException.
      Preconditions.checkNotNull(activity);
      return new PurchaseActivitySubcomponentImpl(applicationComponentImpl, activity);
    }
  }

  private static final class PurchaseActivitySubcomponentImpl implements PurchaseActivitySubcomponent {
    private final PurchaseActivitySubcomponentImpl purchaseActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private PurchaseActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        PurchaseActivity purchaseActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Called twice during one PurchaseActivity injection, once for each PreferencesHelper member,
     * and each call builds its own helper object.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(PurchaseActivity activity) {
      injectPurchaseActivity(activity);
    }

    /**
     * After the standard BaseActivity members, PurchaseActivity_MembersInjector sets a separately
     * named preferenceHelper field. It receives a second, distinct PreferencesHelper, because
     * preferencesHelper() builds a new object on each call; the two helpers share only the
     * application Context they were built from.
     */
    private PurchaseActivity injectPurchaseActivity(PurchaseActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseActivity_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      PurchaseActivity_MembersInjector.injectPreferenceHelper(instance, preferencesHelper());
      return instance;
    }
  }

  // Factory for FastingInfoActivity subcomponents, built new on every provider get().
  private static final class FastingInfoActivitySubcomponentFactory implements FastingInfoActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private FastingInfoActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public FastingInfoActivitySubcomponent create(FastingInfoActivity activity) {
      // The activity is validated and then passed to the subcomponent constructor, which keeps
      // only the parent component.
      Preconditions.checkNotNull(activity);
      return new FastingInfoActivitySubcomponentImpl(applicationComponentImpl, activity);
    }
  }

  private static final class FastingInfoActivitySubcomponentImpl implements FastingInfoActivitySubcomponent {
    private final FastingInfoActivitySubcomponentImpl fastingInfoActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private FastingInfoActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        FastingInfoActivity fastingInfoActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(FastingInfoActivity activity) {
      injectFastingInfoActivity(activity);
    }

    /**
     * All 12 activity subcomponents repeat these same six BaseActivity calls. A new member on
     * BaseActivity therefore needs a matching call in each of them, not just here.
     */
    private FastingInfoActivity injectFastingInfoActivity(FastingInfoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseActivity_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for SearchActivity subcomponents; stateless apart from the shared component reference.
  private static final class SearchActivitySubcomponentFactory implements SearchActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SearchActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public SearchActivitySubcomponent create(SearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchActivitySubcomponentImpl(applicationComponentImpl, activity);
    }
  }

  private static final class SearchActivitySubcomponentImpl implements SearchActivitySubcomponent {
    private final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private SearchActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SearchActivity searchActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Each call yields a new PreferencesHelper wrapping the application-level Context.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    /**
     * The repository get() calls here cost no allocation after the first injection anywhere in the
     * app, because DoubleCheck returns the instance cached on the component.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseActivity_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for TimelineActivity subcomponents; create accepts only non-null activities.
  private static final class TimelineActivitySubcomponentFactory implements TimelineActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private TimelineActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public TimelineActivitySubcomponent create(TimelineActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TimelineActivitySubcomponentImpl(applicationComponentImpl, activity);
    }
  }

  private static final class TimelineActivitySubcomponentImpl implements TimelineActivitySubcomponent {
    private final TimelineActivitySubcomponentImpl timelineActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private TimelineActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        TimelineActivity timelineActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Builds the helper from context(), which itself asks ApplicationModule anew on every call.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(TimelineActivity activity) {
      injectTimelineActivity(activity);
    }

    /**
     * The AndroidInjector set first is a separate DispatchingAndroidInjector object from the one
     * any other activity holds, yet it resolves the same 41 classes through the same provider
     * fields.
     */
    private TimelineActivity injectTimelineActivity(TimelineActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseActivity_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for DrinkActivity subcomponents, reached through
  // drinkActivitySubcomponentFactoryProvider.
  private static final class DrinkActivitySubcomponentFactory implements DrinkActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private DrinkActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public DrinkActivitySubcomponent create(DrinkActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrinkActivitySubcomponentImpl(applicationComponentImpl, activity);
    }
  }

  private static final class DrinkActivitySubcomponentImpl implements DrinkActivitySubcomponent {
    private final DrinkActivitySubcomponentImpl drinkActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private DrinkActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        DrinkActivity drinkActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Provides the only non-shared dependency that DrinkActivity receives.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(DrinkActivity activity) {
      injectDrinkActivity(activity);
    }

    /**
     * The intake and intake target repositories set here are the same instances the drink-related
     * fragments receive through BaseFragment, since every one of them reads the same component
     * providers.
     */
    private DrinkActivity injectDrinkActivity(DrinkActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseActivity_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for HistoryActivity subcomponents; a null activity is refused in create.
  private static final class HistoryActivitySubcomponentFactory implements HistoryActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private HistoryActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public HistoryActivitySubcomponent create(HistoryActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HistoryActivitySubcomponentImpl(applicationComponentImpl, activity);
    }
  }

  private static final class HistoryActivitySubcomponentImpl implements HistoryActivitySubcomponent {
    private final HistoryActivitySubcomponentImpl historyActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private HistoryActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        HistoryActivity historyActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * A new helper per HistoryActivity injection; it is not shared with fragments the activity
     * hosts.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(HistoryActivity activity) {
      injectHistoryActivity(activity);
    }

    /**
     * Because the five repositories are shared component-wide, data that HistoryActivity reads
     * through them comes from the same repository objects the other screens use.
     */
    private HistoryActivity injectHistoryActivity(HistoryActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseActivity_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for FastingPresetsActivity subcomponents; like the others, it carries only the
  // component.
  private static final class FastingPresetsActivitySubcomponentFactory implements FastingPresetsActivitySubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private FastingPresetsActivitySubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public FastingPresetsActivitySubcomponent create(FastingPresetsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FastingPresetsActivitySubcomponentImpl(applicationComponentImpl, activity);
    }
  }

  private static final class FastingPresetsActivitySubcomponentImpl implements FastingPresetsActivitySubcomponent {
    private final FastingPresetsActivitySubcomponentImpl fastingPresetsActivitySubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private FastingPresetsActivitySubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        FastingPresetsActivity fastingPresetsActivityParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Built once for each FastingPresetsActivity injection from the application Context.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(FastingPresetsActivity activity) {
      injectFastingPresetsActivity(activity);
    }

    /**
     * Same seven-step sequence as the other plain activities: AndroidInjector first, then the
     * preference helper, then the weight, intake, intake target, fasting and fasting time
     * repositories.
     */
    private FastingPresetsActivity injectFastingPresetsActivity(FastingPresetsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseActivity_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseActivity_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseActivity_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // The first fragment factory. Fragment factories check the fragment for null and build one
  // subcomponent per fragment instance, like the activity ones.
  private static final class CalendarFastingFragmentSubcomponentFactory implements CalendarFastingFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private CalendarFastingFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public CalendarFastingFragmentSubcomponent create(CalendarFastingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CalendarFastingFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class CalendarFastingFragmentSubcomponentImpl implements CalendarFastingFragmentSubcomponent {
    private final CalendarFastingFragmentSubcomponentImpl calendarFastingFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private CalendarFastingFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        CalendarFastingFragment calendarFastingFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Each CalendarFastingFragment gets its own helper, separate from the one its host activity
     * received.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(CalendarFastingFragment fragment) {
      injectCalendarFastingFragment(fragment);
    }

    /**
     * Fragment injection uses DaggerFragment_MembersInjector for the AndroidInjector, then six
     * BaseFragment members in the order weight, preferences, intake target, fasting, intake,
     * fasting time. Twenty fragments follow this exact pattern; the bottom sheets, the settings
     * fragment and the date-time picker use shorter ones.
     */
    private CalendarFastingFragment injectCalendarFastingFragment(CalendarFastingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseFragment_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseFragment_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for FastingTimeSheetFragment, one of the four fragments injected through the
  // bottom-sheet base classes.
  private static final class FastingTimeSheetFragmentSubcomponentFactory implements FastingTimeSheetFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private FastingTimeSheetFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public FastingTimeSheetFragmentSubcomponent create(FastingTimeSheetFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FastingTimeSheetFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class FastingTimeSheetFragmentSubcomponentImpl implements FastingTimeSheetFragmentSubcomponent {
    private final FastingTimeSheetFragmentSubcomponentImpl fastingTimeSheetFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private FastingTimeSheetFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        FastingTimeSheetFragment fastingTimeSheetFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * The helper returned here is the only PreferencesHelper this bottom sheet receives.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(FastingTimeSheetFragment fragment) {
      injectFastingTimeSheetFragment(fragment);
    }

    /**
     * Bottom-sheet path: DaggerBottomSheetDialogFragment gets the AndroidInjector, then
     * BaseBottomSheetFragment gets just two members, the preference helper and the fasting time
     * repository. No weight, intake, intake target or fasting repository is set here.
     */
    private FastingTimeSheetFragment injectFastingTimeSheetFragment(
        FastingTimeSheetFragment instance) {
      DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseBottomSheetFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for FastingFragment subcomponents; each create yields a new subcomponent tied to the
  // shared component.
  private static final class FastingFragmentSubcomponentFactory implements FastingFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private FastingFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public FastingFragmentSubcomponent create(FastingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FastingFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class FastingFragmentSubcomponentImpl implements FastingFragmentSubcomponent {
    private final FastingFragmentSubcomponentImpl fastingFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private FastingFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        FastingFragment fastingFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * A new helper for each FastingFragment instance.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(FastingFragment fragment) {
      injectFastingFragment(fragment);
    }

    /**
     * The fasting and fasting time repositories injected here are the same objects that every
     * activity receives through BaseActivity, because both paths read the component's memoized
     * providers.
     */
    private FastingFragment injectFastingFragment(FastingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseFragment_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseFragment_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for WeightFragment subcomponents, obtained from
  // weightFragmentSubcomponentFactoryProvider.
  private static final class WeightFragmentSubcomponentFactory implements WeightFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private WeightFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public WeightFragmentSubcomponent create(WeightFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WeightFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class WeightFragmentSubcomponentImpl implements WeightFragmentSubcomponent {
    private final WeightFragmentSubcomponentImpl weightFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private WeightFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        WeightFragment weightFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Builds the helper from context(), not from the fragment or its host activity.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(WeightFragment fragment) {
      injectWeightFragment(fragment);
    }

    /**
     * The weight repository is set right after the AndroidInjector and is the same instance that
     * the stat and calendar weight fragments receive.
     */
    private WeightFragment injectWeightFragment(WeightFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseFragment_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseFragment_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for StatGeneralFastsFragment; a null fragment is rejected with a NullPointerException.
  private static final class StatGeneralFastsFragmentSubcomponentFactory implements StatGeneralFastsFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private StatGeneralFastsFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public StatGeneralFastsFragmentSubcomponent create(StatGeneralFastsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StatGeneralFastsFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class StatGeneralFastsFragmentSubcomponentImpl implements StatGeneralFastsFragmentSubcomponent {
    private final StatGeneralFastsFragmentSubcomponentImpl statGeneralFastsFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private StatGeneralFastsFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        StatGeneralFastsFragment statGeneralFastsFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * A new helper per injection, so no preference state is shared through the helper object
     * between stat fragments.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(StatGeneralFastsFragment fragment) {
      injectStatGeneralFastsFragment(fragment);
    }

    /**
     * Six BaseFragment members follow the AndroidInjector. Only the helper is new; the five
     * repositories are shared.
     */
    private StatGeneralFastsFragment injectStatGeneralFastsFragment(
        StatGeneralFastsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseFragment_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseFragment_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for SettingsFragment, the only class injected through the preference-fragment base
  // classes.
  private static final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SettingsFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public SettingsFragmentSubcomponent create(SettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
    private final SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private SettingsFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SettingsFragment settingsFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * SettingsFragment receives exactly one helper from this method and no repositories.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Preference-fragment path: DaggerPreferenceFragmentCompat receives the AndroidInjector and
     * BasePreferenceFragmentCompat receives only the PreferencesHelper. No repository is injected,
     * so settings work here can rely only on that helper.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerPreferenceFragmentCompat_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BasePreferenceFragmentCompat_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      return instance;
    }
  }

  // Factory for StatSummaryFragment subcomponents; stateless apart from the component.
  private static final class StatSummaryFragmentSubcomponentFactory implements StatSummaryFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private StatSummaryFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public StatSummaryFragmentSubcomponent create(StatSummaryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StatSummaryFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class StatSummaryFragmentSubcomponentImpl implements StatSummaryFragmentSubcomponent {
    private final StatSummaryFragmentSubcomponentImpl statSummaryFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private StatSummaryFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        StatSummaryFragment statSummaryFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * New helper for each StatSummaryFragment instance.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(StatSummaryFragment fragment) {
      injectStatSummaryFragment(fragment);
    }

    /**
     * Summary statistics draw on all five shared repositories set below the AndroidInjector, so a
     * change to any DataModule provider affects what this fragment receives.
     */
    private StatSummaryFragment injectStatSummaryFragment(StatSummaryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseFragment_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseFragment_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for StatRecentFastsFragment subcomponents; create builds a new subcomponent per
  // fragment.
  private static final class StatRecentFastsFragmentSubcomponentFactory implements StatRecentFastsFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private StatRecentFastsFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public StatRecentFastsFragmentSubcomponent create(StatRecentFastsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StatRecentFastsFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class StatRecentFastsFragmentSubcomponentImpl implements StatRecentFastsFragmentSubcomponent {
    private final StatRecentFastsFragmentSubcomponentImpl statRecentFastsFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private StatRecentFastsFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        StatRecentFastsFragment statRecentFastsFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Helper built from the application Context for this fragment alone.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(StatRecentFastsFragment fragment) {
      injectStatRecentFastsFragment(fragment);
    }

    /**
     * The fasting repository set here is the component-wide instance, so recent fasts stored
     * through any screen go through this same object.
     */
    private StatRecentFastsFragment injectStatRecentFastsFragment(
        StatRecentFastsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseFragment_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseFragment_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for StatWeightFragment subcomponents, reached through
  // statWeightFragmentSubcomponentFactoryProvider.
  private static final class StatWeightFragmentSubcomponentFactory implements StatWeightFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private StatWeightFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public StatWeightFragmentSubcomponent create(StatWeightFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StatWeightFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class StatWeightFragmentSubcomponentImpl implements StatWeightFragmentSubcomponent {
    private final StatWeightFragmentSubcomponentImpl statWeightFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private StatWeightFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        StatWeightFragment statWeightFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Returns a new helper each time; called once per StatWeightFragment injection.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(StatWeightFragment fragment) {
      injectStatWeightFragment(fragment);
    }

    /**
     * Like every BaseFragment-path injection, this passes repositories as already built objects
     * rather than providers, so the fragment holds the instance cached on the component.
     */
    private StatWeightFragment injectStatWeightFragment(StatWeightFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseFragment_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseFragment_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for StatBodyMassIndexFragment subcomponents; null input is rejected before
  // construction.
  private static final class StatBodyMassIndexFragmentSubcomponentFactory implements StatBodyMassIndexFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private StatBodyMassIndexFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public StatBodyMassIndexFragmentSubcomponent create(StatBodyMassIndexFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StatBodyMassIndexFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class StatBodyMassIndexFragmentSubcomponentImpl implements StatBodyMassIndexFragmentSubcomponent {
    private final StatBodyMassIndexFragmentSubcomponentImpl statBodyMassIndexFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private StatBodyMassIndexFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        StatBodyMassIndexFragment statBodyMassIndexFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * New helper from the application Context on every call.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(StatBodyMassIndexFragment fragment) {
      injectStatBodyMassIndexFragment(fragment);
    }

    /**
     * The weight repository and the PreferencesHelper both reach this fragment through
     * BaseFragment; the repository is shared while the helper is unique to this injection.
     */
    private StatBodyMassIndexFragment injectStatBodyMassIndexFragment(
        StatBodyMassIndexFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseFragment_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseFragment_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for StatFastingWeightFragment subcomponents.
  private static final class StatFastingWeightFragmentSubcomponentFactory implements StatFastingWeightFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private StatFastingWeightFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public StatFastingWeightFragmentSubcomponent create(StatFastingWeightFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StatFastingWeightFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class StatFastingWeightFragmentSubcomponentImpl implements StatFastingWeightFragmentSubcomponent {
    private final StatFastingWeightFragmentSubcomponentImpl statFastingWeightFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private StatFastingWeightFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        StatFastingWeightFragment statFastingWeightFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Each StatFastingWeightFragment gets its own helper instance.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(StatFastingWeightFragment fragment) {
      injectStatFastingWeightFragment(fragment);
    }

    /**
     * Receives both the fasting and the weight repository, the same instances that the separate
     * fasting and weight screens use, since all come from one component.
     */
    private StatFastingWeightFragment injectStatFastingWeightFragment(
        StatFastingWeightFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseFragment_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseFragment_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for SearchFragment subcomponents; one subcomponent is built per fragment.
  private static final class SearchFragmentSubcomponentFactory implements SearchFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private SearchFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public SearchFragmentSubcomponent create(SearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class SearchFragmentSubcomponentImpl implements SearchFragmentSubcomponent {
    private final SearchFragmentSubcomponentImpl searchFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private SearchFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        SearchFragment searchFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Helper built through the component's context(), tied to the application.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(SearchFragment fragment) {
      injectSearchFragment(fragment);
    }

    /**
     * The AndroidInjector given to the fragment is a new DispatchingAndroidInjector over all 41
     * entries, so classes nested under this fragment can be resolved through it as well.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseFragment_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseFragment_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for CupCapacityFragment, the second of the four bottom-sheet fragments.
  private static final class CupCapacityFragmentSubcomponentFactory implements CupCapacityFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private CupCapacityFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public CupCapacityFragmentSubcomponent create(CupCapacityFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CupCapacityFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class CupCapacityFragmentSubcomponentImpl implements CupCapacityFragmentSubcomponent {
    private final CupCapacityFragmentSubcomponentImpl cupCapacityFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private CupCapacityFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        CupCapacityFragment cupCapacityFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * The only preference helper this bottom sheet receives.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(CupCapacityFragment fragment) {
      injectCupCapacityFragment(fragment);
    }

    /**
     * Gets only the preference helper and the fasting time repository through
     * BaseBottomSheetFragment; any other repository this sheet needs would need a new member on
     * that base class and a matching call in all four bottom-sheet subcomponents.
     */
    private CupCapacityFragment injectCupCapacityFragment(CupCapacityFragment instance) {
      DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseBottomSheetFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for TimelineFragment subcomponents; create refuses a null fragment.
  private static final class TimelineFragmentSubcomponentFactory implements TimelineFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private TimelineFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public TimelineFragmentSubcomponent create(TimelineFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new TimelineFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class TimelineFragmentSubcomponentImpl implements TimelineFragmentSubcomponent {
    private final TimelineFragmentSubcomponentImpl timelineFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private TimelineFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        TimelineFragment timelineFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * A new helper for each TimelineFragment.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(TimelineFragment fragment) {
      injectTimelineFragment(fragment);
    }

    /**
     * Standard BaseFragment sequence; the order of the six calls matches every other
     * BaseFragment-path fragment in this class.
     */
    private TimelineFragment injectTimelineFragment(TimelineFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseFragment_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseFragment_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for DrinkFragment subcomponents.
  private static final class DrinkFragmentSubcomponentFactory implements DrinkFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private DrinkFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public DrinkFragmentSubcomponent create(DrinkFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DrinkFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class DrinkFragmentSubcomponentImpl implements DrinkFragmentSubcomponent {
    private final DrinkFragmentSubcomponentImpl drinkFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private DrinkFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        DrinkFragment drinkFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Builds a new helper per call, here once per DrinkFragment injection.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(DrinkFragment fragment) {
      injectDrinkFragment(fragment);
    }

    /**
     * The intake and intake target repositories set here are the component's single instances, so
     * drinks logged in this fragment go through the same repository objects that the drink
     * statistics fragments read.
     */
    private DrinkFragment injectDrinkFragment(DrinkFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseFragment_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseFragment_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for StatDrinkFragment subcomponents, taken from
  // statDrinkFragmentSubcomponentFactoryProvider.
  private static final class StatDrinkFragmentSubcomponentFactory implements StatDrinkFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private StatDrinkFragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public StatDrinkFragmentSubcomponent create(StatDrinkFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StatDrinkFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class StatDrinkFragmentSubcomponentImpl implements StatDrinkFragmentSubcomponent {
    private final StatDrinkFragmentSubcomponentImpl statDrinkFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private StatDrinkFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        StatDrinkFragment statDrinkFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * New helper from the application Context for this fragment.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(StatDrinkFragment fragment) {
      injectStatDrinkFragment(fragment);
    }

    /**
     * Gets the same six BaseFragment members as the other stat fragments; no member here is
     * specific to drink statistics.
     */
    private StatDrinkFragment injectStatDrinkFragment(StatDrinkFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseFragment_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseFragment_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for CalendarDrinkFragment subcomponents; one per fragment instance.
  private static final class CalendarDrinkFragmentSubcomponentFactory implements CalendarDrinkFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private CalendarDrinkFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public CalendarDrinkFragmentSubcomponent create(CalendarDrinkFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CalendarDrinkFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class CalendarDrinkFragmentSubcomponentImpl implements CalendarDrinkFragmentSubcomponent {
    private final CalendarDrinkFragmentSubcomponentImpl calendarDrinkFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private CalendarDrinkFragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        CalendarDrinkFragment calendarDrinkFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Each CalendarDrinkFragment receives its own helper.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(CalendarDrinkFragment fragment) {
      injectCalendarDrinkFragment(fragment);
    }

    /**
     * Shares every repository with the other calendar fragments; only the preference helper and
     * the dispatching injector object differ between them.
     */
    private CalendarDrinkFragment injectCalendarDrinkFragment(CalendarDrinkFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseFragment_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseFragment_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for DrinkOverviewFragment subcomponents.
  private static final class DrinkOverviewFragmentSubcomponentFactory implements DrinkOverviewFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private DrinkOverviewFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public DrinkOverviewFragmentSubcomponent create(DrinkOverviewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DrinkOverviewFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class DrinkOverviewFragmentSubcomponentImpl implements DrinkOverviewFragmentSubcomponent {
    private final DrinkOverviewFragmentSubcomponentImpl drinkOverviewFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private DrinkOverviewFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        DrinkOverviewFragment drinkOverviewFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Per-injection helper built via context().
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(DrinkOverviewFragment fragment) {
      injectDrinkOverviewFragment(fragment);
    }

    /**
     * Standard BaseFragment injection. The fasting time repository is set last, after the intake
     * repository.
     */
    private DrinkOverviewFragment injectDrinkOverviewFragment(DrinkOverviewFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseFragment_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseFragment_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for DrinkNotificationFragment, the third bottom-sheet fragment.
  private static final class DrinkNotificationFragmentSubcomponentFactory implements DrinkNotificationFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private DrinkNotificationFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public DrinkNotificationFragmentSubcomponent create(DrinkNotificationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DrinkNotificationFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class DrinkNotificationFragmentSubcomponentImpl implements DrinkNotificationFragmentSubcomponent {
    private final DrinkNotificationFragmentSubcomponentImpl drinkNotificationFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private DrinkNotificationFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        DrinkNotificationFragment drinkNotificationFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Builds this sheet's single PreferencesHelper from the application Context.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(DrinkNotificationFragment fragment) {
      injectDrinkNotificationFragment(fragment);
    }

    /**
     * Injected through the bottom-sheet base classes, so it receives only the preference helper
     * and the fasting time repository, even though it is not a fasting screen.
     */
    private DrinkNotificationFragment injectDrinkNotificationFragment(
        DrinkNotificationFragment instance) {
      DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseBottomSheetFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for StatDrinkSummaryFragment subcomponents; null fragments raise NullPointerException.
  private static final class StatDrinkSummaryFragmentSubcomponentFactory implements StatDrinkSummaryFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private StatDrinkSummaryFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public StatDrinkSummaryFragmentSubcomponent create(StatDrinkSummaryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StatDrinkSummaryFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class StatDrinkSummaryFragmentSubcomponentImpl implements StatDrinkSummaryFragmentSubcomponent {
    private final StatDrinkSummaryFragmentSubcomponentImpl statDrinkSummaryFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private StatDrinkSummaryFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        StatDrinkSummaryFragment statDrinkSummaryFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Each StatDrinkSummaryFragment gets a new helper.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(StatDrinkSummaryFragment fragment) {
      injectStatDrinkSummaryFragment(fragment);
    }

    /**
     * All five shared repositories are set, although the six calls do not say which of them the
     * fragment reads.
     */
    private StatDrinkSummaryFragment injectStatDrinkSummaryFragment(
        StatDrinkSummaryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseFragment_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseFragment_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for FastingPresetFragment subcomponents, reached through
  // fastingPresetFragmentSubcomponentFactoryProvider.
  private static final class FastingPresetFragmentSubcomponentFactory implements FastingPresetFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private FastingPresetFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public FastingPresetFragmentSubcomponent create(FastingPresetFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FastingPresetFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class FastingPresetFragmentSubcomponentImpl implements FastingPresetFragmentSubcomponent {
    private final FastingPresetFragmentSubcomponentImpl fastingPresetFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private FastingPresetFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        FastingPresetFragment fastingPresetFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * New helper per FastingPresetFragment injection.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(FastingPresetFragment fragment) {
      injectFastingPresetFragment(fragment);
    }

    /**
     * The fasting time repository set last is the same instance the bottom sheets receive through
     * BaseBottomSheetFragment.
     */
    private FastingPresetFragment injectFastingPresetFragment(FastingPresetFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseFragment_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseFragment_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for GeneralStatSelectionSheetFragment, the fourth bottom-sheet fragment.
  private static final class GeneralStatSelectionSheetFragmentSubcomponentFactory implements GeneralStatSelectionSheetFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private GeneralStatSelectionSheetFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public GeneralStatSelectionSheetFragmentSubcomponent create(
        GeneralStatSelectionSheetFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GeneralStatSelectionSheetFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class GeneralStatSelectionSheetFragmentSubcomponentImpl implements GeneralStatSelectionSheetFragmentSubcomponent {
    private final GeneralStatSelectionSheetFragmentSubcomponentImpl generalStatSelectionSheetFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private GeneralStatSelectionSheetFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        GeneralStatSelectionSheetFragment generalStatSelectionSheetFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Gives this sheet a new helper built from the application-level Context.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(GeneralStatSelectionSheetFragment fragment) {
      injectGeneralStatSelectionSheetFragment(fragment);
    }

    /**
     * Same two-member bottom-sheet injection as the other sheets: the preference helper, then the
     * shared fasting time repository, after the AndroidInjector.
     */
    private GeneralStatSelectionSheetFragment injectGeneralStatSelectionSheetFragment(
        GeneralStatSelectionSheetFragment instance) {
      DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseBottomSheetFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for CalendarWeightFragment subcomponents.
  private static final class CalendarWeightFragmentSubcomponentFactory implements CalendarWeightFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private CalendarWeightFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public CalendarWeightFragmentSubcomponent create(CalendarWeightFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CalendarWeightFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class CalendarWeightFragmentSubcomponentImpl implements CalendarWeightFragmentSubcomponent {
    private final CalendarWeightFragmentSubcomponentImpl calendarWeightFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private CalendarWeightFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        CalendarWeightFragment calendarWeightFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Each CalendarWeightFragment receives its own helper.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(CalendarWeightFragment fragment) {
      injectCalendarWeightFragment(fragment);
    }

    /**
     * The weight repository comes first, straight after the AndroidInjector, matching the order
     * every BaseFragment-path fragment uses.
     */
    private CalendarWeightFragment injectCalendarWeightFragment(CalendarWeightFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseFragment_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseFragment_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for StatFastingMoodFragment subcomponents; create checks for null and returns a new
  // subcomponent.
  private static final class StatFastingMoodFragmentSubcomponentFactory implements StatFastingMoodFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private StatFastingMoodFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public StatFastingMoodFragmentSubcomponent create(StatFastingMoodFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StatFastingMoodFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class StatFastingMoodFragmentSubcomponentImpl implements StatFastingMoodFragmentSubcomponent {
    private final StatFastingMoodFragmentSubcomponentImpl statFastingMoodFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private StatFastingMoodFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        StatFastingMoodFragment statFastingMoodFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Per-fragment helper, built anew on every call.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(StatFastingMoodFragment fragment) {
      injectStatFastingMoodFragment(fragment);
    }

    /**
     * Standard six-member BaseFragment injection; these fragments hold references to the
     * component's repository instances, not copies.
     */
    private StatFastingMoodFragment injectStatFastingMoodFragment(
        StatFastingMoodFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseFragment_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseFragment_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for StatDrinkCupFragment subcomponents.
  private static final class StatDrinkCupFragmentSubcomponentFactory implements StatDrinkCupFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private StatDrinkCupFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public StatDrinkCupFragmentSubcomponent create(StatDrinkCupFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StatDrinkCupFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class StatDrinkCupFragmentSubcomponentImpl implements StatDrinkCupFragmentSubcomponent {
    private final StatDrinkCupFragmentSubcomponentImpl statDrinkCupFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private StatDrinkCupFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        StatDrinkCupFragment statDrinkCupFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * New helper from the application Context for each StatDrinkCupFragment.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(StatDrinkCupFragment fragment) {
      injectStatDrinkCupFragment(fragment);
    }

    /**
     * The last fragment following the BaseFragment pattern; together with the 19 before it, these
     * account for 20 of the 26 fragments in the map.
     */
    private StatDrinkCupFragment injectStatDrinkCupFragment(StatDrinkCupFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectWeightRepository(instance, applicationComponentImpl.provideWeightRepositoryProvider.get());
      BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      BaseFragment_MembersInjector.injectIntakeTargetRepository(instance, applicationComponentImpl.provideIntakeTargetRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingRepository(instance, applicationComponentImpl.provideFastingRepositoryProvider.get());
      BaseFragment_MembersInjector.injectIntakeRepository(instance, applicationComponentImpl.provideIntakeRepositoryProvider.get());
      BaseFragment_MembersInjector.injectFastingTimeRepository(instance, applicationComponentImpl.provideFastingTimeRepositoryProvider.get());
      return instance;
    }
  }

  // Factory for DateTimePickerBottomSheetFragment, which uses the bottom-sheet AndroidInjector but
  // not BaseBottomSheetFragment.
  private static final class DateTimePickerBottomSheetFragmentSubcomponentFactory implements DateTimePickerBottomSheetFragmentSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private DateTimePickerBottomSheetFragmentSubcomponentFactory(
        ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public DateTimePickerBottomSheetFragmentSubcomponent create(DateTimePickerBottomSheetFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DateTimePickerBottomSheetFragmentSubcomponentImpl(applicationComponentImpl, fragment);
    }
  }

  private static final class DateTimePickerBottomSheetFragmentSubcomponentImpl implements DateTimePickerBottomSheetFragmentSubcomponent {
    private final DateTimePickerBottomSheetFragmentSubcomponentImpl dateTimePickerBottomSheetFragmentSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private DateTimePickerBottomSheetFragmentSubcomponentImpl(
        ApplicationComponentImpl applicationComponentImpl,
        DateTimePickerBottomSheetFragment dateTimePickerBottomSheetFragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * The only member the date-time picker gets apart from its AndroidInjector.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(DateTimePickerBottomSheetFragment fragment) {
      injectDateTimePickerBottomSheetFragment(fragment);
    }

    /**
     * Uses DaggerBottomSheetDialogFragment for the AndroidInjector and its own members injector
     * for the PreferencesHelper. Unlike the four BaseBottomSheetFragment sheets, it receives no
     * fasting time repository.
     */
    private DateTimePickerBottomSheetFragment injectDateTimePickerBottomSheetFragment(
        DateTimePickerBottomSheetFragment instance) {
      DaggerBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, applicationComponentImpl.dispatchingAndroidInjectorOfObject());
      DateTimePickerBottomSheetFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      return instance;
    }
  }

  // Factory for AlarmReceiver subcomponents; a null receiver is rejected before construction.
  private static final class AlarmReceiverSubcomponentFactory implements AlarmReceiverSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private AlarmReceiverSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public AlarmReceiverSubcomponent create(AlarmReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new AlarmReceiverSubcomponentImpl(applicationComponentImpl, receiver);
    }
  }

  private static final class AlarmReceiverSubcomponentImpl implements AlarmReceiverSubcomponent {
    private final AlarmReceiverSubcomponentImpl alarmReceiverSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private AlarmReceiverSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        AlarmReceiver alarmReceiverParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Gives each AlarmReceiver injection a new helper built from the application Context.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(AlarmReceiver receiver) {
      injectAlarmReceiver(receiver);
    }

    /**
     * Receivers get no AndroidInjector and no repository; the PreferencesHelper is the only
     * dependency set.
     */
    private AlarmReceiver injectAlarmReceiver(AlarmReceiver instance) {
      AlarmReceiver_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      return instance;
    }
  }

  // Factory for BootReceiver subcomponents, reached through
  // bootReceiverSubcomponentFactoryProvider.
  private static final class BootReceiverSubcomponentFactory implements BootReceiverSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private BootReceiverSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public BootReceiverSubcomponent create(BootReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new BootReceiverSubcomponentImpl(applicationComponentImpl, receiver);
    }
  }

  private static final class BootReceiverSubcomponentImpl implements BootReceiverSubcomponent {
    private final BootReceiverSubcomponentImpl bootReceiverSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private BootReceiverSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        BootReceiver bootReceiverParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * Each injected BootReceiver gets a new helper.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(BootReceiver receiver) {
      injectBootReceiver(receiver);
    }

    /**
     * Like AlarmReceiver, only the PreferencesHelper is injected, through the receiver's own
     * members injector.
     */
    private BootReceiver injectBootReceiver(BootReceiver instance) {
      BootReceiver_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      return instance;
    }
  }

  // Factory for FastingService subcomponents; the last of the 41 factory types in the map.
  private static final class FastingServiceSubcomponentFactory implements FastingServiceSubcomponent.Factory {
    private final ApplicationComponentImpl applicationComponentImpl;

    private FastingServiceSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public FastingServiceSubcomponent create(FastingService service) {
      Preconditions.checkNotNull(service);
      return new FastingServiceSubcomponentImpl(applicationComponentImpl, service);
    }
  }

  private static final class FastingServiceSubcomponentImpl implements FastingServiceSubcomponent {
    private final FastingServiceSubcomponentImpl fastingServiceSubcomponentImpl = this;

    private final ApplicationComponentImpl applicationComponentImpl;

    private FastingServiceSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
        FastingService fastingServiceParam) {
      this.applicationComponentImpl = applicationComponentImpl;

    }

    /**
     * A new helper for each FastingService injection, tied to the application Context rather than
     * the service.
     */
    private PreferencesHelper preferencesHelper() {
      return new PreferencesHelper(applicationComponentImpl.context());
    }

    @Override
    public void inject(FastingService service) {
      injectFastingService(service);
    }

    /**
     * The service receives only a PreferencesHelper; no repository or AndroidInjector is set, so
     * any data it needs beyond preferences does not come from this component.
     */
    private FastingService injectFastingService(FastingService instance) {
      FastingService_MembersInjector.injectPreferencesHelper(instance, preferencesHelper());
      return instance;
    }
  }
}
