// Stands in for Realm's io.realm.RealmList: a list field of a model; stored objects hold the stored children.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    /** Deletes every object of this list from its Realm and empties the list. */
    public boolean deleteAllFromRealm() {
        List<E> items = new ArrayList<>(this);
        for (E item : items) {
            ((RealmObject) item).deleteFromRealm();
        }
        clear();
        return !items.isEmpty();
    }
}
