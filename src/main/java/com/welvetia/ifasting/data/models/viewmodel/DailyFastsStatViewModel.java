package com.welvetia.ifasting.data.models.viewmodel;

import com.welvetia.ifasting.data.enums.DateToggleType;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;

/**
 * The fasts that started on one day.
 */
@Getter
public class DailyFastsStatViewModel extends AbstractFastsStatViewModel {

    private final LocalDate date;

    public DailyFastsStatViewModel(LocalDate date, long totalFastsInHours, int targetInHours) {
        super(totalFastsInHours, targetInHours);
        this.date = date;
    }

    /**
     * One row per given date, in the order given, each holding the fasts whose start date falls on
     * that day; a day without fasts gives a row of zeros.
     */
    public static List<DailyFastsStatViewModel> getDailyStatViewModels(List<Date> dates,
                                                                       List<FastingViewModel> fasts,
                                                                       DateToggleType dateToggleType) {
        List<DailyFastsStatViewModel> results = new ArrayList<>();
        for (Date date : dates) {
            LocalDate day = LocalDate.fromDateFields(date);
            List<FastingViewModel> dayFasts = new ArrayList<>();
            for (FastingViewModel fast : fasts) {
                if (day.equals(LocalDate.fromDateFields(fast.getStartDate()))) {
                    dayFasts.add(fast);
                }
            }
            results.add(new DailyFastsStatViewModel(day, sumHours(dayFasts), sumTargets(dayFasts)));
        }
        return results;
    }
}
