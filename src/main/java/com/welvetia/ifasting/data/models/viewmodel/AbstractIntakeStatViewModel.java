/*
 * Adds up a period's drinks for the day and month stat subclasses, which pass the three helper
 * results to the constructor: intakes in one unit, the daily goals in that unit, and the number of
 * intakes.
 */
package com.welvetia.ifasting.data.models.viewmodel;

import com.welvetia.ifasting.data.enums.VolumeUnit;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The drinks of one stat period (a day or a month) in one unit: total drunk, summed daily goals
 * and the number of drinks.
 */
@Getter
@AllArgsConstructor
public abstract class AbstractIntakeStatViewModel {

    private int totalIntake;
    private int totalTarget;
    private int intakeCount;

    /**
     * Each intake is converted to the requested unit by IntakeViewModel.getQuantity; an empty list
     * gives 0.
     */
    static int sumIntake(List<IntakeTargetViewModel> targets, VolumeUnit volumeUnit) {
        int total = 0;
        for (IntakeTargetViewModel target : targets) {
            for (IntakeViewModel intake : target.getIntakeViewModels()) {
                total += IntakeViewModel.getQuantity(intake, volumeUnit);
            }
        }
        return total;
    }

    static int sumTarget(List<IntakeTargetViewModel> targets, VolumeUnit volumeUnit) {
        int total = 0;
        for (IntakeTargetViewModel target : targets) {
            total += IntakeTargetViewModel.getQuantity(target, volumeUnit);
        }
        return total;
    }

    /**
     * Counts intakes in any unit, e.g. targets holding 2 and 3 intakes give 5.
     */
    static int countIntakes(List<IntakeTargetViewModel> targets) {
        int count = 0;
        for (IntakeTargetViewModel target : targets) {
            count += target.getIntakeViewModels().size();
        }
        return count;
    }
}
