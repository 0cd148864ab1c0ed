package com.welvetia.ifasting.data.models.viewmodel;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The user's custom cup size in both units. Stored as JSON in the preferences, so the field names
 * are the storage format; 0 means unset.
 */
@Data
@NoArgsConstructor
public class CustomCup {

    private int milliliter;
    private int fluidOunce;
}
