// Stands in for Realm's io.realm.RealmMigration. The stand-in only reads files it wrote itself, so it never runs a migration.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
