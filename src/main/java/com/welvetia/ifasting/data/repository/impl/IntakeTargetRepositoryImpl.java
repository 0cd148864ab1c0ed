/*
 * Manages daily IntakeTarget records in the default Realm and derives statistics from them. Each
 * operation is deferred in an RxJava Completable or Single and runs against a Realm instance
 * opened and closed within that call. Apart from the single-date lookup, getAll, save and delete,
 * every query keeps only targets whose intakes list is non-empty. A day therefore counts toward
 * ranges, yearly views, completion rate and averages only once the intake repository has linked an
 * intake to it. Where this class totals quantities itself, it converts goals and intakes through
 * the view models' getQuantity for the requested VolumeUnit first.
 */
package com.welvetia.ifasting.data.repository.impl;

import android.text.TextUtils;

import com.welvetia.ifasting.data.enums.DateToggleType;
import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.exception.EntityIdNotFoundException;
import com.welvetia.ifasting.data.models.Intake;
import com.welvetia.ifasting.data.models.IntakeTarget;
import com.welvetia.ifasting.data.models.viewmodel.DailyIntakeStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeTargetViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeViewModel;
import com.welvetia.ifasting.data.models.viewmodel.YearlyIntakeStatViewModel;
import com.welvetia.ifasting.data.repository.IntakeTargetRepository;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.NumberUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class IntakeTargetRepositoryImpl implements IntakeTargetRepository {

    @Override
    public Completable insertOrUpdate(IntakeTargetViewModel viewModel) {
        return Completable.fromAction(() -> {
           try(final Realm realm = Realm.getDefaultInstance()) {
               // Validation precedes the transaction, so an empty id fails the Completable with
               // EntityIdNotFoundException and nothing is written.
               if (TextUtils.isEmpty(viewModel.getId())) {
                   throw new EntityIdNotFoundException("Entity id not set");
               }

               realm.executeTransaction(realm1 -> {
                   final IntakeTarget realmModel = IntakeTargetViewModel.toRealmModel(viewModel);
                   realm1.insertOrUpdate(realmModel);
               });
           }
        });
    }

    @Override
    public Single<Optional<IntakeTargetViewModel>> getByDate(Calendar calendar) {
        return Single.fromCallable(() -> {
           try (final Realm realm = Realm.getDefaultInstance()) {
               // Unlike the range and year queries, this lookup does not require intakes, so a
               // target set for a day before any intake was logged is still returned. findFirst
               // takes one match if several targets share the date.
               final IntakeTarget realmModel = realm.where(IntakeTarget.class)
                       .equalTo("dateOfMonth", calendar.get(Calendar.DAY_OF_MONTH))
                       .equalTo("month", calendar.get(Calendar.MONTH))
                       .equalTo("year", calendar.get(Calendar.YEAR))
                       .findFirst();
               return realmModel == null ?
                       Optional.empty(): Optional.of(IntakeTarget.toViewModel(realmModel));
           }
        });
    }

    @Override
    public Single<List<IntakeTargetViewModel>> getAll() {
        return Single.fromCallable(() -> {
           try(final Realm realm = Realm.getDefaultInstance()) {
               // Returns every stored target, including ones with no intakes.
               final RealmResults<IntakeTarget> results = realm.where(IntakeTarget.class)
                       .findAll();
               return IntakeTarget.toViewModels(results);
           }
        });
    }

    @Override
    public Single<List<DailyIntakeStatViewModel>> getByDateRange(Date start, Date end, DateToggleType toggleType, VolumeUnit unit) {
        return Single.fromCallable(() -> {
            try(final Realm realm = Realm.getDefaultInstance()) {
                // between is inclusive at both ends, so targets dated exactly at start or end are
                // included.
                final RealmResults<IntakeTarget> results = realm.where(IntakeTarget.class)
                        .between("targetDate", start, end)
                        .isNotEmpty("intakes")
                        .findAll();
                // Targets exist in the results only for days with intakes. The dates that lack a
                // matching target appear only in this list, which is passed to the stat builder
                // alongside them.
                final List<Date> betweenDates = DateTimeUtils.getDatesBetween(start, end);
                final List<IntakeTargetViewModel> intakeTargets = IntakeTarget.toViewModels(results);
                return DailyIntakeStatViewModel
                        .getDailyStatViewModels(
                                betweenDates, intakeTargets, toggleType, unit);
            }
        });
    }

    @Override
    public Single<List<YearlyIntakeStatViewModel>> getByYear(int year, DateToggleType toggleType, VolumeUnit unit) {
        return Single.fromCallable(() -> {
           try(final Realm realm = Realm.getDefaultInstance()) {
               // Filters on the stored year field rather than a timestamp, and skips targets
               // without intakes before they reach YearlyIntakeStatViewModel with the toggle and
               // unit.
               final RealmResults<IntakeTarget> results = realm.where(IntakeTarget.class)
                       .equalTo("year", year)
                       .isNotEmpty("intakes")
                       .findAll();
               final List<IntakeTargetViewModel> intakeTargets = IntakeTarget.toViewModels(results);
               return YearlyIntakeStatViewModel
                       .getYearlyStatViewModels(intakeTargets, year, toggleType, unit);
           }
        });
    }

    @Override
    public Single<List<IntakeTargetViewModel>> getByMonthAndYear(Calendar calendar, Sort sort) {
        return Single.fromCallable(() -> {
            try (final Realm realm = Realm.getDefaultInstance()) {
                // Calendar.MONTH is zero-based, so the stored month field must use the same
                // numbering. The sort is applied to the fetched results, ordering them by
                // targetDate in the caller's chosen direction.
                final RealmResults<IntakeTarget> results = realm.where(IntakeTarget.class)
                        .equalTo("month", calendar.get(Calendar.MONTH))
                        .equalTo("year", calendar.get(Calendar.YEAR))
                        .isNotEmpty("intakes")
                        .findAll()
                        .sort("targetDate", sort);

                // An empty result yields a fresh ArrayList instead of converting the empty
                // RealmResults.
                return results.isEmpty() ?
                        new ArrayList<>() :
                        IntakeTarget.toViewModels(results);
            }
        });
    }

    @Override
    public Single<List<IntakeTargetViewModel>> getByDateRange(Date start, Date end) {
        return Single.fromCallable(() -> {
            try(final Realm realm = Realm.getDefaultInstance()) {
                // Uses the same filter as the statistics range query but returns the targets
                // themselves, newest targetDate first.
                final RealmResults<IntakeTarget> results = realm.where(IntakeTarget.class)
                        .between("targetDate", start, end)
                        .isNotEmpty("intakes")
                        .findAll()
                        .sort("targetDate", Sort.DESCENDING);

                return results.isEmpty() ?
                        new ArrayList<>() :
                        IntakeTarget.toViewModels(results);
            }
        });
    }

    @Override
    public Single<List<IntakeTargetViewModel>> getByYear(int year) {
        return Single.fromCallable(() -> {
           try(final Realm realm = Realm.getDefaultInstance()) {
               // A year view of the same kind, newest first. Callers get an empty ArrayList when
               // no target that year has intakes.
               final RealmResults<IntakeTarget> results = realm.where(IntakeTarget.class)
                       .equalTo("year", year)
                       .isNotEmpty("intakes")
                       .findAll()
                       .sort("targetDate", Sort.DESCENDING);

               return results.isEmpty() ?
                       new ArrayList<>() :
                       IntakeTarget.toViewModels(results);
           }
        });
    }

    @Override
    public Completable deleteById(String id) {
        return Completable.fromAction(() -> {
           try(final Realm realm = Realm.getDefaultInstance()) {
               // The lookup runs outside the transaction. When the id is unknown, the transaction
               // runs but deletes nothing.
               final IntakeTarget realmModel = realm.where(IntakeTarget.class).equalTo("id", id)
                       .findFirst();
               realm.executeTransaction(realm1 -> {
                  if (realmModel != null) {
                      // Linked intakes are deleted from the store, not just unlinked, so removing
                      // a target also erases every intake logged against it; the metadata list is
                      // removed the same way. Both lists are cleared before the target itself
                      // because a deleted Realm object can no longer be read, which would leave
                      // its lists out of reach.
                      if (!realmModel.getIntakes().isEmpty()) {
                          realmModel.getIntakes().deleteAllFromRealm();
                      }
                      if (!realmModel.getTargetMetadata().isEmpty()) {
                          realmModel.getTargetMetadata().deleteAllFromRealm();
                      }
                      realmModel.deleteFromRealm();
                  }
               });
           }
        });
    }

    @Override
    public Single<Integer> getCompletionRate(VolumeUnit unit) {
        return Single.fromCallable(() -> {
           try(final Realm realm = Realm.getDefaultInstance()) {
               int completed = 0;
               int notCompleted = 0;
               final RealmResults<IntakeTarget> realmResults = realm.where(IntakeTarget.class)
                       .isNotEmpty("intakes")
                       .findAll();

               // Returning early keeps the percentage computation from receiving a size of 0.
               if (realmResults.isEmpty()) {
                   return 0;
               }

               // Each target counts once. Its goal and the sum of its linked intakes are both
               // converted to the unit, and meeting the goal exactly counts as completed: a 2,000
               // goal with intakes of 1,200 and 800 is completed, but with 1,999 in total it is
               // not.
               for (IntakeTarget intakeTarget : realmResults) {
                   final IntakeTargetViewModel viewModel = IntakeTarget.toViewModel(intakeTarget);
                   final int goalIntake =
                           IntakeTargetViewModel.getQuantity(viewModel, unit);
                   final int totalCurrentIntake =
                           intakeTarget.getIntakes().stream()
                                   .mapToInt(intake -> {
                                       final IntakeViewModel intakeViewModel =
                                               Intake.toViewModel(intake);
                                       return IntakeViewModel.getQuantity(intakeViewModel, unit);
                                   })
                                   .sum();
                   if (totalCurrentIntake >= goalIntake) {
                       completed++;
                   } else {
                       notCompleted++;
                   }
               }
               // size equals the number of targets examined. The cast truncates the percentage, so
               // a value such as 66.67 becomes 66.
               final int size = completed + notCompleted;
               final double accumulatedPercentage =
                       NumberUtils.computeAccumulatedPercentage(completed, size);
               return (int) accumulatedPercentage;
           }
        });
    }

    @Override
    public Single<Integer> getAverageIntake(VolumeUnit unit) {
        return Single.fromCallable(() -> {
           try(final Realm realm = Realm.getDefaultInstance()) {
               int average = 0;
               final RealmResults<IntakeTarget> realmResults = realm.where(IntakeTarget.class)
                       .isNotEmpty("intakes")
                       .findAll();

               // Without this early return, the division below would divide by zero when no target
               // has intakes.
               if (realmResults.isEmpty()) {
                   return 0;
               }
               // Each target's intakes are summed in the unit and added to a running total, which
               // is then divided by the number of targets with intakes, truncating. Daily totals
               // of 2,000, 1,500 and 1,000 give 1,500, and 2,000 plus 1,501 gives 1,750. Days with
               // no target or no intakes do not lower the average.
               for (IntakeTarget intakeTarget : realmResults) {
                   final int size = intakeTarget.getIntakes().stream()
                           .mapToInt(intake -> {
                               final IntakeViewModel intakeViewModel =
                                       Intake.toViewModel(intake);
                               return IntakeViewModel.getQuantity(intakeViewModel, unit);
                           })
                           .sum();
                   average += size;
               }
               return average / realmResults.size();
           }
        });
    }

}
