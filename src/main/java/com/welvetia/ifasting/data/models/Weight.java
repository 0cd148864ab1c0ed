package com.welvetia.ifasting.data.models;

import com.welvetia.ifasting.data.models.viewmodel.WeightViewModel;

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
 * The Weight.
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class Weight extends RealmObject {
    /**
     * Primary key; saving a second Weight with the same id is refused by Realm, so ids must be
     * unique per entry.
     */
    @PrimaryKey
    private String id;
    /**
     * Passed straight to WeightMetadata.toViewModels, which iterates it, so this list must not be
     * null when converting.
     */
    private RealmList<WeightMetadata> weightMetadata;
    /**
     * Month, day and year duplicate parts of timestamp for field-name queries via Fields; updating
     * one without the others leaves them disagreeing.
     */
    private int month;
    private int dateOfMonth;
    private int year;
    private Date timestamp;

    /**
     * To view model weight view model.
     *
     * @param weight the weight
     * @return the weight view model
     */
    public static WeightViewModel toViewModel(Weight weight) {
        // Copies each field into a plain view model, so callers can hold the result after the
        // Realm instance closes.
        return WeightViewModel.builder()
                .id(weight.getId())
                .weightMetadataViewModels(WeightMetadata.toViewModels(weight.getWeightMetadata()))
                .dateOfMonth(weight.getDateOfMonth())
                .month(weight.getMonth())
                .year(weight.getYear())
                .timestamp(weight.getTimestamp())
                .build();
    }

    /**
     * To view models list.
     *
     * @param weights the weights
     * @return the list
     */
    public static List<WeightViewModel> toViewModels(RealmResults<Weight> weights) {
        // Result order follows the query's order; an empty result set yields an empty list.
        List<WeightViewModel> viewModels = new ArrayList<>();
        for (Weight weight : weights) {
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
         * The constant WEIGHT_METADATA.
         */
        public static final String WEIGHT_METADATA = "weightMetadata";
        /**
         * The constant MONTH.
         */
        public static final String MONTH = "month";
        /**
         * The constant DATE_OF_MONTH.
         */
        public static final String DATE_OF_MONTH = "dateOfMonth";
        /**
         * The constant YEAR.
         */
        public static final String YEAR = "year";
        /**
         * The constant TIMESTAMP.
         */
        public static final String TIMESTAMP = "timestamp";
    }
}
