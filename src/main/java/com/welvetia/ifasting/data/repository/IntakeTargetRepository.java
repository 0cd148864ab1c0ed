/*
 * Reads and writes intake targets exchanged as IntakeTargetViewModel, and also serves aggregated
 * daily and yearly intake statistics. A Single carries each result and a Completable each write or
 * delete, and month listings take Realm's Sort enum for their order.
 */
package com.welvetia.ifasting.data.repository;

import com.welvetia.ifasting.data.enums.DateToggleType;
import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.models.viewmodel.DailyIntakeStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeTargetViewModel;
import com.welvetia.ifasting.data.models.viewmodel.YearlyIntakeStatViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Sort;

import java.util.Optional;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public interface IntakeTargetRepository {
    Completable insertOrUpdate(IntakeTargetViewModel intakeTarget);
    Single<List<IntakeTargetViewModel>> getAll();
    Completable deleteById(String date);
    /**
     * Optional lets a day without a target still be emitted, since a Single cannot carry null.
     */
    Single<Optional<IntakeTargetViewModel>> getByDate(Calendar calendar);
    Single<List<IntakeTargetViewModel>> getByMonthAndYear(Calendar calendar, Sort sort);
    Single<Integer> getAverageIntake(VolumeUnit unit);
    Single<Integer> getCompletionRate(VolumeUnit unit);
    Single<List<IntakeTargetViewModel>> getByYear(int year);
    Single<List<IntakeTargetViewModel>> getByDateRange(Date startDate, Date endDate);
    /**
     * This overload adds a DateToggleType and a VolumeUnit and emits DailyIntakeStatViewModel
     * statistics instead of raw targets; getByYear is overloaded the same way for yearly
     * statistics.
     */
    Single<List<DailyIntakeStatViewModel>> getByDateRange(Date startDate, Date endDate, DateToggleType toggleType, VolumeUnit volumeUnit);
    Single<List<YearlyIntakeStatViewModel>> getByYear(int year, DateToggleType dateToggleType, VolumeUnit volumeUnit);
}
