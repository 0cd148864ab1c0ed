/*
 * Names the fields of a weight record; WEIGHT_METADATA joins the nested object's name, a period
 * and each WeightMetadataFields name into a dotted path.
 */
package com.welvetia.ifasting.data.models;

public final class WeightFields {

    public static final String ID = "id";
    public static final String TIMESTAMP = "timestamp";
    public static final String DATE_OF_MONTH = "dateOfMonth";
    public static final String MONTH = "month";
    public static final String YEAR = "year";


    public static final class WEIGHT_METADATA {
        // name of the nested object field itself
        public static final String $ = "weightMetadata";
        /**
         * Each path depends on WeightMetadataFields, so renaming a field there changes the path
         * here too, as in "weightMetadata.weight".
         */
        public static final String ID = $ + "." + WeightMetadataFields.ID;
        public static final String WEIGHT = $ + "." + WeightMetadataFields.WEIGHT;
        public static final String DATE = $ + "." + WeightMetadataFields.DATE;
        public static final String UNIT = $ + "." + WeightMetadataFields.UNIT;
    }
}
