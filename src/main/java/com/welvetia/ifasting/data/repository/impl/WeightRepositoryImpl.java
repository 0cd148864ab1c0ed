/*
 * Serves stored weight entries from the default Realm database as RxJava streams, with queries by
 * timestamp range, by the stored day, month and year fields, and by id. Each method opens its own
 * Realm instance when subscribed, runs one query, turns the Realm objects into view models and
 * closes the instance through try-with-resources. Read methods sort by timestamp where needed and
 * then pass the lists to WeightUtils, DailyWeightStatViewModel or YearlyWeightStatViewModel for
 * extremes and graph data. Writes go through Realm transactions and are wrapped in Completable.
 */
package com.welvetia.ifasting.data.repository.impl;

import android.text.TextUtils;
import android.util.Pair;

import com.welvetia.ifasting.data.enums.WeightClassification;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.enums.WeightVariation;
import com.welvetia.ifasting.data.exception.EntityIdNotFoundException;
import com.welvetia.ifasting.data.models.Weight;
import com.welvetia.ifasting.data.models.WeightMetadata;
import com.welvetia.ifasting.data.models.viewmodel.DailyWeightStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.WeightViewModel;
import com.welvetia.ifasting.data.models.viewmodel.YearlyWeightStatViewModel;
import com.welvetia.ifasting.data.repository.WeightRepository;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.Utils;
import com.welvetia.ifasting.utils.WeightUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Objects;
import java.util.Optional;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.joda.time.LocalDate;

/**
 * Holds no state between calls, so the only shared resource is the Realm database that each call
 * opens and closes.
 */
public class WeightRepositoryImpl implements WeightRepository {

    private static final String TAG = WeightRepositoryImpl.class.getSimpleName();

    @Override
    public Single<List<WeightViewModel>> getAll() {
        // fromCallable defers the query until subscription, so it runs on whatever scheduler the
        // subscriber chooses, and any exception reaches the subscriber as onError. Opening the
        // Realm inside the callable keeps the instance on that same thread, which Realm requires.
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // The conversion runs inside the try block, while the Realm instance is still
                // open. No filter or sort is applied, so the order is whatever Realm returns.
                return Weight.toViewModels(realm.where(Weight.class)
                        .findAll());
            }
        });
    }

    @Override
    public Single<List<WeightViewModel>> getWeightByDateInterval(Date from, Date to) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Realm's between includes both bounds, so entries stamped exactly at from or to
                // are returned. Results are newest first.
                return Weight.toViewModels(
                        realm.where(Weight.class)
                                .between("timestamp", from, to)
                                .findAll()
                                .sort("timestamp",
                                        Sort.DESCENDING));
            }
        });
    }

    @Override
    public Single<List<WeightViewModel>> getWeightByMonth(Calendar calendar) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Calendar.MONTH is zero-based, so a March calendar queries month 2; the stored
                // month field has to use the same base for this query to match.
                return Weight.toViewModels(realm.where(Weight.class)
                        .equalTo("month", calendar.get(Calendar.MONTH))
                        .equalTo("year", calendar.get(Calendar.YEAR))
                        .findAll()
                        .sort("timestamp", Sort.DESCENDING));
            }
        });
    }

    @Override
    public Single<List<WeightViewModel>> getWeightByYear(int year) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Only the numeric year is compared, for example 2023, and results are newest
                // first.
                return Weight.toViewModels(realm.where(Weight.class)
                        .equalTo("year", year)
                        .findAll()
                        .sort("timestamp", Sort.DESCENDING));
            }
        });
    }

    @Override
    public Single<Optional<WeightViewModel>> getByID(String id) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                Weight weight = realm.where(Weight.class)
                        .equalTo("id", id)
                        .findFirst();

                // findFirst gives null when no entry matches; returning Optional.empty keeps the
                // Single emitting a value, because RxJava 2 treats a null from fromCallable as an
                // error.
                return weight == null ? Optional.empty() : Optional.of(Weight.toViewModel(weight));
            }
        });
    }

    @Override
    public Single<Optional<WeightViewModel>> getByDate(Calendar calendar) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Calendar.DATE is the day of the month. If several entries share the same day,
                // findFirst on this unsorted query returns whichever one Realm lists first.
                Weight weight = realm.where(Weight.class)
                        .equalTo("dateOfMonth", calendar.get(Calendar.DATE))
                        .equalTo("month", calendar.get(Calendar.MONTH))
                        .equalTo("year", calendar.get(Calendar.YEAR))
                        .findFirst();

                return weight == null ? Optional.empty() : Optional.of(Weight.toViewModel(weight));
            }
        });
    }

    @Override
    public Single<List<WeightViewModel>> getByMonthAndYear(Calendar calendar, Sort sort) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Same month and year filter as getWeightByMonth, but the caller chooses the sort
                // direction.
                return Weight.toViewModels(realm.where(Weight.class)
                        .equalTo("month", calendar.get(Calendar.MONTH))
                        .equalTo("year", calendar.get(Calendar.YEAR))
                        .findAll()
                        .sort("timestamp", sort));
            }
        });
    }

    //==================METHOD TO GET STAT TYPE INFORMATION=========================================
    @Override
    public Single<Float> getHeaviestWeightByWeek(Date startDate, Date endDate, WeightUnit unit) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmResults<Weight> weightsResult = realm.where(Weight.class)
                        .between("timestamp", startDate, endDate)
                        .findAll();

                // The heaviest value, expressed in the requested unit, is picked by WeightUtils
                // from every entry in the inclusive timestamp range. The query is not sorted
                // because only the extreme matters.
                return WeightUtils.getHeaviestWeight(Weight.toViewModels(weightsResult), unit);
            }
        });
    }

    @Override
    public Single<Float> getLightestWeightByWeek(Date startDate, Date endDate, WeightUnit unit) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmResults<Weight> weightsResult = realm.where(Weight.class)
                        .between("timestamp", startDate, endDate)
                        .findAll();

                // Mirrors the heaviest lookup over the same inclusive range, but WeightUtils picks
                // the lightest value.
                return WeightUtils.getLightestWeight(Weight.toViewModels(weightsResult), unit);
            }
        });
    }

    @Override
    public Single<Float> getHeaviestWeightByMonth(Calendar calendar, WeightUnit unit) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Matches on the stored zero-based month and the year, so the calendar's day and
                // time are ignored.
                RealmResults<Weight> weightsResult = realm.where(Weight.class)
                        .equalTo("month", calendar.get(Calendar.MONTH))
                        .equalTo("year", calendar.get(Calendar.YEAR))
                        .findAll();

                return WeightUtils.getHeaviestWeight(Weight.toViewModels(weightsResult), unit);
            }
        });
    }

    @Override
    public Single<Float> getLightestWeightByMonth(Calendar calendar, WeightUnit unit) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmResults<Weight> weightsResult = realm.where(Weight.class)
                        .equalTo("month", calendar.get(Calendar.MONTH))
                        .equalTo("year", calendar.get(Calendar.YEAR))
                        .findAll();

                return WeightUtils.getLightestWeight(Weight.toViewModels(weightsResult), unit);
            }
        });
    }

    @Override
    public Single<Float> getHeaviestWeightByYear(Calendar calendar, WeightUnit unit) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Only the calendar's year is used, so every month of that year is searched.
                RealmResults<Weight> weightsResult = realm.where(Weight.class)
                        .equalTo("year", calendar.get(Calendar.YEAR))
                        .findAll();

                return WeightUtils.getHeaviestWeight(Weight.toViewModels(weightsResult), unit);
            }
        });
    }

    @Override
    public Single<Float> getLightestWeightByYear(Calendar calendar, WeightUnit unit) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmResults<Weight> weightsResult = realm.where(Weight.class)
                        .equalTo("year", calendar.get(Calendar.YEAR))
                        .findAll();

                return WeightUtils.getLightestWeight(Weight.toViewModels(weightsResult), unit);
            }
        });
    }

    //==================METHOD TO GET STAT TYPE INFORMATION END HERE================================

    @Override
    public Completable create(WeightViewModel weight) {
        return Completable.fromAction(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // TextUtils.isEmpty is null-safe, so a null id throws the EntityIdNotFoundException
                // rather than a NullPointerException.
                if (TextUtils.isEmpty(weight.getId())) {
                    throw new EntityIdNotFoundException("Entity id not set");
                }

                // insert adds a new object; update below uses insertOrUpdate instead, which
                // replaces an existing object with the same primary key.
                realm.executeTransaction(r -> r.insert(WeightViewModel.toRealmModel(weight)));
            }
        });
    }

    @Override
    public Completable update(WeightViewModel weight) {
        return Completable.fromAction(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Same id check as create, so an update never writes an object without an id.
                if (TextUtils.isEmpty(weight.getId())) {
                    throw new EntityIdNotFoundException("Entity id not set");
                }

                realm.executeTransaction(r -> r.insertOrUpdate(WeightViewModel.toRealmModel(weight)));
            }
        });
    }

    @Override
    public Completable deleteWeightById(String entityId) {
        return Completable.fromAction(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // The lookup runs before the transaction starts, and only the delete runs inside
                // it, because Realm allows changes only within a write transaction.
                Weight weight = realm.where(Weight.class)
                        .equalTo("id", entityId)
                        .findFirst();

                realm.executeTransaction(r -> {
                    // An unknown id leaves the database unchanged and the Completable still
                    // completes normally.
                    if (weight != null)
                        weight.deleteFromRealm();
                });
            }
        });
    }

    @Override
    public Single<List<WeightViewModel>> getWeightsBetweenDates(Date startDate, Date endDate) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Returns the same result as getWeightByDateInterval: an inclusive range, newest
                // first.
                return Weight.toViewModels(realm.where(Weight.class)
                        .between("timestamp", startDate, endDate)
                        .findAll()
                        .sort("timestamp", Sort.DESCENDING));
            }
        });
    }

    @Override
    public Single<Map<WeightVariation, WeightViewModel>> getCurrentWeight() {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // The descending sort puts the newest entry at index 0 and the one before it at
                // index 1. For entries on the 1st, 5th and 9th, CURRENT is the 9th and PREVIOUS is
                // the 5th.
                RealmResults<Weight> result = realm.where(Weight.class)
                        .findAll()
                        .sort("timestamp", Sort.DESCENDING);

                HashMap<WeightVariation, WeightViewModel> weightMap = new HashMap<>();

                // No entries give an empty map. One entry gives only CURRENT, so callers must
                // expect PREVIOUS to be absent.
                if (result.size() != 0) {
                    // The size check above guarantees an element here; requireNonNull only
                    // satisfies the nullable return type.
                    Weight currentWeight = Objects.requireNonNull(result.first());
                    WeightViewModel currentWeightViewModel = Weight.toViewModel(currentWeight);
                    weightMap.put(WeightVariation.CURRENT, currentWeightViewModel);

                    if (result.size() > 1) {
                        Weight previousWeight = Objects.requireNonNull(result.get(1));
                        WeightViewModel previousWeightModel = Weight.toViewModel(previousWeight);
                        weightMap.put(WeightVariation.PREVIOUS, previousWeightModel);
                    }
                }

                return weightMap;
            }
        });
    }
    //===================GET WEIGHT FOR GRAPH=====================================================

    @Override
    public Single<List<DailyWeightStatViewModel>> getWeightStatBetweenDates(Date startDate, Date endDate) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmResults<Weight> weightStatList = realm.where(Weight.class)
                        .between("timestamp", startDate, endDate)
                        .findAll();
                // Builds one Joda LocalDate for each date DateTimeUtils lists between the bounds.
                // fromDateFields reads the Date's fields in the default time zone, so days follow
                // local time.
                List<LocalDate> datesBetween = DateTimeUtils.getDatesBetween(startDate, endDate).stream()
                        .map(LocalDate::fromDateFields).collect(Collectors.toList());

                // The full date list and the entries found are handed over together, so the daily
                // stat builder receives days even when they have no weight.
                return DailyWeightStatViewModel.getDailyStatViewModels(datesBetween, Weight.toViewModels(weightStatList));
            }
        });
    }

    //===================GET WEIGHT FOR YEAR GRAPH================================================
    @Override
    public Single<List<YearlyWeightStatViewModel>> getWeightStatByYear(int year) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmResults<Weight> weightStatList = realm.where(Weight.class)
                        .equalTo("year", year)
                        .findAll()
                        .sort("timestamp", Sort.DESCENDING);

                // The year is passed along with the newest-first entries so the yearly builder can
                // lay out that year's stats.
                return YearlyWeightStatViewModel.getYearlyStatViewModels(Weight.toViewModels(weightStatList), year);
            }
        });
    }

    @Override
    public Single<Map<WeightClassification, Pair<LocalDate, Float>>> getMonthWithHeaviestAndLightestWeightByYear(int year, WeightUnit weightUnit) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmResults<Weight> result = realm.where(Weight.class)
                        .equalTo("year", year)
                        .findAll()
                        .sort("timestamp", Sort.DESCENDING);

                Map<WeightClassification, Pair<LocalDate, Float>> heavyLight = new HashMap<>();

                // Keys are calendar dates, so two entries on the same day collide. Because the
                // loop walks newest first, the older entry of that day is written last and is the
                // one kept.
                if (!result.isEmpty()) {
                    Map<LocalDate, Float> map = new HashMap<>();
                    for (Weight weight : result) {
                        // Stays 0 when no metadata entry is in the requested unit, so such a date
                        // enters the map with weight 0.
                        float monthWeight = 0.0f;
                        for (WeightMetadata weightMetadata : weight.getWeightMetadata()) {

                            // Enum.valueOf throws IllegalArgumentException if the stored unit
                            // string is not a WeightUnit name. If several metadata entries match,
                            // the last one wins.
                            if (weightUnit == WeightUnit.valueOf(weightMetadata.getUnit())) {
                                monthWeight = weightMetadata.getWeight();
                            }
                        }

                        map.put(LocalDate.fromDateFields(weight.getTimestamp()), monthWeight);
                    }

                    if (!map.isEmpty()) {
                        // The first entry of each sorted map is used as the extreme, which relies
                        // on these maps iterating in sorted order. For example, {Jan 3: 70.2, Feb
                        // 10: 68.9} gives HEAVY (Jan 3, 70.2) and LIGHT (Feb 10, 68.9).
                        Map<LocalDate, Float> mapDescByValue = Utils.sortMapByValueDesc(map);
                        Map<LocalDate, Float> mapAscByValue = Utils.sortMapByValueAsc(map);

                        Map.Entry<LocalDate, Float> heavyEntry = mapDescByValue.entrySet().iterator().next();
                        Map.Entry<LocalDate, Float> lightEntry = mapAscByValue.entrySet().iterator().next();

                        Pair<LocalDate, Float> heavy = new Pair<>(heavyEntry.getKey(), heavyEntry.getValue());
                        Pair<LocalDate, Float> light = new Pair<>(lightEntry.getKey(), lightEntry.getValue());

                        heavyLight.put(WeightClassification.HEAVY, heavy);
                        heavyLight.put(WeightClassification.LIGHT, light);
                    }
                }

                // Empty when the year has no entries; otherwise it always holds both HEAVY and
                // LIGHT, which are the same pair when the year has a single date.
                return heavyLight;
            }
        });
    }

}
