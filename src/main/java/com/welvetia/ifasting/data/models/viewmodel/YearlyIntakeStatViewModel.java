/*
 * Builds the year view of drink stats: one row per calendar month. The parent's helpers fill each
 * row from the targets whose stored year and month match, with intake and goal in the chosen unit.
 */
package com.welvetia.ifasting.data.models.viewmodel;

import com.welvetia.ifasting.data.enums.DateToggleType;
import com.welvetia.ifasting.data.enums.VolumeUnit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lombok.Getter;

/**
 * The drinks of one month of a year; the month is zero-based (Calendar.MONTH).
 */
@Getter
public class YearlyIntakeStatViewModel extends AbstractIntakeStatViewModel {

    private final int month;

    public YearlyIntakeStatViewModel(int month, int totalIntake, int totalTarget, int intakeCount) {
        super(totalIntake, totalTarget, intakeCount);
        this.month = month;
    }

    /**
     * Twelve rows, January (0) to December (11), each from the given year's targets of that month.
     */
    public static List<YearlyIntakeStatViewModel> getYearlyStatViewModels(List<IntakeTargetViewModel> targets,
                                                                          int year,
                                                                          DateToggleType dateToggleType,
                                                                          VolumeUnit volumeUnit) {
        List<YearlyIntakeStatViewModel> results = new ArrayList<>();
        // A month with no matching targets still gets a row of zeros, because each sum starts at
        // 0.
        for (int month = Calendar.JANUARY; month <= Calendar.DECEMBER; month++) {
            List<IntakeTargetViewModel> monthTargets = new ArrayList<>();
            for (IntakeTargetViewModel target : targets) {
                // Uses the stored month and year fields, not targetDate; a target composed from a
                // March calendar has month 2 and lands in the third row.
                if (target.getYear() == year && target.getMonth() == month) {
                    monthTargets.add(target);
                }
            }
            results.add(new YearlyIntakeStatViewModel(month,
                    sumIntake(monthTargets, volumeUnit),
                    sumTarget(monthTargets, volumeUnit),
                    countIntakes(monthTargets)));
        }
        return results;
    }
}
