/*
 * Upgrades a stored Realm schema step by step from the version it was written with. Each block
 * handles one version, bumps oldVersion and falls into the next block, so an old database passes
 * through every later block in order. The steps add fields to Fasting, replace the single weight
 * on Weight with a list of kilogram and pound WeightMetadata rows, and create the intake and
 * fasting time classes. Later blocks depend on classes created by earlier ones, so the blocks must
 * stay in this order.
 */
package com.welvetia.ifasting.data.migration;

import com.welvetia.ifasting.data.enums.WeightUnit;
import com.welvetia.ifasting.utils.WeightUtils;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Objects;

import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

import timber.log.Timber;

public class DBMigration implements RealmMigration {
    /**
     * Realm passes the stored version and the target version; newVersion is never read, so every
     * step from oldVersion through the version 5 block runs.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        Timber.i("Migrate: %s", "pro");

        // Version 0 has no step of its own and is treated as version 1, so it still gets the notes
        // field.
        if(oldVersion == 0)
            oldVersion++;
        // schema.get returns null when the class is absent; the field add is then skipped, but the
        // version still advances.
        if(oldVersion == 1){
            RealmObjectSchema fastingSchema = schema.get("Fasting");
            if(fastingSchema != null){
                fastingSchema.addField("notes", String.class);
            }
            oldVersion++;
        }
        // WeightMetadata has to exist before the Weight list field can refer to it; requireNonNull
        // throws if the class cannot be found.
        if(oldVersion == 2){
            schema.create("WeightMetadata")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("weight", Float.class, FieldAttribute.REQUIRED)
                        .addField("unit", String.class)
                        .addField("date", Date.class);
            RealmObjectSchema weightSchema = schema.get("Weight");
            if(weightSchema != null){
                // The transform reads the old weight column, so it has to run before weight and
                // weekOfMonth are removed from Weight at the end of this chain.
                weightSchema
                        .addRealmListField("weightMetadata", Objects.requireNonNull(schema.get("WeightMetadata")))
                        .transform(object -> {
                            // Runs once for each existing Weight row and makes two new rows with
                            // random UUID keys, both dated with the row's timestamp. For a stored
                            // 70, one row holds 70 marked kg and the other holds
                            // WeightUtils.convertKilogramToPound(70) marked lb.
                            DynamicRealmObject weightmetadata = realm.createObject("WeightMetadata", UUID.randomUUID().toString());
                            weightmetadata.setFloat("weight", object.getFloat("weight"));
                            weightmetadata.setString("unit", WeightUnit.kg.toString());
                            weightmetadata.setDate("date", object.getDate("timestamp"));

                            DynamicRealmObject weightmetadata1 = realm.createObject("WeightMetadata", UUID.randomUUID().toString());
                            weightmetadata1.setFloat("weight", WeightUtils.convertKilogramToPound(object.getFloat("weight")));
                            weightmetadata1.setString("unit", WeightUnit.lb.toString());
                            weightmetadata1.setDate("date", object.getDate("timestamp"));

                            // Both entries go into the row's own list, so each Weight ends up with
                            // exactly one kg entry and one lb entry.
                            object.getList("weightMetadata")
                                    .addAll(Arrays.asList(weightmetadata, weightmetadata1));
                        })
                        .removeField("weight").removeField("weekOfMonth");
            }

            oldVersion++;
        }
        if(oldVersion == 3){
            RealmObjectSchema fastingSchema = schema.get("Fasting");
            if(fastingSchema != null){
                fastingSchema
                            .addField("mood", String.class);
            }

            oldVersion++;
        }
        // IntakeMetadata is created first because Intake and IntakeTarget both list it, and Intake
        // must exist before the intakes list on IntakeTarget. No existing rows are changed, so the
        // new classes start empty.
        if(oldVersion == 4){
            schema
                    .create("IntakeMetadata")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("quantity", Integer.class, FieldAttribute.REQUIRED)
                    .addField("unit", String.class);
            schema
                    .create("Intake")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmListField("intakeMetadata", Objects.requireNonNull(schema.get("IntakeMetadata")))
                    .addField("dateOfMonth", Integer.class, FieldAttribute.REQUIRED)
                    .addField("month", Integer.class, FieldAttribute.REQUIRED)
                    .addField("year", Integer.class, FieldAttribute.REQUIRED)
                    .addField("dateIntake", Date.class);
            schema
                    .create("IntakeTarget")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmListField("targetMetadata", Objects.requireNonNull(schema.get("IntakeMetadata")))
                    .addRealmListField("intakes", Objects.requireNonNull(schema.get("Intake")))
                    .addField("dateOfMonth", Integer.class, FieldAttribute.REQUIRED)
                    .addField("month", Integer.class, FieldAttribute.REQUIRED)
                    .addField("year", Integer.class, FieldAttribute.REQUIRED)
                    .addField("targetDate", Date.class);
            oldVersion++;
        }
        // This is the final step, and unlike the others it leaves oldVersion unchanged. REQUIRED
        // makes target and eatingPeriod non-null integer columns.
        if(oldVersion == 5){
            schema
                    .create("FastingTime")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("target", Integer.class, FieldAttribute.REQUIRED)
                    .addField("eatingPeriod", Integer.class, FieldAttribute.REQUIRED)
                    .addField("fastingTimeVariation", String.class);
        }
    }

}
