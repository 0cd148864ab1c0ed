/*
 * Names the bare fields of a weight metadata object, which WeightFields prefixes into dotted
 * paths.
 */
package com.welvetia.ifasting.data.models;

public final class WeightMetadataFields {
    public static final String ID = "id";
    public static final String DATE = "date";
    public static final String WEIGHT = "weight";
    public static final String UNIT = "unit";
}
