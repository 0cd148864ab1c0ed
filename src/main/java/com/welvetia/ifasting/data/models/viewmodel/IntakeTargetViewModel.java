/*
 * Holds one day's drink record: goal metadata, possibly in several units, and the intakes logged
 * that day. compose builds it from a Calendar. toRealmModel turns it and its nested lists into the
 * Realm IntakeTarget. getQuantity picks the day's goal in one unit, which the intake stat rows add
 * up.
 */
package com.welvetia.ifasting.data.models.viewmodel;

import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.models.IntakeTarget;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class IntakeTargetViewModel {

    private String id;
    /**
     * Goal entries are matched by unit in getQuantity, which reads unit as a VolumeUnit constant
     * name.
     */
    private List<IntakeMetadataViewModel> targetMetadata;
    private List<IntakeViewModel> intakeViewModels;
    private int dateOfMonth;
    private int month;
    private int year;
    /**
     * Daily stat rows match on this date's calendar day, yearly rows on month and year; compose
     * sets both from one Calendar.
     */
    private Date targetDate;

    /**
     * Copies the target with its goal metadata and intakes into a new, unmanaged IntakeTarget.
     */
    public static IntakeTarget toRealmModel(IntakeTargetViewModel intakeTargetViewModel) {
        return IntakeTarget.builder()
                .id(intakeTargetViewModel.getId())
                .targetMetadata(IntakeMetadataViewModel.toRealmModels(intakeTargetViewModel.getTargetMetadata()))
                .intakes(IntakeViewModel.toRealmModels(intakeTargetViewModel.getIntakeViewModels()))
                .dateOfMonth(intakeTargetViewModel.getDateOfMonth())
                .month(intakeTargetViewModel.getMonth())
                .year(intakeTargetViewModel.getYear())
                .targetDate(intakeTargetViewModel.getTargetDate())
                .build();
    }

    /**
     * Splits the calendar into day, month (zero-based, Calendar.MONTH) and year; the target date is
     * the calendar's time.
     */
    public static IntakeTargetViewModel compose(String id,
                                                List<IntakeMetadataViewModel> targetMetadata,
                                                List<IntakeViewModel> intakeViewModels,
                                                Calendar calendar) {
        return IntakeTargetViewModel.builder()
                .id(id)
                .targetMetadata(targetMetadata)
                .intakeViewModels(intakeViewModels)
                .dateOfMonth(calendar.get(Calendar.DAY_OF_MONTH))
                .month(calendar.get(Calendar.MONTH))
                .year(calendar.get(Calendar.YEAR))
                .targetDate(calendar.getTime())
                .build();
    }

    /**
     * The daily goal in the given unit: the first goal entry in that unit, or 0 when none is.
     */
    public static int getQuantity(IntakeTargetViewModel intakeTargetViewModel, VolumeUnit volumeUnit) {
        for (IntakeMetadataViewModel intakeMetadataViewModel : intakeTargetViewModel.getTargetMetadata()) {
            // VolumeUnit.valueOf throws IllegalArgumentException for a unit string that is not a
            // constant name, and NullPointerException for null.
            if (volumeUnit == VolumeUnit.valueOf(intakeMetadataViewModel.getUnit())) {
                return intakeMetadataViewModel.getQuantity();
            }
        }

        // So sumTarget counts a day whose goal exists only in the other unit as 0.
        return 0;
    }
}
