// Stands in for Realm's io.realm.Case: case handling of string queries.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
