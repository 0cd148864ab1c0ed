/*
 * Lists, writes and deletes stored fasting-time entries exchanged as FastingTimeViewModel: reads
 * emit a Single list, and writes and deletes emit only a Completable.
 */
package com.welvetia.ifasting.data.repository;

import com.welvetia.ifasting.data.enums.FastingTimeVariation;
import com.welvetia.ifasting.data.models.viewmodel.FastingTimeViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface FastingTimeRepository {
    Single<List<FastingTimeViewModel>> getAll();

    /**
     * Overloaded to accept either a whole list or a single entry.
     */
    Completable insertOrUpdate(List<FastingTimeViewModel> fastingTimes);

    Completable insertOrUpdate(FastingTimeViewModel fastingTimes);

    Completable delete(String timeId);

    Single<List<FastingTimeViewModel>> getByFastingTimeVariation(FastingTimeVariation variation);
}
