/*
 * Builds the four repositories through DataModule's generated factory methods, as injection would,
 * and drives them with blocking calls on their Rx results. Fast and weight tests cover date-range,
 * month, note and id lookups, and show that inserting an id already stored fails. The intake test
 * links drinks to a day's target and removes the latest one. The last test takes the database file
 * away and puts it back. The static builders at, fast, weight and drink make view models with
 * fixed calendar dates; StatRowsTest imports them.
 */
package com.welvetia.ifasting.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvetia.ifasting.BuildConfig;
import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.exception.IntakeTargetNotFoundException;
import com.welvetia.ifasting.data.models.viewmodel.FastingViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeMetadataViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeTargetViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeViewModel;
import com.welvetia.ifasting.data.models.viewmodel.WeightMetadataViewModel;
import com.welvetia.ifasting.data.models.viewmodel.WeightViewModel;
import com.welvetia.ifasting.data.repository.FastingRepository;
import com.welvetia.ifasting.data.repository.IntakeRepository;
import com.welvetia.ifasting.data.repository.IntakeTargetRepository;
import com.welvetia.ifasting.data.repository.WeightRepository;
import com.welvetia.ifasting.di.modules.DataModule;
import com.welvetia.ifasting.di.modules.DataModule_ProvideFastingRepositoryFactory;
import com.welvetia.ifasting.di.modules.DataModule_ProvideIntakeRepositoryFactory;
import com.welvetia.ifasting.di.modules.DataModule_ProvideIntakeTargetRepositoryFactory;
import com.welvetia.ifasting.di.modules.DataModule_ProvideWeightRepositoryFactory;
import com.welvetia.ifasting.utils.DateTimeUtils;
import com.welvetia.ifasting.utils.WeightUtils;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * The repositories as DataModule builds them, on the Realm stand-in that the Application (built by
 * Robolectric from the manifest) has configured: one test per repository, then the file.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own module and
     * repositories.
     */
    private final DataModule module = new DataModule();
    private final FastingRepository fasts = DataModule_ProvideFastingRepositoryFactory.provideFastingRepository(module);
    private final WeightRepository weights = DataModule_ProvideWeightRepositoryFactory.provideWeightRepository(module);
    private final IntakeRepository intakes = DataModule_ProvideIntakeRepositoryFactory.provideIntakeRepository(module);
    private final IntakeTargetRepository targets = DataModule_ProvideIntakeTargetRepositoryFactory.provideIntakeTargetRepository(module);

    @Test
    public void fastIsFoundByDateRangeAndNotesAndItsIdStaysOneRow() {
        // Starts at 20:00 on the 10th and lasts 16 h, so it ends at 12:00 on the 11th.
        FastingViewModel evening = fast(at(2023, Calendar.JUNE, 10, 20, 0), 16, 0, 16, "Felt GREAT after tea");
        FastingViewModel later = fast(at(2023, Calendar.JUNE, 20, 19, 0), 14, 30, 16, "tired");
        fasts.addFasting(evening).blockingGet();
        fasts.addFasting(later).blockingGet();

        // The range holds the fasts that start in it, ends included; the day of the 10th holds only
        // the evening fast, though it ends on the 11th.
        Calendar tenth = at(2023, Calendar.JUNE, 10, 12, 0);
        // The range is the bounds DateTimeUtils derives from noon on the 10th; the evening fast
        // counts on its start day.
        assertEquals(ids(evening), ids(fasts.getFastingsBetweenDates(
                DateTimeUtils.setStartTime(tenth.getTime()).getTime(),
                DateTimeUtils.setEndTime(tenth.getTime()).getTime()).blockingGet()));
        assertEquals(ids(evening), ids(fasts.getFastingByDateInterval(evening.getStartDate(), evening.getStartDate()).blockingGet()));
        // The later fast (the 20th) comes before the one on the 10th, so the month's list is
        // newest first.
        assertEquals(ids(later, evening), ids(fasts.getFastingByMonth(tenth).blockingGet()));

        // Notes are searched without regard to case.
        assertEquals(ids(evening), ids(fasts.filterNotes("great").blockingGet()));
        assertTrue(fasts.filterNotes("coffee").blockingGet().isEmpty());

        // Adding a stored id again is refused; updating it replaces the row.
        fasts.addFasting(evening).test().assertError(RealmPrimaryKeyConstraintException.class);
        evening.setNotes("edited");
        fasts.updateFasting(evening).blockingGet();
        assertEquals("edited", fasts.getFastingById(evening.getId()).blockingGet().get().getNotes());
        // Still two rows after the update, so the update replaced the row and did not add one.
        assertEquals(2, fasts.getAll().blockingGet().size());

        // deleteFasting returns a Completable, so blockingAwait waits for it to finish.
        fasts.deleteFasting(evening.getId()).blockingAwait();
        assertEquals(ids(later), ids(fasts.getAll().blockingGet()));
        assertFalse(fasts.getFastingById(evening.getId()).blockingGet().isPresent());
    }

    @Test
    public void weightLoggedTwiceOnOneDateIsUpdatedNotDuplicated() {
        Calendar morning = at(2023, Calendar.JUNE, 15, 8, 0);
        // Two saves fall on the 15th and one on the 16th; the helper turns the second save on the
        // 15th into an update.
        saveAsTheWeightScreenDoes(weight(70f, morning));
        saveAsTheWeightScreenDoes(weight(72.5f, at(2023, Calendar.JUNE, 15, 21, 30)));
        saveAsTheWeightScreenDoes(weight(71f, at(2023, Calendar.JUNE, 16, 8, 0)));

        List<WeightViewModel> june = weights.getWeightByMonth(morning).blockingGet();
        // Two rows for June: the 15th once and the 16th once.
        assertEquals(2, june.size());
        WeightViewModel fifteenth = weights.getByDate(morning).blockingGet().get();
        // 72.5 is the evening value, which replaced the morning's 70 on the same date.
        assertEquals(72.5f, WeightUtils.getWeight(fifteenth, WeightUnit.kg), 0.001f);
        // Two entries, one per unit, as the weight builder creates them.
        assertEquals(2, fifteenth.getWeightMetadataViewModels().size());

        // create itself inserts: the stored id a second time is an error, the row stays one.
        weights.create(fifteenth).test().assertError(RealmPrimaryKeyConstraintException.class);
        assertEquals(2, weights.getAll().blockingGet().size());
        // The replaced 70 no longer counts, so the heaviest is 72.5 and the lightest is 71 from
        // the 16th.
        assertEquals(72.5f, weights.getHeaviestWeightByMonth(morning, WeightUnit.kg).blockingGet(), 0.001f);
        assertEquals(71f, weights.getLightestWeightByMonth(morning, WeightUnit.kg).blockingGet(), 0.001f);
    }

    @Test
    public void intakeAddedToTheDaysTargetIsFoundAndTheLatestRemoved() {
        Calendar day = at(2023, Calendar.JUNE, 15, 7, 0);
        // The target holds 2000 ml and 67 fl oz, with no drinks yet, on the 15th.
        IntakeTargetViewModel target = IntakeTargetViewModel.compose(UUID.randomUUID().toString(),
                Arrays.asList(IntakeMetadataViewModel.compose(2000, VolumeUnit.MILLILITER),
                        IntakeMetadataViewModel.compose(67, VolumeUnit.FLUID_OUNCE)),
                Collections.emptyList(), day);
        targets.insertOrUpdate(target).blockingAwait();

        // Asking at 18:00 finds the target stored at 07:00, so targets are matched by day, not by
        // exact time.
        String targetId = targets.getByDate(at(2023, Calendar.JUNE, 15, 18, 0)).blockingGet().get().getId();
        assertEquals(target.getId(), targetId);
        IntakeViewModel first = drink(250, 8, at(2023, Calendar.JUNE, 15, 9, 30));
        IntakeViewModel second = drink(500, 16, at(2023, Calendar.JUNE, 15, 11, 0));
        // Storing a drink under the target's id links it to that target, as the later check of
        // getIntakeViewModels shows.
        intakes.insertOrUpdate(targetId, first).blockingAwait();
        intakes.insertOrUpdate(targetId, second).blockingAwait();

        assertEquals(2, intakes.getByDate(day).blockingGet().size());
        assertEquals(750, (int) intakes.getTotalIntakeByDate(day, VolumeUnit.MILLILITER).blockingGet());
        // 8 + 16 = 24: each unit's stored figures are summed as given, since 250 ml and 8 fl oz
        // are not exact conversions of each other.
        assertEquals(24, (int) intakes.getTotalIntakeByDate(day, VolumeUnit.FLUID_OUNCE).blockingGet());
        assertEquals(2, targets.getByDate(day).blockingGet().get().getIntakeViewModels().size());

        // The latest drink of the day goes, from the day's list and from its target.
        intakes.deleteRecentIntakeByDate(day).blockingAwait();
        assertEquals(Collections.singletonList(first.getId()),
                intakes.getByDate(day).blockingGet().stream().map(IntakeViewModel::getId).collect(Collectors.toList()));
        assertEquals(Collections.singletonList(first.getId()), targets.getByDate(day).blockingGet().get()
                .getIntakeViewModels().stream().map(IntakeViewModel::getId).collect(Collectors.toList()));
        assertEquals(250, (int) intakes.getTotalIntakeByDate(day, VolumeUnit.MILLILITER).blockingGet());

        // A drink for a target that is not stored is refused and not written.
        IntakeViewModel stray = drink(100, 3, day);
        intakes.insertOrUpdate("no-such-target", stray).test().assertError(IntakeTargetNotFoundException.class);
        // The failed insert wrote nothing, so the drink's id is not found.
        assertFalse(intakes.getById(stray.getId()).blockingGet().isPresent());
        // A day without drinks: nothing to remove, no error.
        intakes.deleteRecentIntakeByDate(at(2023, Calendar.JUNE, 16, 9, 0)).blockingAwait();
    }

    @Test
    public void dataOutlivesClosingEveryInstanceAndIsReadBackFromItsFile() throws Exception {
        Calendar day = at(2023, Calendar.JUNE, 15, 7, 0);
        FastingViewModel fast = fast(at(2023, Calendar.JUNE, 14, 20, 0), 18, 5, 16, "kept");
        fasts.addFasting(fast).blockingGet();
        IntakeTargetViewModel target = IntakeTargetViewModel.compose(UUID.randomUUID().toString(),
                Collections.singletonList(IntakeMetadataViewModel.compose(2000, VolumeUnit.MILLILITER)),
                Collections.emptyList(), day);
        targets.insertOrUpdate(target).blockingAwait();
        intakes.insertOrUpdate(target.getId(), drink(300, 10, day)).blockingAwait();

        // Every repository call has closed its instance: the data is in the configured file.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), BuildConfig.DB_NAME);
        byte[] saved = Files.readAllBytes(file.toPath());
        // With the file gone, the next read opens an empty database.
        assertTrue(file.delete());
        assertTrue(fasts.getAll().blockingGet().isEmpty());

        // The file put back is all the next instance needs, the target's drinks included.
        Files.write(file.toPath(), saved);
        FastingViewModel read = fasts.getFastingById(fast.getId()).blockingGet().get();
        // The whole view model compares equal, so every field survived the round trip.
        assertEquals(fast, read);
        IntakeTargetViewModel readTarget = targets.getByDate(day).blockingGet().get();
        assertEquals(1, readTarget.getIntakeViewModels().size());
        assertEquals(300, IntakeViewModel.getQuantity(readTarget.getIntakeViewModels().get(0), VolumeUnit.MILLILITER));
        // Both the drink's 300 ml and the target's 2000 ml come back from the restored file.
        assertEquals(2000, IntakeTargetViewModel.getQuantity(readTarget, VolumeUnit.MILLILITER));
    }

    /** WeightFragment's determineCreateOrUpdate: the entry of a date already logged takes its id. */
    private void saveAsTheWeightScreenDoes(WeightViewModel weight) {
        Calendar date = Calendar.getInstance();
        date.setTime(weight.getTimestamp());
        Optional<WeightViewModel> old = weights.getByDate(date).blockingGet();
        if (old.isPresent()) {
            weight.setId(old.get().getId());
            weights.update(weight).blockingAwait();
        } else {
            weights.create(weight).blockingAwait();
        }
    }

    /**
     * clear() also zeroes milliseconds and the fields not set here, so equal arguments give equal
     * instants; month is zero-based as in Calendar, and the time zone is the default one.
     */
    static Calendar at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, 0);
        return calendar;
    }

    static FastingViewModel fast(Calendar start, int hours, int minutes, int target, String notes) {
        // The end is the start plus hours * 60 + minutes minutes. For example, 20:00 on June 10
        // plus 16 h 0 gives 12:00 on June 11. The timestamp is the end, while the day, month and
        // year come from the start.
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MINUTE, hours * 60 + minutes);
        return FastingViewModel.builder()
                .id(UUID.randomUUID().toString())
                .elapseHours(hours)
                .elapseMinutes(minutes)
                .dateOfMonth(start.get(Calendar.DAY_OF_MONTH))
                .month(start.get(Calendar.MONTH))
                .year(start.get(Calendar.YEAR))
                .startDate(start.getTime())
                .endDate(end.getTime())
                .timestamp(end.getTime())
                .target(target)
                .notes(notes)
                .mood("happy")
                .build();
    }

    /**
     * Builds one entry per unit, both from the same number and time, so lookups by either unit
     * find a value.
     */
    static WeightViewModel weight(float kg, Calendar when) {
        long millis = when.getTimeInMillis();
        return WeightViewModel.composeWeightViewModel(UUID.randomUUID().toString(), Arrays.asList(
                WeightMetadataViewModel.composeWeightMetadataViewModel(kg, millis, WeightUnit.kg, WeightUnit.kg),
                WeightMetadataViewModel.composeWeightMetadataViewModel(kg, millis, WeightUnit.lb, WeightUnit.kg)), when);
    }

    /**
     * Millilitres and fluid ounces are passed separately and not converted, so each test chooses
     * both.
     */
    static IntakeViewModel drink(int ml, int flOz, Calendar when) {
        return IntakeViewModel.compose(Arrays.asList(IntakeMetadataViewModel.compose(ml, VolumeUnit.MILLILITER),
                IntakeMetadataViewModel.compose(flOz, VolumeUnit.FLUID_OUNCE)), when);
    }

    /**
     * Ids of the expected models in argument order; assertEquals on the lists compares order as
     * well as contents.
     */
    private static List<String> ids(FastingViewModel... expected) {
        return Arrays.stream(expected).map(FastingViewModel::getId).collect(Collectors.toList());
    }

    /**
     * Ids of what a repository returned, in the order it returned them.
     */
    private static List<String> ids(List<FastingViewModel> found) {
        return found.stream().map(FastingViewModel::getId).collect(Collectors.toList());
    }
}
