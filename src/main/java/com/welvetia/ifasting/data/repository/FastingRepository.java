/*
 * Defines the asynchronous contract for reading, writing and summarising fasting records with
 * RxJava types: each query yields a Single that emits one value or an error, and deletion yields a
 * Completable that signals only completion or failure. Records travel as FastingViewModel objects.
 * Statistics come back as stat view models, plain numbers or a map. Nothing here fixes storage or
 * threading, and each operation runs when the caller subscribes.
 */
package com.welvetia.ifasting.data.repository;

import com.welvetia.ifasting.data.enums.CompletionType;
import com.welvetia.ifasting.data.enums.DateToggleType;
import com.welvetia.ifasting.data.models.viewmodel.DailyFastsStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.FastingViewModel;
import com.welvetia.ifasting.data.models.viewmodel.YearlyFastsStatViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Optional;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface FastingRepository {
    Single<List<FastingViewModel>> getAll();

    Single<List<FastingViewModel>> getFastingByYear(int year);

    /**
     * An RxJava 2 Single cannot emit null, so the Optional carries an unknown id as an empty value
     * instead.
     */
    Single<Optional<FastingViewModel>> getFastingById(String id);

    /**
     * Unlike deleteFasting, both write methods emit a FastingViewModel back to the caller.
     */
    Single<FastingViewModel> addFasting(FastingViewModel fastingViewModel);

    Single<FastingViewModel> updateFasting(FastingViewModel fastingViewModel);

    Completable deleteFasting(String id);

    Single<FastingViewModel> getRecentFasting();

    Single<List<FastingViewModel>> getFastingsBetweenDates(Date startDate, Date endDate);

    Single<List<FastingViewModel>> getFastingByDateInterval(Date startDate, Date endDate);

    /**
     * Both daily-stat queries take a DateToggleType together with the date range and emit a list
     * of DailyFastsStatViewModel.
     */
    Single<List<DailyFastsStatViewModel>> getFastingStatBetweenDates(Date startDate, Date endDate, DateToggleType dateToggleType);
    Single<List<DailyFastsStatViewModel>> getRecentSevenDaysFasts(Date startDate, Date endDate, DateToggleType dateToggleType);

    Single<Number> getTotalTimesFasts();

    Single<List<FastingViewModel>> getFastingByStartOrEndDate(Calendar date);

    Single<List<FastingViewModel>> getFastingByMonth(Calendar date);

    Single<List<FastingViewModel>> getFastingByMonthAndYear(Calendar date);

    Single<Long> getTotalFastsInSeconds();

    Single<Double> getSevenDaysAverageFasts();

    Single<Double> getThirtyDaysAverageFasts();

    Single<Double> getAverageFastsInHours();

    Single<List<FastingViewModel>> filterNotes(String filterType);

    Single<List<YearlyFastsStatViewModel>> getFastingStatByYear(int year, DateToggleType monthly);

    Single<Integer> getCurrentStreak();

    Single<Integer> getLongestStreak();

    /**
     * The counts come back in a map keyed by CompletionType.
     */
    Single<Map<CompletionType, Integer>> getFastsCompletedAndUnCompletedCount();

    Single<Long> getLongestFasts();
}
