package com.welvetia.ifasting.data.models;

import com.welvetia.ifasting.data.models.viewmodel.WeightMetadataViewModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The Weight metadata.
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class WeightMetadata extends RealmObject {
    /**
     * Primary key, so each metadata entry needs its own id or Realm rejects the insert.
     */
    @PrimaryKey
    private String id;
    /**
     * Stored as a float with a separate unit string; the number alone does not say which unit it
     * is in.
     */
    private float weight;
    private String unit;
    private Date date;

    /**
     * To view model weight metadata view model.
     *
     * @param weightMetadata the weight metadata
     * @return the weight metadata view model
     */
    public static WeightMetadataViewModel toViewModel(WeightMetadata weightMetadata) {
        // Copies the four fields into a view model so the data can be read without an open Realm.
        return WeightMetadataViewModel.builder()
                .id(weightMetadata.getId())
                .weight(weightMetadata.getWeight())
                .unit(weightMetadata.getUnit())
                .date(weightMetadata.getDate())
                .build();
    }

    /**
     * To view models list.
     *
     * @param weightMetadata the weight metadata
     * @return the list
     */
    public static List<WeightMetadataViewModel> toViewModels(List<WeightMetadata> weightMetadata) {
        // Accepts any List, so both RealmList and plain lists work; a null argument throws in the
        // loop, while an empty one gives an empty list.
        List<WeightMetadataViewModel> viewModels = new ArrayList<>();
        for (WeightMetadata weight : weightMetadata) {
            viewModels.add(toViewModel(weight));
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
         * The constant WEIGHT.
         */
        public static final String WEIGHT = "weight";
        /**
         * The constant UNIT.
         */
        public static final String UNIT = "unit";
        /**
         * The constant DATE.
         */
        public static final String DATE = "date";
    }
}
