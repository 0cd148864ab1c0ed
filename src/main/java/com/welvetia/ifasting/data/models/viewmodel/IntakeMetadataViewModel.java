/*
 * Holds one quantity-and-unit entry of an intake and turns such entries into IntakeMetadata
 * records collected in a RealmList. compose creates a new entry with a fresh id and stores the
 * VolumeUnit as text.
 */
package com.welvetia.ifasting.data.models.viewmodel;

import com.welvetia.ifasting.data.enums.VolumeUnit;
import com.welvetia.ifasting.data.models.IntakeMetadata;

import io.realm.RealmList;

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
public class IntakeMetadataViewModel {

    private String id;
    public int quantity;
    /**
     * Kept as text rather than as a VolumeUnit; IntakeViewModel.getQuantity parses it back with
     * VolumeUnit.valueOf.
     */
    public String unit;

    public static IntakeMetadata toRealmModel(IntakeMetadataViewModel intakeMetadataViewModel) {

        return IntakeMetadata.builder()
                .id(intakeMetadataViewModel.getId())
                .quantity(intakeMetadataViewModel.getQuantity())
                .unit(intakeMetadataViewModel.getUnit())
                .build();
    }

    /**
     * Keeps the input order; an empty list gives an empty RealmList.
     */
    public static RealmList<IntakeMetadata> toRealmModels(List<IntakeMetadataViewModel> intakeMetadataViewModels){
        RealmList<IntakeMetadata> intakeMetadatas = new RealmList<>();

        for(IntakeMetadataViewModel intakeMetadataViewModel : intakeMetadataViewModels){
            IntakeMetadata intakeMetadata = toRealmModel(intakeMetadataViewModel);
            intakeMetadatas.add(intakeMetadata);
        }

        return intakeMetadatas;
    }
    
    /**
     * Each call draws a random UUID, so two entries composed from the same quantity and unit still
     * get different ids.
     */
    public static IntakeMetadataViewModel compose(int quantity, VolumeUnit unit){
        return IntakeMetadataViewModel.builder()
                .id(UUID.randomUUID().toString())
                .quantity(quantity)
                .unit(unit.toString())
                .build();
    }
}
