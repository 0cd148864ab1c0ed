package com.welvetia.ifasting.data.models.viewmodel;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The fasts of one stat period (a day or a month): hours fasted and target hours, both summed.
 */
@Getter
@AllArgsConstructor
public abstract class AbstractFastsStatViewModel {

    private long totalFastsInHours;
    private int targetInHours;

    /**
     * Hours and minutes are summed apart and then joined, so minutes are only lost below a whole
     * hour of the total: 1 h 30 min plus 2 h 45 min gives 4.
     */
    static long sumHours(List<FastingViewModel> fasts) {
        long hours = 0;
        long minutes = 0;
        for (FastingViewModel fast : fasts) {
            hours += fast.getElapseHours();
            minutes += fast.getElapseMinutes();
        }
        return hours + minutes / 60;
    }

    static int sumTargets(List<FastingViewModel> fasts) {
        int target = 0;
        for (FastingViewModel fast : fasts) {
            target += fast.getTarget();
        }
        return target;
    }
}
