// Stands in for Realm's io.realm.RealmObjectSchema, one class's fields as a migration edits them.
// The stand-in never migrates, so the type exists for compiling.
package io.realm;

public abstract class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    public abstract RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes);

    public abstract RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema);

    public abstract RealmObjectSchema removeField(String fieldName);

    public abstract RealmObjectSchema transform(Function function);
}
