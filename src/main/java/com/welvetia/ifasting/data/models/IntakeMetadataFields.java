/*
 * Names the unprefixed fields of an intake's metadata object.
 */
package com.welvetia.ifasting.data.models;

public final class IntakeMetadataFields {
    public static final String ID = "id";
    public static final String QUANTITY = "quantity";
    public static final String UNIT = "unit";
}
