package com.welvetia.ifasting.data.models;

import com.welvetia.ifasting.data.models.viewmodel.IntakeMetadataViewModel;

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

/**
 * Realm-persisted amount entry referenced from Intake.intakeMetadata.
 */
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode
@ToString
@Getter
@Setter
@Builder
public class IntakeMetadata extends RealmObject {
    @PrimaryKey
    private String id;
    /**
     * Quantity is a whole number, and unit is copied as-is without checks.
     */
    private int quantity;
    private String unit;

    /**
     * Convert Current model into ViewModel
     * @param intakeMetadata Current model to be converted
     * @return IntakeMetadataViewModel
     */
    public static IntakeMetadataViewModel toViewModel(IntakeMetadata intakeMetadata) {
        return IntakeMetadataViewModel.builder()
                .id(intakeMetadata.getId())
                .quantity(intakeMetadata.getQuantity())
                .unit(intakeMetadata.getUnit())
                .build();
    }
    /**
     * Convert RealmList model into List of ViewModel
     * @param intakeMetadata RealmList to be converted
     * @return List IntakeMetadataViewModel
     */
    public static List<IntakeMetadataViewModel> toViewModels(RealmList<IntakeMetadata> intakeMetadata) {
        // A null list throws when iterated; an empty one yields an empty list. The order of the
        // result follows the RealmList order.
        List<IntakeMetadataViewModel> intakeMetadataViewModels = new ArrayList<>();
        for(IntakeMetadata i : intakeMetadata) {
            intakeMetadataViewModels.add(IntakeMetadata.toViewModel(i));
        }
        return intakeMetadataViewModels;
    }
    /**
     * Convert RealmResults model into List of ViewModel
     * @param intakeMetadata Current RealmResults to be converted
     * @return List IntakeMetadataViewModel
     */
    public static List<IntakeMetadataViewModel> toViewModels(RealmResults<IntakeMetadata> intakeMetadata) {
        // Same conversion for query results; the result is detached from the live RealmResults.
        List<IntakeMetadataViewModel> intakeMetadataViewModels = new ArrayList<>();
        for(IntakeMetadata i : intakeMetadata) {
            intakeMetadataViewModels.add(IntakeMetadata.toViewModel(i));
        }
        return intakeMetadataViewModels;
    }

    /**
     * Realm query field names that must match the declared fields.
     */
    public static final class Fields {
        public static final String ID = "id";
        public static final String QUANTITY = "quantity";
        public static final String UNIT = "unit";
    }
}
