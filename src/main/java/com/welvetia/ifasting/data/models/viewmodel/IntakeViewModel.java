/*
 * Represents one intake as a list of quantity-per-unit entries plus the calendar day it belongs
 * to, and converts it into an Intake record. compose stamps a fresh id and splits a Calendar into
 * day, month and year. toRealmModel converts the nested entries through IntakeMetadataViewModel,
 * and getQuantity looks up the amount recorded for one unit.
 */
package com.welvetia.ifasting.data.models.viewmodel;

import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.models.Intake;

import io.realm.RealmList;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class IntakeViewModel {

    private String id;
    public List<IntakeMetadataViewModel> intakeMetadataViewModels;
    private int dateOfMonth;
    /**
     * Comes from Calendar.MONTH, so it is zero-based: January is 0 and December is 11.
     */
    private int month;
    private int year;
    private Date dateIntake;

    /**
     * The entry list must be non-null, since converting it iterates over it.
     */
    public static Intake toRealmModel(IntakeViewModel intakeViewModel) {

        Intake intake = Intake.builder()
                .id(intakeViewModel.getId())
                .intakeMetadata(IntakeMetadataViewModel.toRealmModels(intakeViewModel.getIntakeMetadataViewModels()))
                .dateOfMonth(intakeViewModel.getDateOfMonth())
                .month(intakeViewModel.getMonth())
                .year(intakeViewModel.getYear())
                .dateIntake(intakeViewModel.getDateIntake())
                .build();
        return intake;
    }

    public static RealmList<Intake> toRealmModels(List<IntakeViewModel> intakeViewModels){
        RealmList<Intake> intakes = new RealmList<>();

        for(IntakeViewModel intakeViewModel : intakeViewModels){
            Intake fastingTime = toRealmModel(intakeViewModel);
            intakes.add(fastingTime);
        }

        return intakes;
    }

    /**
     * Reads the calendar's fields in its own time zone. For a calendar on day 5 of March, this
     * stores dateOfMonth 5 and month 2, and keeps the exact instant in dateIntake.
     */
    public static IntakeViewModel compose(List<IntakeMetadataViewModel> intakeMetadataViewModels, Calendar calendar){

        return IntakeViewModel.builder()
                .id(UUID.randomUUID().toString())
                .intakeMetadataViewModels(intakeMetadataViewModels)
                .dateOfMonth(calendar.get(Calendar.DAY_OF_MONTH))
                .month(calendar.get(Calendar.MONTH))
                .year(calendar.get(Calendar.YEAR))
                .dateIntake(calendar.getTime())
                .build();
    }

    /**
     * Returns the quantity of the first entry whose unit text names the given unit, or 0 when none
     * does, so a missing unit and a zero amount look the same. A unit text that is not a
     * VolumeUnit constant name makes valueOf throw.
     */
    public static int getQuantity(IntakeViewModel intakeViewModel, VolumeUnit volumeUnit){

        for(IntakeMetadataViewModel intakeMetadataViewModel: intakeViewModel.getIntakeMetadataViewModels()){
            if(volumeUnit == VolumeUnit.valueOf(intakeMetadataViewModel.getUnit())){
                return intakeMetadataViewModel.getQuantity();
            }
        }

        return 0;
    }
}
