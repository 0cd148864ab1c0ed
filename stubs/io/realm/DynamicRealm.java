// Stands in for Realm's io.realm.DynamicRealm, the string-keyed Realm handed to a migration.
// The stand-in never migrates (it only reads files it wrote), so no instance is ever made;
// the type exists so that migrations compile.
package io.realm;

public abstract class DynamicRealm {

    public abstract RealmSchema getSchema();

    public abstract DynamicRealmObject createObject(String className, Object primaryKeyValue);
}
