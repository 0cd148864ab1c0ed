/*
 * Reads, writes and summarises stored Fasting records in Realm. Every method wraps its work in an
 * RxJava Single or Completable, so nothing touches the database until a subscriber runs it. Each
 * run opens the default Realm in try-with-resources and closes it on exit, and query results are
 * turned into FastingViewModel or stat view models inside that block, before the Realm closes.
 * Most statistics methods reduce each fast to elapsed hours, truncating its minutes to whole
 * hours, while the streak methods compare the calendar days of neighbouring fasts.
 */
package com.welvetia.ifasting.data.repository.impl;

import android.text.TextUtils;

import com.welvetia.ifasting.data.enums.CompletionType;
import com.welvetia.ifasting.data.enums.DateToggleType;
import com.welvetia.ifasting.data.exception.EntityIdNotFoundException;
import com.welvetia.ifasting.data.models.Fasting;
import com.welvetia.ifasting.data.models.viewmodel.DailyFastsStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.FastingViewModel;
import com.welvetia.ifasting.data.models.viewmodel.YearlyFastsStatViewModel;
import com.welvetia.ifasting.data.repository.FastingRepository;
import com.welvetia.ifasting.utils.DateTimeUtils;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Objects;
import java.util.Optional;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.time.DateUtils;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Keeps no state between calls; each method opens its own Realm instance inside the deferred
 * callable, so the query runs on whichever thread the subscriber uses.
 */
public class FastingRepositoryImpl implements FastingRepository {

    private static final String TAG = "FastingRepositoryImpl";

    @Override
    public Single<List<FastingViewModel>> getFastingByMonthAndYear(Calendar calendar) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {

                // Matches on the stored month and year fields; Calendar.MONTH is zero-based, so a
                // calendar set in March queries month 2. Results come back oldest start first.
                RealmResults<Fasting> results = realm.where(Fasting.class)
                        .equalTo("month", calendar.get(Calendar.MONTH))
                        .equalTo("year", calendar.get(Calendar.YEAR))
                        .findAll()
                        .sort("startDate", Sort.ASCENDING);

                return Fasting.toViewModels(results);
            }
        });
    }

    @Override
    public Single<List<FastingViewModel>> getFastingByStartOrEndDate(Calendar calendar) {
        return Single.fromCallable(() -> {

            try (Realm realm = Realm.getDefaultInstance()) {
                // Narrows first to the calendar's month and year, then the loop keeps only fasts
                // whose start or end falls on the same calendar day as the given calendar,
                // compared by DateUtils.isSameDay, which ignores the time of day. A fast from
                // 22:00 on the 4th to 14:00 on the 5th is returned for either day.
                RealmResults<Fasting> results = realm.where(Fasting.class)
                        .equalTo("month", calendar.get(Calendar.MONTH))
                        .equalTo("year", calendar.get(Calendar.YEAR))
                        .findAll()
                        .sort("endDate", Sort.ASCENDING);

                List<FastingViewModel> filteredFasting = new ArrayList<>();

                if (!results.isEmpty()) {
                    for (Fasting fasting : results) {
                        if (DateUtils.isSameDay(fasting.getStartDate(), calendar.getTime()) || DateUtils.isSameDay(fasting.getEndDate(), calendar.getTime())) {
                            filteredFasting.add(Fasting.toViewModel(fasting));
                        }
                    }
                }
                return filteredFasting;
            }
        });
    }

    @Override
    public Single<List<FastingViewModel>> getFastingByYear(int year) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Newest start first, with ties ordered by the later end date.
                RealmResults<Fasting> results = realm.where(Fasting.class)
                        .equalTo("year", year)
                        .findAll()
                        .sort(new String[]{"startDate", "endDate"}, new Sort[]{Sort.DESCENDING, Sort.DESCENDING});

                return Fasting.toViewModels(results);

            }
        });
    }

    @Override
    public Single<FastingViewModel> addFasting(FastingViewModel model) {
        // An exception thrown inside the callable, including the one below, reaches subscribers as
        // an error rather than propagating to the caller.
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {

                // TextUtils.isEmpty is null-safe, so a null or empty id throws
                // EntityIdNotFoundException.
                if (TextUtils.isEmpty(model.getId())) {
                    throw new EntityIdNotFoundException("Entity id not set");
                }

                // copyToRealm stores a fresh copy; the method then emits the caller's own model
                // object, not the stored copy.
                realm.executeTransaction(__ -> realm.copyToRealm(FastingViewModel.toRealmModel(model)));
            }
            return model;
        });
    }

    @Override
    public Completable deleteFasting(String id) {
        return Completable.fromAction(() -> {

            try (Realm realm = Realm.getDefaultInstance()) {
                // The lookup runs before the transaction; an id with no match leaves the database
                // untouched, and the Completable still completes normally.
                Fasting fasting = realm.where(Fasting.class).equalTo("id", id).findFirst();
                realm.executeTransaction(__ -> {
                    if (fasting != null)
                        fasting.deleteFromRealm();
                });
            }
        });
    }

    @Override
    public Single<FastingViewModel> updateFasting(FastingViewModel model) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {

                if (TextUtils.isEmpty(model.getId())) {
                    throw new EntityIdNotFoundException("Entity id not set");
                }

                // copyToRealmOrUpdate overwrites the stored object with the same primary key or
                // inserts it if none exists, so this also works as an insert.
                realm.executeTransaction(__ -> realm.copyToRealmOrUpdate(FastingViewModel.toRealmModel(model)));
            }
            return model;
        });
    }

    @Override
    public Single<Optional<FastingViewModel>> getFastingById(String id) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                Fasting fasting = realm.where(Fasting.class).equalTo("id", id).findFirst();
                // A missing id yields an empty Optional rather than an error.
                return fasting == null ? Optional.empty() : Optional.of(Fasting.toViewModel(fasting));
            }
        });
    }

    @Override
    public Single<Number> getTotalTimesFasts() {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Counts every stored fast; the int size is boxed as the Number the signature
                // requires.
                return realm.where(Fasting.class).findAll().size();
            }
        });
    }

    @Override
    public Single<Double> getAverageFastsInHours() {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmResults<Fasting> results = realm.where(Fasting.class).findAll();
                // Returning early avoids 0 / 0, which in double arithmetic would give NaN.
                if (results.size() == 0)
                    return 0d;
                long average = 0;
                for (Fasting fasting : results) {
                    // Minutes are converted to whole hours and truncated, so 5 h 59 min counts as
                    // 5; the division below keeps the fraction, so 5 h and 6 h average to 5.5.
                    average += (fasting.getElapseHours() + TimeUnit.MINUTES.toHours(fasting.getElapseMinutes()));
                }
                return (double) average / results.size();
            }
        });
    }

    @Override
    public Single<Long> getTotalFastsInSeconds() {
        return Single.fromCallable(() -> {

            try (Realm realm = Realm.getDefaultInstance()) {

                RealmResults<Fasting> results = realm.where(Fasting.class).findAll();

                if (results.size() == 0)
                    return 0L;

                // Hours and minutes are summed separately and the minutes are never truncated,
                // unlike the hour-based statistics: 2 h 30 min and 1 h 45 min give hours 3 and
                // minutes 75, so 10800 + 4500 = 15300 seconds.
                long hours = 0;
                long minutes = 0;
                for (Fasting fasting : results) {
                    hours += fasting.getElapseHours();
                    minutes += fasting.getElapseMinutes();
                }
                return TimeUnit.HOURS.toSeconds(hours) + TimeUnit.MINUTES.toSeconds(minutes);
            }
        });
    }


    @Override
    public Single<Long> getLongestFasts() {
        return Single.fromCallable(() -> {

            try (Realm realm = Realm.getDefaultInstance()) {
                RealmResults<Fasting> results = realm.where(Fasting.class).findAll();

                // The guard is needed because get(0) below would throw on an empty list.
                if (results.size() == 0)
                    return 0L;

                List<Long> longestFastingInHours = new ArrayList<>();
                for (Fasting fasting : results) {
                    // Each entry is in whole hours, with leftover minutes truncated.
                    longestFastingInHours.add(fasting.getElapseHours() + TimeUnit.MINUTES.toHours(fasting.getElapseMinutes()));
                }

                // Sorts descending so the first element is the maximum; fasts of 16 h, 20 h 30 min
                // and 18 h become [20, 18, 16], and 20 is returned.
                Collections.sort(longestFastingInHours,
                        (o1, o2) -> (int) (o2 - o1));

                return longestFastingInHours.get(0);
            }
        });
    }

    @Override
    public Single<Integer> getLongestStreak() {
        return Single.fromCallable(() -> {

            try (Realm realm = Realm.getDefaultInstance()) {
                // Ascending start order makes the fast at i + 1 the next one in time, which the
                // pairwise loop below relies on.
                RealmResults<Fasting> results = realm.where(Fasting.class).findAll().sort("startDate", Sort.ASCENDING);

                // Collects the length of every finished run; the largest is picked at the end.
                List<Integer> longestStreak = new ArrayList<>();
                int streakCount = 0;

                if (!results.isEmpty()) {
                    for (int i = 0; i < results.size() - 1; i++) {
                        // A pair links when the earlier fast ends on the same calendar day the
                        // next one starts, or on the day before; LocalDate.fromDateFields drops
                        // the time of day.
                        LocalDate end = LocalDate.fromDateFields(results.get(i).getEndDate());
                        LocalDate start = LocalDate.fromDateFields(results.get(i + 1).getStartDate());

                        if (end.equals(start) || end.plusDays(1).equals(start)) {
                            // streakCount counts links in the current run, so a run of n fasts
                            // holds n - 1 here.
                            streakCount++;
                        } else {
                            // Adding one before recording turns the link count into a fast count;
                            // a lone fast between two gaps is recorded as 1.
                            streakCount++;
                            longestStreak.add(streakCount);
                            streakCount = 0;
                        }
                    }
                    // The last open run gets +1 for its final fast. A trailing lone fast leaves
                    // streakCount at 0 and is only recorded when nothing else was, so one fast
                    // gives 1, and fasts on days 1, 2 and 5 give 2.
                    if (streakCount != 0 || longestStreak.isEmpty())
                        longestStreak.add(streakCount + 1);
                }

                // Largest streak first
                Collections.sort(longestStreak, (o1, o2) -> o2 - o1);

                // With no fasts the list stays empty and streakCount is still 0, so 0 is returned.
                return (!longestStreak.isEmpty()) ? longestStreak.get(0) : streakCount;
            }
        });
    }

    @Override
    public Single<Integer> getCurrentStreak() {
        return Single.fromCallable(() -> {

            try (Realm realm = Realm.getDefaultInstance()) {
                // Newest start first, so index 0 is the latest fast and the loop walks back in
                // time.
                RealmResults<Fasting> results = realm.where(Fasting.class).findAll().sort("startDate", Sort.DESCENDING);

                int streakCount = 0;

                if (results.size() != 0) {
                    // The index expression evaluates to 0, the newest fast.
                    Fasting fasting = results.get(results.size() - results.size());
                    // If the date falls in the range of Today, Yesterday
                    //Check both start and end dates if they equal to today or yesterday.
                    //If not return 0

                    boolean isTodayStartDate = DateTimeUtils.isToday(new DateTime(fasting.getStartDate()));
                    boolean isYesterdayStartDate = DateTimeUtils.isYesterday(new DateTime(fasting.getStartDate()));
                    boolean isTodayEndDate = DateTimeUtils.isToday(new DateTime(fasting.getEndDate()));
                    boolean isYesterdayEndDate = DateTimeUtils.isYesterday(new DateTime(fasting.getEndDate()));

                    // Either date is enough: a fast that started two days ago and ended yesterday
                    // still passes.
                    if (!(isTodayStartDate || isYesterdayStartDate) && !(isTodayEndDate || isYesterdayEndDate)) {
                        return 0;
                    }

                    // Each newer fast links to the older one when it starts on the same calendar
                    // day the older one ended or the day after; the first gap stops the count, so
                    // only the run reaching the latest fast is measured.
                    for (int i = 0; i < results.size() - 1; i++) {
                        LocalDate start = LocalDate.fromDateFields(results.get(i).getStartDate());
                        LocalDate end = LocalDate.fromDateFields(results.get(i + 1).getEndDate());

                        if (start.equals(end) || start.minusDays(1).equals(end)) {
                            streakCount++;
                        } else {
                            break;
                        }
                    }
                    // Adds the newest fast itself, turning links into fasts. For example, if the
                    // latest fast starts today, the one before started and ended yesterday, and
                    // the one before that ended four days ago, the first pair links and the second
                    // breaks, so the result is 2.
                    streakCount++;
                }
                return streakCount;
            }
        });
    }

    @Override
    public Single<Double> getSevenDaysAverageFasts() {
        return Single.fromCallable(() -> {

            try (Realm realm = Realm.getDefaultInstance()) {

                // The lower bound is built from the day seven days back and the upper bound from
                // yesterday's date rather than today, each adjusted by DateTimeUtils.
                Date sevenDaysAgo = DateTimeUtils.setStartTime(new DateTime().minusDays(7).toDate()).getTime();
                Date yesterday = DateTimeUtils.setEndTime(new DateTime().minusDays(1).toDate()).getTime();

                RealmResults<Fasting> results = realm.where(Fasting.class)
                        .between("startDate", sevenDaysAgo, yesterday).findAll();

                double average = 0;
                //Calculate Average
                if (!results.isEmpty()) {
                    long totalElapseTime = 0;
                    for (Fasting f : results) {
                        totalElapseTime += (f.getElapseHours() + TimeUnit.MINUTES.toHours(f.getElapseMinutes()));
                    }
                    // The total is divided by 7 however many fasts were found, so days without a
                    // fast lower the average: 16 h and 18 h in the window give 34 / 7, about 4.86.
                    average = (double) totalElapseTime / 7d;
                }
                return average;
            }
        });
    }

    @Override
    public Single<Double> getThirtyDaysAverageFasts() {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {

                // sevenDaysAgo here holds the day thirty days back; otherwise the window is built
                // as in the seven-day version.
                Date sevenDaysAgo = DateTimeUtils.setStartTime(new DateTime().minusDays(30).toDate()).getTime();
                Date yesterday = DateTimeUtils.setEndTime(new DateTime().minusDays(1).toDate()).getTime();

                RealmResults<Fasting> results = realm.where(Fasting.class)
                        .between("startDate", sevenDaysAgo, yesterday).findAll();

                double average = 0;
                //Calculate Average
                if (!results.isEmpty()) {
                    long totalElapseTime = 0;
                    for (Fasting f : results) {
                        totalElapseTime += (f.getElapseHours() + TimeUnit.MINUTES.toHours(f.getElapseMinutes()));
                    }
                    // Divided by a fixed 30, so three 16 h fasts give 48 / 30 = 1.6.
                    average = (double) totalElapseTime / 30.0d;
                }
                return average;
            }
        });
    }

    @Override
    public Single<List<DailyFastsStatViewModel>> getRecentSevenDaysFasts(Date startDate, Date endDate, DateToggleType dateToggleType) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {

                // The window comes from the caller, not from a fixed seven days; results are
                // sorted by ascending start before they are grouped.
                RealmResults<Fasting> results = realm.where(Fasting.class)
                        .between("startDate", startDate, endDate)
                        .findAll()
                        .sort("startDate", Sort.ASCENDING);

                // DateTimeUtils.getDatesBetween supplies the list of dates that is passed to the
                // daily stat builder together with the fasts.
                List<Date> fastingDates = DateTimeUtils.getDatesBetween(startDate, endDate);

                return DailyFastsStatViewModel.getDailyStatViewModels(fastingDates, Fasting.toViewModels(results), dateToggleType);
            }
        });
    }

    @Override
    public Single<FastingViewModel> getRecentFasting() {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {

                RealmResults<Fasting> results = realm.where(Fasting.class)
                        .findAll()
                        .sort("startDate", Sort.DESCENDING);

                if (results.size() != 0) {
                    // Index 0 is the newest fast; requireNonNull throws NullPointerException if
                    // the lookup yields null.
                    return Fasting.toViewModel(Objects.requireNonNull(results.get(results.size() - results.size())));
                }
                // With no fasts stored, an empty FastingViewModel is emitted rather than an error.
                return new FastingViewModel();
            }
        });
    }

    @Override
    public Single<List<FastingViewModel>> getFastingsBetweenDates(Date startDate, Date endDate) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Only startDate is checked, so a fast that began before startDate but ended
                // inside the range is left out; newest first.
                RealmResults<Fasting> results = realm.where(Fasting.class)
                        .between("startDate", startDate, endDate)
                        .findAll()
                        .sort("startDate", Sort.DESCENDING);

                return Fasting.toViewModels(results);
            }
        });
    }

    @Override
    public Single<List<DailyFastsStatViewModel>> getFastingStatBetweenDates(Date startDate, Date endDate, DateToggleType dateToggleType) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Same range as getRecentSevenDaysFasts but unsorted, so the fasts reach the stat
                // builder in Realm's own order.
                RealmResults<Fasting> results = realm.where(Fasting.class)
                        .between("startDate", startDate, endDate)
                        .findAll();
                List<Date> fastingDates = DateTimeUtils.getDatesBetween(startDate, endDate);
                return DailyFastsStatViewModel.getDailyStatViewModels(fastingDates, Fasting.toViewModels(results), dateToggleType);
            }
        });
    }

    @Override
    public Single<List<YearlyFastsStatViewModel>> getFastingStatByYear(int year, DateToggleType dateToggleType) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Filters on the stored year field only; any further grouping is left to
                // YearlyFastsStatViewModel.
                RealmResults<Fasting> results = realm.where(Fasting.class)
                        .equalTo("year", year)
                        .findAll();

                return YearlyFastsStatViewModel.getYearlyStatViewModels(Fasting.toViewModels(results), year, dateToggleType);
            }
        });
    }

    @Override
    public Single<Map<CompletionType, Integer>> getFastsCompletedAndUnCompletedCount() {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmResults<Fasting> results = realm.where(Fasting.class).findAll();

                // With no fasts the map stays empty, so neither COMPLETED nor UNCOMPLETED is
                // present and Map.get returns null for both.
                Map<CompletionType, Integer> stats = new HashMap<>();

                if (!results.isEmpty()) {
                    int completedCount = 0;
                    int uncompletedCount = 0;

                    for (Fasting fasting : results) {
                        // Elapsed time is truncated to whole hours before it is compared with the
                        // target: with a target of 16, a fast of 15 h 59 min counts as 15 and is
                        // uncompleted, while exactly 16 h is completed.
                        int totalFastingElapsedTime = (int) (fasting.getElapseHours() + TimeUnit.MINUTES.toHours(fasting.getElapseMinutes()));
                        if (totalFastingElapsedTime >= fasting.getTarget()) {
                            //Completed
                            completedCount++;
                        } else { //UnCompleted
                            uncompletedCount++;
                        }
                    }

                    stats.put(CompletionType.COMPLETED, completedCount);
                    stats.put(CompletionType.UNCOMPLETED, uncompletedCount);

                    return stats;
                }
                return stats;
            }
        });
    }

    @Override
    public Single<List<FastingViewModel>> getFastingByDateInterval(Date start, Date end) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Same startDate range as getFastingsBetweenDates, with endDate as a second key
                // for fasts that share a start.
                RealmResults<Fasting> results = realm.where(Fasting.class)
                        .between("startDate", start, end)
                        .findAll()
                        .sort(new String[]{"startDate", "endDate"}, new Sort[]{Sort.DESCENDING, Sort.DESCENDING});

                return Fasting.toViewModels(results);

            }
        });
    }

    @Override
    public Single<List<FastingViewModel>> getFastingByMonth(Calendar calendar) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Same month and year match as getFastingByMonthAndYear, but newest first.
                RealmResults<Fasting> results = realm.where(Fasting.class)
                        .equalTo("month", calendar.get(Calendar.MONTH))
                        .equalTo("year", calendar.get(Calendar.YEAR))
                        .findAll()
                        .sort(new String[]{"startDate", "endDate"}, new Sort[]{Sort.DESCENDING, Sort.DESCENDING});

                return Fasting.toViewModels(results);
            }
        });
    }

    @Override
    public Single<List<FastingViewModel>> filterNotes(String notes) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Case-insensitive substring match on notes, so 'keto' matches 'Keto day'; newest
                // first.
                RealmResults<Fasting> results = realm.where(Fasting.class)
                        .contains("notes", notes, Case.INSENSITIVE)
                        .findAll()
                        .sort(new String[]{"startDate", "endDate"}, new Sort[]{Sort.DESCENDING, Sort.DESCENDING});

                return Fasting.toViewModels(results);
            }
        });
    }

    @Override
    public Single<List<FastingViewModel>> getAll() {
        return Single.fromCallable(() -> {

            try (final Realm realm = Realm.getDefaultInstance()) {
                // No sort is applied, so the order is whatever Realm returns.
                RealmResults<Fasting> fasts = realm.where(Fasting.class).findAll();
                return Fasting.toViewModels(fasts);
            }
        });
    }

}
