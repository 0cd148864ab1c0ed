/*
 * Builds one drink stat row per requested day. Each date is cut down to a LocalDate, the targets
 * on that day are picked out of the full list, and the parent's helpers turn them into intake,
 * goal and count in the chosen unit.
 */
package com.welvetia.ifasting.data.models.viewmodel;

import com.welvetia.ifasting.data.enums.DateToggleType;
import com.welvetia.ifasting.data.enums.VolumeUnit;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;

/**
 * The drinks of one day.
 */
@Getter
public class DailyIntakeStatViewModel extends AbstractIntakeStatViewModel {

    private final LocalDate date;

    public DailyIntakeStatViewModel(LocalDate date, int totalIntake, int totalTarget, int intakeCount) {
        super(totalIntake, totalTarget, intakeCount);
        this.date = date;
    }

    /**
     * One row per given date, in the order given, from the targets whose target date falls on that
     * day; a day without a target gives a row of zeros.
     */
    public static List<DailyIntakeStatViewModel> getDailyStatViewModels(List<Date> dates,
                                                                        List<IntakeTargetViewModel> targets,
                                                                        DateToggleType dateToggleType,
                                                                        VolumeUnit volumeUnit) {
        List<DailyIntakeStatViewModel> results = new ArrayList<>();
        // Every date scans the whole target list, so two targets on the same day both feed that
        // day's row.
        for (Date date : dates) {
            LocalDate day = LocalDate.fromDateFields(date);
            List<IntakeTargetViewModel> dayTargets = new ArrayList<>();
            for (IntakeTargetViewModel target : targets) {
                // fromDateFields reads the Date's fields in the default time zone, so a target at
                // 23:30 counts for that calendar day, not the next.
                if (day.equals(LocalDate.fromDateFields(target.getTargetDate()))) {
                    dayTargets.add(target);
                }
            }
            results.add(new DailyIntakeStatViewModel(day,
                    sumIntake(dayTargets, volumeUnit),
                    sumTarget(dayTargets, volumeUnit),
                    countIntakes(dayTargets)));
        }
        return results;
    }
}
