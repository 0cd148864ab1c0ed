package com.welvetia.ifasting.data.models.viewmodel;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The weight of one stat period (a day or a month); null when none was logged.
 */
@Getter
@AllArgsConstructor
public abstract class AbstractWeightStatViewModel {

    private WeightViewModel weightViewModel;

    /**
     * The entry with the latest timestamp, or null for an empty list.
     */
    static WeightViewModel latest(List<WeightViewModel> weights) {
        WeightViewModel latest = null;
        for (WeightViewModel weight : weights) {
            if (latest == null || weight.getTimestamp().after(latest.getTimestamp())) {
                latest = weight;
            }
        }
        return latest;
    }
}
