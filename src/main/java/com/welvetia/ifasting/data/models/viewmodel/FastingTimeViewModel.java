/*
 * Converts plain fasting-time view objects into FastingTime records, one at a time or for a whole
 * list. Lombok generates the getters, setters, builder and constructors that the mapping uses.
 */
package com.welvetia.ifasting.data.models.viewmodel;

import com.welvetia.ifasting.data.enums.FastingTimeVariation;
import com.welvetia.ifasting.data.models.FastingTime;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class FastingTimeViewModel {

    private String id;
    private int target;
    private int eatingPeriod;
    private FastingTimeVariation fastingTimeVariation;


    /**
     * Copies the id, target and eating period unchanged and stores the variation as its toString
     * text. The variation must be non-null, or the toString call throws.
     */
    public static FastingTime toRealmModel(FastingTimeViewModel fastingTimeViewModel) {
        return FastingTime.builder()
                .id(fastingTimeViewModel.getId())
                .target(fastingTimeViewModel.getTarget())
                .eatingPeriod(fastingTimeViewModel.getEatingPeriod())
                .fastingTimeVariation(fastingTimeViewModel.getFastingTimeVariation().toString())
                .build();
    }

    /**
     * Keeps the input order; an empty input gives an empty list.
     */
    public static List<FastingTime> toRealmModels(List<FastingTimeViewModel> fastingTimeViewModels) {
        List<FastingTime> fastingTimes = new ArrayList<>();

        for(FastingTimeViewModel fastingTimeViewModel : fastingTimeViewModels){
            FastingTime fastingTime = toRealmModel(fastingTimeViewModel);
            fastingTimes.add(fastingTime);
        }

        return fastingTimes;
    }

}
