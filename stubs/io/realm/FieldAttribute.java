// Stands in for Realm's io.realm.FieldAttribute (used by schema migrations).
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
