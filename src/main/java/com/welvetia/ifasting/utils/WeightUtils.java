/*
 * Reads weight values per unit out of weight view models, finds the heaviest and lightest recorded
 * weight in a unit across a list, and converts between kilograms and pounds with a factor of 2.2.
 * Each metadata entry stores a unit name that is matched against the WeightUnit enum.
 */
package com.welvetia.ifasting.utils;

import com.google.android.gms.common.util.CollectionUtils;
import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.data.models.viewmodel.WeightMetadataViewModel;
import com.welvetia.ifasting.data.models.viewmodel.WeightViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WeightUtils {

    private WeightUtils() {

    }

    /**
     * Returns the first metadata weight whose unit matches; 0f stands for a null model, no
     * metadata or no match, so it cannot be told apart from a stored zero.
     */
    public static float getWeight(WeightViewModel weightViewModel, WeightUnit weightUnit){
        if(weightViewModel != null
                && !CollectionUtils.isEmpty(weightViewModel.getWeightMetadataViewModels())){

            for (WeightMetadataViewModel weightMetadataViewModel : weightViewModel.getWeightMetadataViewModels()) {
                // valueOf throws IllegalArgumentException when the stored unit name is not a
                // WeightUnit constant.
                if(weightUnit == WeightUnit.valueOf(weightMetadataViewModel.getUnit())){
                    return weightMetadataViewModel.getWeight();
                }
            }
        }

        return 0f;
    }

    /**
     * Collects every matching weight from all entries before taking the maximum; the list and each
     * entry's metadata list must be non-null, and 0f is returned when nothing matches.
     */
    public static float getHeaviestWeight(List<WeightViewModel> weights, WeightUnit weightUnit){
        List<Float> floats = new ArrayList<>();
        if(!weights.isEmpty()){
            for (WeightViewModel weightViewModel : weights) {
                List<WeightMetadataViewModel> weightMetadataViewModels = weightViewModel.getWeightMetadataViewModels();

                for (WeightMetadataViewModel weightMetadataViewModel : weightMetadataViewModels) {
                    if(weightUnit == WeightUnit.valueOf(weightMetadataViewModel.getUnit())){
                        floats.add(weightMetadataViewModel.getWeight());
                    }
                }
            }

            if(!CollectionUtils.isEmpty(floats)){
                return Collections.max(floats);
            }
        }

        return 0f;
    }

    /**
     * Mirror of getHeaviestWeight using the minimum, with the same non-null requirements and 0f
     * fallback.
     */
    public static float getLightestWeight(List<WeightViewModel> weights, WeightUnit weightUnit){
        List<Float> floats = new ArrayList<>();
        if(!weights.isEmpty()){
            for (WeightViewModel weightViewModel : weights) {
                List<WeightMetadataViewModel> weightMetadataViewModels = weightViewModel.getWeightMetadataViewModels();

                for (WeightMetadataViewModel weightMetadataViewModel : weightMetadataViewModels) {
                    if(weightUnit == WeightUnit.valueOf(weightMetadataViewModel.getUnit())){
                        floats.add(weightMetadataViewModel.getWeight());
                    }
                }
            }

            if(!CollectionUtils.isEmpty(floats)){
                return Collections.min(floats);
            }
        }

        return 0f;
    }

    /**
     * Multiplies by 2.2, so 50 kg gives 110 lb; convertPoundToKilogram divides by the same factor,
     * turning 110 back into 50.
     */
    public static float convertKilogramToPound(float kgs){
        return kgs * 2.2f;
    }

    public static float convertPoundToKilogram(float lbs){
        return lbs / 2.2f;
    }

}
