/*
 * Persists a fasting schedule as a Realm object and converts it into FastingTimeViewModel
 * instances for the rest of the app. Lombok generates the accessors, constructors, builder and
 * equality. The static converters read through those getters, and each list overload maps every
 * element through toViewModel in iteration order.
 */
package com.welvetia.ifasting.data.models;

import com.welvetia.ifasting.data.enums.FastingTimeVariation;
import com.welvetia.ifasting.data.models.viewmodel.FastingTimeViewModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode
@Getter
@Setter
@Builder
public class FastingTime extends RealmObject {
    @PrimaryKey
    private String id;
    private int target;
    private int eatingPeriod;
    /**
     * Stored as a String holding an enum constant name, which toViewModel turns back into
     * FastingTimeVariation with valueOf, so the text must match a constant exactly, case included.
     */
    private String fastingTimeVariation;

    /**
     * Convert current RealmModel into ViewModel
     * @param fastingTime RealmModel to be convert
     * @return FastingTimeViewModel object
     */
    public static FastingTimeViewModel toViewModel(FastingTime fastingTime) {
        return FastingTimeViewModel.builder()
                .id(fastingTime.getId())
                .target(fastingTime.getTarget())
                .eatingPeriod(fastingTime.getEatingPeriod())
                .fastingTimeVariation(FastingTimeVariation.valueOf(fastingTime.getFastingTimeVariation()))
                .build();
    }

    /**
     * Convert RealmList model into List of ViewModel
     * @param fastingTimes RealmList model to be converted
     * @return List of FastingTimeViewModel
     */
    public static List<FastingTimeViewModel> toViewModels(RealmList<FastingTime> fastingTimes) {
        // Both overloads use this loop. An empty input gives an empty list, and the output follows
        // the collection's iteration order.
        List<FastingTimeViewModel> fastingTimeViewModels = new ArrayList<>();
        for(FastingTime fastingTime : fastingTimes) {
            fastingTimeViewModels.add(toViewModel(fastingTime));
        }
        return fastingTimeViewModels;
    }

    /**
     * Convert RealmResults model into List of FastingTimeViewModel
     * @param fastingTimes RealmResults to be converted
     * @return List of FastingTimeViewModel
     */
    public static List<FastingTimeViewModel> toViewModels(RealmResults<FastingTime> fastingTimes) {
        List<FastingTimeViewModel> fastingTimeViewModels = new ArrayList<>();
        for(FastingTime fastingTime : fastingTimes) {
            fastingTimeViewModels.add(toViewModel(fastingTime));
        }
        return fastingTimeViewModels;
    }

    /**
     * String copies of the field names. Renaming a field without updating its constant leaves the
     * constant naming a field that no longer exists.
     */
    public static final class Fields {
        public static final String ID = "id";
        public static final String TARGET = "target";
        public static final String EATING_PERIOD = "eatingPeriod";
        public static final String FASTING_TIME_VARIATION = "fastingTimeVariation";
    }
}
