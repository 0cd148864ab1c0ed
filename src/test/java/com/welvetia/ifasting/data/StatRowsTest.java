/*
 * Stores fasts, weights, a drink target and a drink with RepositoriesTest's builders, then asks
 * the repositories for their stat rows. The rows are per day over a two-day range and per month
 * over a year. The tests check totals, order and empty rows. Totals are read in whole hours, and a
 * day or month with no data still gets a row. Weight rows and drink rows are built from the same
 * stored data as the fast rows.
 */
package com.welvetia.ifasting.data;

import static com.welvetia.ifasting.data.RepositoriesTest.at;
import static com.welvetia.ifasting.data.RepositoriesTest.drink;
import static com.welvetia.ifasting.data.RepositoriesTest.fast;
import static com.welvetia.ifasting.data.RepositoriesTest.weight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welvetia.ifasting.data.enums.DateToggleType;
import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.models.viewmodel.DailyFastsStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.DailyWeightStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeMetadataViewModel;
import com.welvetia.ifasting.data.models.viewmodel.IntakeTargetViewModel;
import com.welvetia.ifasting.data.models.viewmodel.YearlyFastsStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.YearlyIntakeStatViewModel;
import com.welvetia.ifasting.data.models.viewmodel.YearlyWeightStatViewModel;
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

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/** The stat rows the repositories build from the stored data, per day over a range and per month over a year. */
@RunWith(RobolectricTestRunner.class)
public class StatRowsTest {

    /**
     * A fresh module and set of repositories for each test instance, built the same way as in
     * RepositoriesTest.
     */
    private final DataModule module = new DataModule();
    private final FastingRepository fasts = DataModule_ProvideFastingRepositoryFactory.provideFastingRepository(module);
    private final WeightRepository weights = DataModule_ProvideWeightRepositoryFactory.provideWeightRepository(module);
    private final IntakeRepository intakes = DataModule_ProvideIntakeRepositoryFactory.provideIntakeRepository(module);
    private final IntakeTargetRepository targets = DataModule_ProvideIntakeTargetRepositoryFactory.provideIntakeTargetRepository(module);

    @Test
    public void dailyRowsSumEachDaysFastsAndLeaveEmptyDaysEmpty() {
        // Two fasts on the 12th: 1 h 30 with a 12 h target and 2 h 45 with a 16 h target.
        fasts.addFasting(fast(at(2023, Calendar.JUNE, 12, 6, 0), 1, 30, 12, "a")).blockingGet();
        fasts.addFasting(fast(at(2023, Calendar.JUNE, 12, 20, 0), 2, 45, 16, "b")).blockingGet();
        // One fast of 16 h on the 13th; the only weight is on the 12th.
        fasts.addFasting(fast(at(2023, Calendar.JUNE, 13, 19, 0), 16, 0, 16, "c")).blockingGet();
        weights.create(weight(70f, at(2023, Calendar.JUNE, 12, 8, 0))).blockingAwait();

        // The range runs from the start of the 12th to the end of the 13th.
        Date from = DateTimeUtils.setStartTime(at(2023, Calendar.JUNE, 12, 0, 0).getTime()).getTime();
        Date to = DateTimeUtils.setEndTime(at(2023, Calendar.JUNE, 13, 0, 0).getTime()).getTime();
        List<DailyFastsStatViewModel> rows = fasts.getFastingStatBetweenDates(from, to, DateToggleType.WEEK).blockingGet();

        // One row per day of the range, in date order.
        assertEquals(2, rows.size());
        assertEquals(new LocalDate(2023, 6, 12), rows.get(0).getDate());
        // 1 h 30 + 2 h 45 = 4 h 15: whole hours, the minutes joined before truncating.
        assertEquals(4, rows.get(0).getTotalFastsInHours());
        // 12 + 16 = 28: the targets of the day's fasts are added together.
        assertEquals(28, rows.get(0).getTargetInHours());
        assertEquals(new LocalDate(2023, 6, 13), rows.get(1).getDate());
        assertEquals(16, rows.get(1).getTotalFastsInHours());
        // The 13th has one fast, so its total and its target are both 16.
        assertEquals(16, rows.get(1).getTargetInHours());

        // A day with no weight gives a row without one.
        List<DailyWeightStatViewModel> weightRows = weights.getWeightStatBetweenDates(from, to).blockingGet();
        assertEquals(70f, WeightUtils.getWeight(weightRows.get(0).getWeightViewModel(), WeightUnit.kg), 0.001f);
        assertNull(weightRows.get(1).getWeightViewModel());
    }

    @Test
    public void yearRowsGiveTheTwelveMonthsInOrderFromThatYearOnly() {
        // March and November 2023, with 2022's March added to show that the year filter keeps it
        // out.
        fasts.addFasting(fast(at(2023, Calendar.MARCH, 5, 20, 0), 16, 0, 16, "march")).blockingGet();
        fasts.addFasting(fast(at(2023, Calendar.NOVEMBER, 28, 20, 0), 18, 0, 16, "november")).blockingGet();
        fasts.addFasting(fast(at(2022, Calendar.MARCH, 6, 20, 0), 20, 0, 16, "last year")).blockingGet();
        // Two March weights, 71 on the 2nd and 70 on the 30th.
        weights.create(weight(71f, at(2023, Calendar.MARCH, 2, 8, 0))).blockingAwait();
        weights.create(weight(70f, at(2023, Calendar.MARCH, 30, 8, 0))).blockingAwait();
        Calendar may = at(2023, Calendar.MAY, 9, 8, 0);
        IntakeTargetViewModel target = IntakeTargetViewModel.compose(UUID.randomUUID().toString(),
                Collections.singletonList(IntakeMetadataViewModel.compose(2000, VolumeUnit.MILLILITER)),
                Collections.emptyList(), may);
        targets.insertOrUpdate(target).blockingAwait();
        intakes.insertOrUpdate(target.getId(), drink(250, 8, may)).blockingAwait();

        List<YearlyFastsStatViewModel> rows = fasts.getFastingStatByYear(2023, DateToggleType.YEAR).blockingGet();
        List<Integer> months = new ArrayList<>();
        for (YearlyFastsStatViewModel row : rows) {
            months.add(row.getMonth());
        }
        // One row per month, months zero-based as in Calendar, so each month's index is its
        // position in the list.
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11), months);
        // 16, not 36: the 20 hours from March 2022 are not counted.
        assertEquals(16, rows.get(Calendar.MARCH).getTotalFastsInHours());
        assertEquals(1, rows.get(Calendar.MARCH).getDates().size());
        assertEquals(18, rows.get(Calendar.NOVEMBER).getTotalFastsInHours());
        // A month with no fasts still has its row, with a total of 0.
        assertEquals(0, rows.get(Calendar.APRIL).getTotalFastsInHours());

        // A month's weight is its latest entry; a month's drinks are summed against its goals.
        List<YearlyWeightStatViewModel> weightRows = weights.getWeightStatByYear(2023).blockingGet();
        // 70 comes from the 30th, the month's latest entry, not 71 from the 2nd.
        assertEquals(70f, WeightUtils.getWeight(weightRows.get(Calendar.MARCH).getWeightViewModel(), WeightUnit.kg), 0.001f);
        assertNull(weightRows.get(Calendar.APRIL).getWeightViewModel());
        List<YearlyIntakeStatViewModel> drinkRows = targets.getByYear(2023, DateToggleType.YEAR, VolumeUnit.MILLILITER).blockingGet();
        assertEquals(12, drinkRows.size());
        assertEquals(Calendar.MAY, drinkRows.get(Calendar.MAY).getMonth());
        // The 250 ml drink and the 2000 ml target are read in millilitres, the unit passed to
        // getByYear.
        assertEquals(250, drinkRows.get(Calendar.MAY).getTotalIntake());
        assertEquals(2000, drinkRows.get(Calendar.MAY).getTotalTarget());
    }
}
