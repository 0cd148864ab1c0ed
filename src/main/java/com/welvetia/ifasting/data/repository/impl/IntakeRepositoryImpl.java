/*
 * Reads and writes intake records in the default Realm. Each operation is wrapped in a lazy RxJava
 * Completable or Single, so the database work runs only when the caller subscribes, on whatever
 * scheduler it picks. Every method opens its own Realm instance in try-with-resources and closes
 * it before returning, so query results are turned into view models inside that block rather than
 * handed out as live Realm objects. Day-based queries match the stored dateOfMonth, month and year
 * fields against a Calendar, while the averages filter on the dateIntake timestamp. Saving an
 * intake also links it into its IntakeTarget's intakes list, which is what the target repository's
 * statistics read.
 */
package com.welvetia.ifasting.data.repository.impl;

import android.text.TextUtils;

import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.exception.EntityIdNotFoundException;
import com.welvetia.ifasting.data.exception.IntakeTargetNotFoundException;
import com.welvetia.ifasting.data.models.Intake;
import com.welvetia.ifasting.data.models.IntakeTarget;
import com.welvetia.ifasting.data.models.viewmodel.IntakeViewModel;
import com.welvetia.ifasting.data.repository.IntakeRepository;
import com.welvetia.ifasting.utils.DateTimeUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Objects;
import java.util.Optional;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class IntakeRepositoryImpl implements IntakeRepository {

    @Override
    public Completable insertOrUpdate(String targetId, IntakeViewModel viewModel) {
        return Completable.fromAction(() -> {
            try(final Realm realm = Realm.getDefaultInstance()) {
                // The id is checked before the target lookup and before any transaction, so a
                // missing id fails the Completable with EntityIdNotFoundException and nothing is
                // written.
                if (TextUtils.isEmpty(viewModel.getId())) {
                    throw new EntityIdNotFoundException("Entity id not set");
                }

                final IntakeTarget intakeTarget = realm.where(IntakeTarget.class)
                        .equalTo("id", targetId)
                        .findFirst();

                // An unknown targetId fails the Completable with IntakeTargetNotFoundException
                // before the transaction starts, so this method never saves an intake without a
                // target to link it to.
                if (intakeTarget == null) {
                    throw new IntakeTargetNotFoundException("Intake target not found");
                }

                // Writing the intake and extending the target's list happen in one transaction, so
                // either both changes are stored or neither is.
                realm.executeTransaction(realm1 -> {

                    final Intake intake = IntakeViewModel.toRealmModel(viewModel);
                    realm1.insertOrUpdate(intake);

                    // Linking into the target's intakes list is what makes the intake count toward
                    // the target's totals, since the target queries filter on a non-empty
                    // "intakes" list. An intake already linked by id is not added to the list
                    // again.
                    if (intakeTarget.getIntakes().stream().noneMatch(linked -> viewModel.getId().equals(linked.getId()))) {
                        intakeTarget.getIntakes().add(intake);
                    }
                    realm1.insertOrUpdate(intakeTarget);
                });
            }
        });
    }

    @Override
    public Completable deleteRecentIntakeByDate(Calendar calendar) {
        return Completable.fromAction(() -> {
            try(final Realm realm = Realm.getDefaultInstance()) {
                // Sorting by dateIntake descending and taking the first match picks the latest
                // intake of that calendar day: for intakes logged at 08:00 and 14:00 on the same
                // date, the 14:00 one is deleted.
                final Intake intake = realm.where(Intake.class)
                        .equalTo("dateOfMonth", calendar.get(Calendar.DAY_OF_MONTH))
                        .equalTo("month", calendar.get(Calendar.MONTH))
                        .equalTo("year", calendar.get(Calendar.YEAR))
                        .sort("dateIntake", Sort.DESCENDING)
                        .findFirst();

                // With no intake on that day nothing happens and the Completable completes
                // normally.
                if (intake != null) {
                    realm.executeTransaction(realm1 -> {
                        final Intake i = Objects.requireNonNull(intake);
                        i.deleteFromRealm();
                    });
                }
            }
        });
    }

    @Override
    public Completable deleteById(String id) {
        return Completable.fromAction(() -> {
            try(final Realm realm = Realm.getDefaultInstance()) {
                final Intake intake = realm.where(Intake.class).equalTo("id", id).findFirst();

                // The lookup happens before the transaction. When no intake has the id, the
                // transaction still runs but changes nothing, so deleting an unknown id is not an
                // error. Realm drops a deleted object from any RealmList holding it, so the owning
                // target's intakes list shrinks as well.
                realm.executeTransaction(realm1 -> {
                    if (intake != null) {
                        intake.deleteFromRealm();
                    }
                });
            }
        });
    }

    @Override
    public Single<Optional<IntakeViewModel>> getById(String id) {
        return Single.fromCallable(() -> {
            try(final Realm realm = Realm.getDefaultInstance()) {
                final Intake intake = realm.where(Intake.class).equalTo("id", id).findFirst();

                // Conversion happens here, while the Realm is still open, because the managed
                // Intake cannot be read once the instance closes at the end of the try block.
                return intake == null ?
                        Optional.empty() :
                        Optional.of(Intake.toViewModel(intake));
            }
        });
    }

    @Override
    public Single<List<IntakeViewModel>> getByDate(Calendar calendar) {
        return Single.fromCallable(() -> {
            try(final Realm realm = Realm.getDefaultInstance()) {
                // Calendar.MONTH is zero-based (January is 0), so these day queries only match if
                // the stored month values use the same numbering.
                final RealmResults<Intake> intakes = realm.where(Intake.class)
                        .equalTo("dateOfMonth", calendar.get(Calendar.DAY_OF_MONTH))
                        .equalTo("month", calendar.get(Calendar.MONTH))
                        .equalTo("year", calendar.get(Calendar.YEAR))
                        .findAll();
                return Intake.toViewModels(intakes);
            }
        });
    }

    @Override
    public Single<Integer> getTotalIntakeByDate(Calendar calendar, VolumeUnit unit) {
        return Single.fromCallable(() -> {
            try(final Realm realm = Realm.getDefaultInstance()) {
                int total = 0;
                final RealmResults<Intake> realmResults = realm.where(Intake.class)
                        .equalTo("dateOfMonth", calendar.get(Calendar.DAY_OF_MONTH))
                        .equalTo("month", calendar.get(Calendar.MONTH))
                        .equalTo("year", calendar.get(Calendar.YEAR))
                        .findAll();
                // Each intake is passed through IntakeViewModel.getQuantity with the requested
                // unit before summing, so the total is expressed in that unit. With no intakes
                // that day the total stays 0.
                if (!realmResults.isEmpty()) {
                    for (Intake intake : realmResults) {
                        final IntakeViewModel intakeViewModel = Intake.toViewModel(intake);
                        final int quantity = IntakeViewModel.getQuantity(intakeViewModel, unit);
                        total += quantity;
                    }
                }
                return total;
            }
        });
    }

    @Override
    public Single<Integer> getSevenDaysAverageIntake(VolumeUnit unit) {
        return Single.fromCallable(() -> {
            try(final Realm realm = Realm.getDefaultInstance()) {
                int total = 0;
                // The window runs from the start of the day seven days back to the end of
                // yesterday, using the DateTimeUtils helpers. Realm's between is inclusive at both
                // ends, so the range covers the seven days before today.
                final Date before = DateTimeUtils.setStartTime(new DateTime().minusDays(7).toDate()).getTime();
                final Date yesterday = DateTimeUtils.setEndTime(new DateTime().minusDays(1).toDate()).getTime();

                final RealmResults<Intake> realmResult = realm.where(Intake.class)
                        .between("dateIntake", before, yesterday)
                        .findAll();

                if (!realmResult.isEmpty()) {
                    for (Intake intake : realmResult) {
                        final IntakeViewModel intakeViewModel = Intake.toViewModel(intake);
                        final int quantity = IntakeViewModel.getQuantity(intakeViewModel, unit);
                        total += quantity;
                    }
                    // The sum is divided by a fixed 7 regardless of how many of those days have
                    // entries, and integer division truncates: 10,500 over the week gives 1,500,
                    // while a single 1,000 entry gives 142.
                    total /= 7;
                }
                return total;
            }
        });
    }

    @Override
    public Single<Integer> getThreeDaysAverageIntake(VolumeUnit unit) {
        return Single.fromCallable(() -> {
            try(final Realm realm = Realm.getDefaultInstance()) {
                int total = 0;
                // The window logic matches the seven-day average but reaches back only three days.
                final Date before = DateTimeUtils.setStartTime(new DateTime().minusDays(3).toDate()).getTime();
                final Date yesterday = DateTimeUtils.setEndTime(new DateTime().minusDays(1).toDate()).getTime();
                final RealmResults<Intake> realmResult = realm.where(Intake.class)
                        .between("dateIntake", before, yesterday)
                        .findAll();

                if (!realmResult.isEmpty()) {
                    for (Intake intake : realmResult) {
                        final IntakeViewModel intakeViewModel = Intake.toViewModel(intake);
                        final int quantity = IntakeViewModel.getQuantity(intakeViewModel, unit);
                        total += quantity;
                    }
                    // The sum is divided by a fixed 3 with truncation, so 2,000 logged over the
                    // three days yields 666.
                    total /= 3;
                }
                return total;
            }
        });
    }

}
