/*
 * Holds one weight reading in one unit and converts it to Realm WeightMetadata, either singly or
 * as a RealmList for a Weight's relation. composeWeightMetadataViewModel makes a new reading from
 * user input. It converts the entered value into the storage unit before keeping it.
 */
package com.welvetia.ifasting.data.models.viewmodel;

import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.models.WeightMetadata;
import com.welvetia.ifasting.utils.WeightUtils;

import io.realm.RealmList;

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
public class WeightMetadataViewModel {

    private String id;
    /**
     * For composed readings the value is already in the unit named by unit.
     */
    private float weight;
    private String unit;
    private Date date;

    public static WeightMetadata toRealmModel(WeightMetadataViewModel weightMetadataViewModel) {
        return WeightMetadata.builder()
                .id(weightMetadataViewModel.getId())
                .weight(weightMetadataViewModel.getWeight())
                .unit(weightMetadataViewModel.getUnit())
                .date(weightMetadataViewModel.getDate())
                .build();
    }

    /**
     * Returns a RealmList so the result can be set directly as the Weight's metadata relation.
     */
    public static RealmList<WeightMetadata> toRealmModels(List<WeightMetadataViewModel> weightMetadataViewModels) {
        // An empty input list gives an empty RealmList; a null list throws NullPointerException at
        // the loop.
        RealmList<WeightMetadata> weightMetadata = new RealmList<>();

        for (WeightMetadataViewModel weightMetadataViewModel : weightMetadataViewModels) {
            weightMetadata.add(toRealmModel(weightMetadataViewModel));
        }

        return weightMetadata;
    }

    /**
     * The entered weight stored in storeUnit: converted when the entered unit differs, e.g. 70 kg
     * stored as lb gives 154. The id is a new random UUID.
     */
    public static WeightMetadataViewModel composeWeightMetadataViewModel(float weight,
                                                                         long timeInMillis,
                                                                         WeightUnit storeUnit,
                                                                         WeightUnit enteredUnit) {
        float storedWeight = weight;
        // When the units match, the value is kept as entered. Otherwise any store unit other than
        // lb takes the pound-to-kilogram branch.
        if (storeUnit != enteredUnit) {
            storedWeight = storeUnit == WeightUnit.lb
                    ? WeightUtils.convertKilogramToPound(weight)
                    : WeightUtils.convertPoundToKilogram(weight);
        }

        // date is built straight from epoch milliseconds, and the id is never taken from the
        // caller.
        return WeightMetadataViewModel.builder()
                .id(UUID.randomUUID().toString())
                .weight(storedWeight)
                .unit(storeUnit.toString())
                .date(new Date(timeInMillis))
                .build();
    }
}
