package com.welvetia.ifasting.data.models.viewmodel;

import com.welvetia.ifasting.data.enums.DateToggleType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lombok.Getter;

/**
 * The fasts of one month of a year; the month is zero-based (Calendar.MONTH) and dates holds the
 * start date of each fast in it.
 */
@Getter
public class YearlyFastsStatViewModel extends AbstractFastsStatViewModel {

    private final int month;
    private final List<Date> dates;

    public YearlyFastsStatViewModel(int month, List<Date> dates, long totalFastsInHours, int targetInHours) {
        super(totalFastsInHours, targetInHours);
        this.month = month;
        this.dates = dates;
    }

    /**
     * Twelve rows, January (0) to December (11), each holding the fasts of the given year whose
     * month is that month.
     */
    public static List<YearlyFastsStatViewModel> getYearlyStatViewModels(List<FastingViewModel> fasts,
                                                                         int year,
                                                                         DateToggleType dateToggleType) {
        List<YearlyFastsStatViewModel> results = new ArrayList<>();
        for (int month = Calendar.JANUARY; month <= Calendar.DECEMBER; month++) {
            List<FastingViewModel> monthFasts = new ArrayList<>();
            List<Date> dates = new ArrayList<>();
            for (FastingViewModel fast : fasts) {
                if (fast.getYear() == year && fast.getMonth() == month) {
                    monthFasts.add(fast);
                    dates.add(fast.getStartDate());
                }
            }
            results.add(new YearlyFastsStatViewModel(month, dates, sumHours(monthFasts), sumTargets(monthFasts)));
        }
        return results;
    }
}
