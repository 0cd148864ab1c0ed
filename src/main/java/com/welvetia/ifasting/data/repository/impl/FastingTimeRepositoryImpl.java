/*
 * Stores and reads FastingTime records in Realm through RxJava Completable and Single wrappers,
 * which defer each database call until subscription. Each method opens the default Realm in
 * try-with-resources, converts between view models and Realm models with the FastingTimeViewModel
 * and FastingTime helpers, and closes the Realm when done.
 */
package com.welvetia.ifasting.data.repository.impl;

import android.text.TextUtils;

import com.welvetia.ifasting.data.enums.FastingTimeVariation;
import com.welvetia.ifasting.data.exception.EntityIdNotFoundException;
import com.welvetia.ifasting.data.models.FastingTime;
import com.welvetia.ifasting.data.models.viewmodel.FastingTimeViewModel;
import com.welvetia.ifasting.data.repository.FastingTimeRepository;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

public class FastingTimeRepositoryImpl implements FastingTimeRepository {

    @Override
    public Completable insertOrUpdate(FastingTimeViewModel model) {
        return Completable.fromAction(() -> {

            try (Realm realm = Realm.getDefaultInstance()) {
                // TextUtils.isEmpty is null-safe, so a null or empty id throws
                // EntityIdNotFoundException.
                if (TextUtils.isEmpty(model.getId())) {
                    throw new EntityIdNotFoundException("Entity id not set");
                }

                realm.executeTransaction(__ -> {
                    FastingTime fastingTime = FastingTimeViewModel.toRealmModel(model);
                    // insertOrUpdate writes by primary key without returning a managed copy, so a
                    // stored record with the same key is replaced.
                    realm.insertOrUpdate(fastingTime);
                });
            }
        });
    }

    @Override
    public Completable insertOrUpdate(List<FastingTimeViewModel> models) {
        return Completable.fromAction(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Unlike the single-model overload, this one checks no ids; the whole list is
                // written in one transaction, so a failure cancels every write in it.
                realm.executeTransaction(__ -> realm.insertOrUpdate(FastingTimeViewModel.toRealmModels(models)));
            }
        });
    }

    @Override
    public Single<List<FastingTimeViewModel>> getAll() {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return FastingTime.toViewModels(realm.where(FastingTime.class)
                        .findAll());
            }
        });
    }

    @Override
    public Single<List<FastingTimeViewModel>> getByFastingTimeVariation(FastingTimeVariation variation) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Matches the variation by its toString() value and sorts by target ascending
                // before the query runs.
                return FastingTime.toViewModels(realm.where(FastingTime.class)
                        .equalTo("fastingTimeVariation", variation.toString())
                        .sort("target", Sort.ASCENDING)
                        .findAll());
            }
        });
    }

    @Override
    public Completable delete(String id) {
        return Completable.fromAction(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // An unknown id leaves the store unchanged, and the Completable still completes
                // without error.
                FastingTime fastingTime = realm.where(FastingTime.class).equalTo("id", id).findFirst();
                realm.executeTransaction(__ -> {
                    if (fastingTime != null)
                        fastingTime.deleteFromRealm();
                });
            }
        });
    }
}
