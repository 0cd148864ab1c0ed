/*
 * Serves weight entries exchanged as WeightViewModel through single-entry and range queries, daily
 * and yearly statistics, and heaviest and lightest values per week, month or year. Lookups emit
 * through Single, while create, update and delete only signal completion through Completable.
 * Lookups by id or by date wrap the result in Optional, and month listings take Realm's Sort enum
 * for their order.
 */
package com.welvetia.ifasting.data.repository;

import android.util.Pair;

import com.welvetia.ifasting.data.enums.WeightClassification;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.enums.WeightVariation;
import com.welvetia.ifasting.data.models.viewmodel.DailyWeightStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.WeightViewModel;
import com.welvetia.ifasting.data.models.viewmodel.YearlyWeightStatViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Sort;

import java.util.Optional;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public interface WeightRepository {

    Single<List<WeightViewModel>> getAll();

    Completable create(WeightViewModel WeightViewModel);

    Completable update(WeightViewModel WeightViewModel);

    Completable deleteWeightById(String WeightId);

    Single<Optional<WeightViewModel>> getByID(String weightId);

    Single<List<WeightViewModel>> getWeightByYear(int year);

    Single<List<WeightViewModel>> getWeightByMonth(Calendar date);

    Single<Optional<WeightViewModel>> getByDate(Calendar date);

    /**
     * Emits a map from WeightVariation to a WeightViewModel rather than a single entry.
     */
    Single<Map<WeightVariation, WeightViewModel>> getCurrentWeight();

    Single<List<DailyWeightStatViewModel>> getWeightStatBetweenDates(Date startDate, Date endDate);

    Single<List<WeightViewModel>> getWeightsBetweenDates(Date startDate, Date endDate);

    Single<List<WeightViewModel>> getWeightByDateInterval(Date startDate, Date endDate);

    Single<List<YearlyWeightStatViewModel>> getWeightStatByYear(int year);

    Single<List<WeightViewModel>> getByMonthAndYear(Calendar date, Sort sort);

    /**
     * For each WeightClassification key, the map holds a Pair of a Joda LocalDate and a Float
     * weight, for the given year and WeightUnit.
     */
    Single<Map<WeightClassification, Pair<LocalDate, Float>>> getMonthWithHeaviestAndLightestWeightByYear(int year, WeightUnit weightUnit);

    /**
     * These six extremum queries each take a period and a WeightUnit and emit one Float; week
     * bounds come as two Dates, and months and years as a Calendar.
     */
    Single<Float> getHeaviestWeightByWeek(Date startOfTheWeek, Date endOfTheWeek, WeightUnit weightUnit);

    Single<Float> getLightestWeightByWeek(Date startOfTheWeek, Date endOfTheWeek, WeightUnit weightUnit);

    Single<Float> getHeaviestWeightByMonth(Calendar calendar, WeightUnit weightUnit);

    Single<Float> getLightestWeightByMonth(Calendar calendar, WeightUnit weightUnit);

    Single<Float> getHeaviestWeightByYear(Calendar calendar, WeightUnit weightUnit);

    Single<Float> getLightestWeightByYear(Calendar calendar, WeightUnit weightUnit);
}
