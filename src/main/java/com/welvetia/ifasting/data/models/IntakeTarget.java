package com.welvetia.ifasting.data.models;

import com.welvetia.ifasting.data.models.viewmodel.IntakeTargetViewModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The Intake target.
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class IntakeTarget extends RealmObject {
    /**
     * Primary key, so Realm rejects a second object with the same id; the Fields.ID constant must
     * stay equal to this field name for queries to match.
     */
    @PrimaryKey
    private String id;
    /**
     * Mapped through IntakeMetadata.toViewModels in toViewModel, so a null list here reaches that
     * call unchecked.
     */
    private RealmList<IntakeMetadata> targetMetadata;
    private RealmList<Intake> intakes;
    /**
     * Date parts are stored apart from targetDate so queries can filter on day, month and year
     * fields by name; nothing here keeps them in step with targetDate.
     */
    private int dateOfMonth;
    private int month;
    private int year;
    private Date targetDate;

    /**
     * To view model intake target view model.
     * @param intakeTarget the intake target
     * @return the intake target view model
     */
    public static IntakeTargetViewModel toViewModel(IntakeTarget intakeTarget) {
        // Builds a detached view model that reads every field once, so it can be passed outside
        // the Realm; a null argument throws NullPointerException on the first getter.
        return IntakeTargetViewModel.builder()
                .id(intakeTarget.getId())
                .targetMetadata(IntakeMetadata.toViewModels(intakeTarget.getTargetMetadata()))
                .intakeViewModels(Intake.toViewModels(intakeTarget.getIntakes()))
                .dateOfMonth(intakeTarget.getDateOfMonth())
                .month(intakeTarget.getMonth())
                .year(intakeTarget.getYear())
                .targetDate(intakeTarget.getTargetDate())
                .build();
    }

    /**
     * To view models list.
     * @param intakeTargets the intake targets
     * @return the list
     */
    public static List<IntakeTargetViewModel> toViewModels(RealmList<IntakeTarget> intakeTargets) {
        // Keeps the input order, and an empty list gives an empty result rather than null.
        List<IntakeTargetViewModel> viewModels = new ArrayList<>();
        for (IntakeTarget intakeTarget : intakeTargets) {
            viewModels.add(toViewModel(intakeTarget));
        }
        return viewModels;
    }

    /**
     * To view models list.
     * @param intakeTargets the intake targets
     * @return the list
     */
    public static List<IntakeTargetViewModel> toViewModels(RealmResults<IntakeTarget> intakeTargets) {
        // Same mapping as the RealmList overload, kept separate so query results can be converted
        // without first copying them into a RealmList.
        List<IntakeTargetViewModel> viewModels = new ArrayList<>();
        for (IntakeTarget intakeTarget : intakeTargets) {
            viewModels.add(toViewModel(intakeTarget));
        }
        return viewModels;
    }

    /**
     * The type Fields.
     */
    public static final class Fields {
        /**
         * The constant ID.
         */
        public static final String ID = "id";
        /**
         * The constant TARGET_METADATA.
         */
        public static final String TARGET_METADATA = "targetMetadata";
        /**
         * The constant INTAKES.
         */
        public static final String INTAKES = "intakes";
        /**
         * The constant DATE_OF_MONTH.
         */
        public static final String DATE_OF_MONTH = "dateOfMonth";
        /**
         * The constant MONTH.
         */
        public static final String MONTH = "month";
        /**
         * The constant YEAR.
         */
        public static final String YEAR = "year";
        /**
         * The constant TARGET_DATE.
         */
        public static final String TARGET_DATE = "targetDate";
    }
}
