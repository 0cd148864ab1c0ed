// Stands in for Realm's io.realm.RealmObject: base class of the stored model classes.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store holding this object; set when the stand-in stores or loads it. */
    transient RealmStore store;

    /** Removes this stored object from its Realm, and from every stored list that holds it. */
    public final void deleteFromRealm() {
        store.delete(this);
    }
}
