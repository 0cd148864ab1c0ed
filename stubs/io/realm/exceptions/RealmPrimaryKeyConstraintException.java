// Stands in for Realm's io.realm.exceptions.RealmPrimaryKeyConstraintException: thrown when an insert meets a stored primary key.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {

    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
