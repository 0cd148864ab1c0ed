// Stands in for Realm's io.realm.DynamicRealmObject, an object of a DynamicRealm read and written by field name.
// Only a migration sees one, and the stand-in never migrates, so the type exists for compiling.
package io.realm;

import java.util.Date;

public abstract class DynamicRealmObject {

    public abstract float getFloat(String fieldName);

    public abstract Date getDate(String fieldName);

    public abstract RealmList<DynamicRealmObject> getList(String fieldName);

    public abstract void setFloat(String fieldName, float value);

    public abstract void setString(String fieldName, String value);

    public abstract void setDate(String fieldName, Date value);
}
