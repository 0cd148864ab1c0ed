/*
 * Gives asynchronous access to intake entries held as IntakeViewModel and addressed by day: writes
 * and deletes return Completable, and lookups, averages and totals return Single.
 */
package com.welvetia.ifasting.data.repository;

import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.models.viewmodel.IntakeViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Optional;

import java.util.Calendar;
import java.util.List;

public interface IntakeRepository {
    /**
     * The entry is stored against a date passed as a String, while the reads below take a
     * Calendar.
     */
    Completable insertOrUpdate(String date, IntakeViewModel intake);
    Single<List<IntakeViewModel>> getByDate(Calendar date);
    Completable deleteById(String id);
    Single<Optional<IntakeViewModel>> getById(String id);
    /**
     * Averages and totals each take a VolumeUnit and emit an Integer.
     */
    Single<Integer> getThreeDaysAverageIntake(VolumeUnit unit);
    Single<Integer> getSevenDaysAverageIntake(VolumeUnit unit);
    Single<Integer> getTotalIntakeByDate(Calendar date, VolumeUnit volumeUnit);
    Completable deleteRecentIntakeByDate(Calendar date);
}
