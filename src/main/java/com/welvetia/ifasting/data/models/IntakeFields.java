/*
 * Names the fields of an intake record; the nested class prefixes each metadata field with the
 * nested object's name and a period.
 */
package com.welvetia.ifasting.data.models;

public final class IntakeFields {
    public static final String ID = "id";
    public static final String DATE_OF_MONTH = "dateOfMonth";
    public static final String MONTH = "month";
    public static final String YEAR = "year";
    public static final String DATE_INTAKE = "dateIntake";

    public static final class INTAKE_METADATA {
        // name of the nested object field itself
        public static final String $ = "intakeMetadata";
        /**
         * ID is built from IntakeFields.ID, giving "intakeMetadata.id", while QUANTITY and UNIT
         * spell their suffixes literally.
         */
        public static final String ID = $ + "." + IntakeFields.ID;
        public static final String QUANTITY = $ + ".quantity";
        public static final String UNIT = $ + ".unit";
    }
}
