// Stands in for Realm's io.realm.RealmSchema, the class list a migration edits.
// The stand-in never migrates, so the type exists for compiling.
package io.realm;

public abstract class RealmSchema {

    /** The schema of the class, or null when there is none. */
    public abstract RealmObjectSchema get(String className);

    public abstract RealmObjectSchema create(String className);
}
