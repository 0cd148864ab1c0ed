/*
 * Persists one intake record as a Realm object that owns a list of IntakeMetadata children, and
 * converts it into IntakeViewModel instances. toViewModel copies the scalar fields and hands the
 * child list to IntakeMetadata.toViewModels, so converting one Intake converts all of its metadata
 * too. The list overloads repeat this for each element in iteration order.
 */
package com.welvetia.ifasting.data.models;

import com.welvetia.ifasting.data.models.viewmodel.IntakeViewModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode
@ToString
@Getter
@Setter
@Builder
public class Intake extends RealmObject {
    @PrimaryKey
    private String id;
    /**
     * Child entries held in a RealmList. It must be non-null before conversion, because
     * IntakeMetadata.toViewModels iterates it directly.
     */
    private RealmList<IntakeMetadata> intakeMetadata;
    /**
     * The calendar parts are stored as separate ints alongside dateIntake. Nothing in this class
     * derives one from the other or checks that they agree.
     */
    private int dateOfMonth;
    private int month;
    private int year;
    private Date dateIntake;

    /**
     * Convert current RealmModel into ViewModel
     * @param intake RealmModel to be converted
     * @return IntakeViewModel
     */
    public static IntakeViewModel toViewModel(Intake intake) {
        return IntakeViewModel.builder()
                .id(intake.getId())
                .intakeMetadataViewModels(IntakeMetadata.toViewModels(intake.getIntakeMetadata()))
                .dateOfMonth(intake.getDateOfMonth())
                .month(intake.getMonth())
                .year(intake.getYear())
                .dateIntake(intake.getDateIntake())
                .build();
    }

    /**
     * Convert RealmList Model into List of ViewModel
     * @param intakes RealmList Model to be converted
     * @return List of IntakeViewModel
     */
    public static List<IntakeViewModel> toViewModels(RealmList<Intake> intakes) {
        List<IntakeViewModel> intakeViewModels = new ArrayList<>();
        for(Intake intake : intakes) {
            intakeViewModels.add(toViewModel(intake));
        }
        return intakeViewModels;
    }
    /**
     * Convert RealmResults Model into List of ViewModel
     * @param intakes RealmResults Model to be converted
     * @return List of IntakeViewModel
     */
    public static List<IntakeViewModel> toViewModels(RealmResults<Intake> intakes) {
        // An empty RealmResults gives an empty list, and each element is converted together with
        // its nested metadata.
        List<IntakeViewModel> intakeViewModels = new ArrayList<>();
        for(Intake intake : intakes) {
            intakeViewModels.add(toViewModel(intake));
        }
        return intakeViewModels;
    }

    /**
     * String copies of the field names, which must be kept in step when a field is renamed.
     */
    public static final class Fields {
        public static final String ID = "id";
        public static final String INTAKE_METADATA = "intakeMetadata";
        public static final String DATE_OF_MONTH = "dateOfMonth";
        public static final String MONTH = "month";
        public static final String YEAR = "year";
        public static final String DATE_INTAKE = "dateIntake";
    }
}
