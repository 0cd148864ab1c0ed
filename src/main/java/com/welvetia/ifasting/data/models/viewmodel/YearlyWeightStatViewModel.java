package com.welvetia.ifasting.data.models.viewmodel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lombok.Getter;

/**
 * The weight of one month of a year: the latest entry logged that month, or null. The month is
 * zero-based (Calendar.MONTH).
 */
@Getter
public class YearlyWeightStatViewModel extends AbstractWeightStatViewModel {

    private final int month;

    public YearlyWeightStatViewModel(int month, WeightViewModel weightViewModel) {
        super(weightViewModel);
        this.month = month;
    }

    /**
     * Twelve rows, January (0) to December (11).
     */
    public static List<YearlyWeightStatViewModel> getYearlyStatViewModels(List<WeightViewModel> weights, int year) {
        List<YearlyWeightStatViewModel> results = new ArrayList<>();
        for (int month = Calendar.JANUARY; month <= Calendar.DECEMBER; month++) {
            List<WeightViewModel> monthWeights = new ArrayList<>();
            for (WeightViewModel weight : weights) {
                if (weight.getYear() == year && weight.getMonth() == month) {
                    monthWeights.add(weight);
                }
            }
            results.add(new YearlyWeightStatViewModel(month, latest(monthWeights)));
        }
        return results;
    }
}
