/*
 * Names the fields of an intake target record and builds dotted paths into its nested parts:
 * TARGET_METADATA prefixes its fields with the metadata object's name, and INTAKES prefixes
 * IntakeFields names with the list's name.
 */
package com.welvetia.ifasting.data.models;

public final class IntakeTargetFields {

    public static final String ID = "id";
    public static final String DATE_OF_MONTH = "dateOfMonth";
    public static final String MONTH = "month";
    public static final String YEAR = "year";
    public static final String TARGET_DATE = "targetDate";

    public static final class TARGET_METADATA {
        // name of the nested object field itself
        public static final String $ = "targetMetadata";
        /**
         * Prefix, period and IntakeFields.ID together give "targetMetadata.id".
         */
        public static final String ID = $ + "." + IntakeTargetFields.ID;
        public static final String QUANTITY = $ + ".quantity";
        public static final String UNIT = $ + ".unit";
    }

    public static final class INTAKES {
        // name of the nested list field itself
        public static final String $ = "intakes";
        public static final String ID = $ + "." + IntakeFields.ID;
        public static final String DATE_OF_MONTH = $ + "." + IntakeFields.DATE_OF_MONTH;
        public static final String MONTH = $ + "." + IntakeFields.MONTH;
        public static final String YEAR = $ + "." + IntakeFields.YEAR;
        public static final String DATE_INTAKE = $ + "." + IntakeFields.DATE_INTAKE;
        /**
         * Uses IntakeFields.INTAKE_METADATA.$ rather than its dotted members, so this yields
         * "intakes.intakeMetadata", the name of the whole nested object, with no deeper field.
         */
        public static final String INTAKE_METADATA = $ + "." + IntakeFields.INTAKE_METADATA.$;
    }

}
