package com.welvetia.ifasting.data.models.viewmodel;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * The weight logged on one day.
 */
@Getter
public class DailyWeightStatViewModel extends AbstractWeightStatViewModel {

    private final LocalDate date;

    public DailyWeightStatViewModel(LocalDate date, WeightViewModel weightViewModel) {
        super(weightViewModel);
        this.date = date;
    }

    /**
     * One row per given date, in the order given, holding the weight logged that day (the latest
     * if there are several), or null.
     */
    public static List<DailyWeightStatViewModel> getDailyStatViewModels(List<LocalDate> dates,
                                                                        List<WeightViewModel> weights) {
        List<DailyWeightStatViewModel> results = new ArrayList<>();
        for (LocalDate date : dates) {
            List<WeightViewModel> dayWeights = new ArrayList<>();
            for (WeightViewModel weight : weights) {
                if (date.equals(LocalDate.fromDateFields(weight.getTimestamp()))) {
                    dayWeights.add(weight);
                }
            }
            results.add(new DailyWeightStatViewModel(date, latest(dayWeights)));
        }
        return results;
    }
}
