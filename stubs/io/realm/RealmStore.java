// Part of the stand-in for Realm (no counterpart in the real library): the objects of one
// configuration, by model class and @PrimaryKey value, and their file. The file is JSON: for each
// class name, an array of objects whose list fields hold the primary keys of their elements.
package io.realm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                @Override
                public void write(JsonWriter out, Date date) throws IOException {
                    out.value(date.getTime());
                }

                @Override
                public Date read(JsonReader in) throws IOException {
                    return new Date(in.nextLong());
                }
            }.nullSafe())
            .serializeSpecialFloatingPointValues()
            .create();

    private final Map<Class<?>, Map<Object, RealmObject>> tables = new LinkedHashMap<>();
    private File file;
    private int openCount;

    static synchronized RealmStore forName(String name) {
        return STORES.computeIfAbsent(name, n -> new RealmStore());
    }

    synchronized void open(File file) {
        if (openCount++ == 0) {
            this.file = file;
            load();
        }
    }

    synchronized void close() {
        if (--openCount == 0) {
            // Objects handed out earlier keep their field values and stay readable after the last
            // close, whereas Realm throws when a managed object is read after its Realm is closed.
            tables.clear();
        }
    }

    synchronized void clear() {
        tables.clear();
    }

    synchronized void executeTransaction(Runnable transaction) {
        try {
            transaction.run();
        } catch (RuntimeException | Error e) {
            load();
            throw e;
        }
        save();
    }

    synchronized Collection<RealmObject> objects(Class<?> clazz) {
        return tables.getOrDefault(clazz, Collections.emptyMap()).values();
    }

    /**
     * Copies the object into the stored object with its primary key (made when there is none),
     * storing the elements of its lists first; the stored lists hold the stored elements.
     */
    @SuppressWarnings("unchecked")
    synchronized <E> E put(E object, boolean update) {
        Class<?> clazz = object.getClass();
        Map<Object, RealmObject> table = tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
        Object key = primaryKey(object);
        RealmObject stored = table.get(key);
        if (stored != null && !update) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " (" + clazz.getSimpleName() + ")");
        }
        if (stored == null) {
            stored = (RealmObject) newInstance(clazz);
            stored.store = this;
            table.put(key, stored);
        }
        for (Field field : fields(clazz).values()) {
            Object value = get(field, object);
            if (isList(field)) {
                RealmList<Object> children = new RealmList<>();
                if (value != null) {
                    for (Object child : (List<?>) value) {
                        children.add(put(child, update));
                    }
                }
                value = children;
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            }
            set(field, stored, value);
        }
        // Every put and lookup for one key yields this same Java instance, whereas Realm hands out
        // a separate managed proxy per lookup, so == comparisons can differ from Realm.
        return (E) stored;
    }

    synchronized void delete(RealmObject object) {
        // The removed object stays a readable plain object here, whereas a deleted Realm object
        // becomes invalid and throws on access.
        RealmObject removed = tables.get(object.getClass()).remove(primaryKey(object));
        for (Map<Object, RealmObject> table : tables.values()) {
            for (RealmObject holder : table.values()) {
                for (Field field : fields(holder.getClass()).values()) {
                    if (isList(field)) {
                        ((List<?>) get(field, holder)).removeIf(element -> element == removed);
                    }
                }
            }
        }
    }

    private void save() {
        JsonObject root = new JsonObject();
        for (Map.Entry<Class<?>, Map<Object, RealmObject>> table : tables.entrySet()) {
            JsonArray rows = new JsonArray();
            for (RealmObject object : table.getValue().values()) {
                JsonObject row = new JsonObject();
                for (Field field : fields(table.getKey()).values()) {
                    Object value = get(field, object);
                    if (isList(field)) {
                        JsonArray keys = new JsonArray();
                        for (Object element : (List<?>) value) {
                            keys.add(GSON.toJsonTree(primaryKey(element)));
                        }
                        row.add(field.getName(), keys);
                    } else {
                        row.add(field.getName(), GSON.toJsonTree(value, field.getGenericType()));
                    }
                }
                rows.add(row);
            }
            root.add(table.getKey().getName(), rows);
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            GSON.toJson(root, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads the file into fresh objects: first every object's plain fields, then the lists by key. */
    private void load() {
        tables.clear();
        if (!file.exists()) {
            return;
        }
        JsonObject root;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Map<RealmObject, JsonObject> rowsByObject = new IdentityHashMap<>();
        for (Map.Entry<String, JsonElement> table : root.entrySet()) {
            Class<?> clazz = loadClass(table.getKey());
            Map<Object, RealmObject> objects = tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
            for (JsonElement element : table.getValue().getAsJsonArray()) {
                JsonObject row = element.getAsJsonObject();
                RealmObject object = (RealmObject) newInstance(clazz);
                object.store = this;
                for (Field field : fields(clazz).values()) {
                    JsonElement value = row.get(field.getName());
                    if (!isList(field) && value != null && !value.isJsonNull()) {
                        set(field, object, GSON.fromJson(value, field.getGenericType()));
                    }
                }
                objects.put(primaryKey(object), object);
                rowsByObject.put(object, row);
            }
        }
        for (Map.Entry<RealmObject, JsonObject> entry : rowsByObject.entrySet()) {
            for (Field field : fields(entry.getKey().getClass()).values()) {
                if (!isList(field)) {
                    continue;
                }
                Class<?> elementClass = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                Field keyField = primaryKeyField(elementClass);
                Map<Object, RealmObject> elements = tables.getOrDefault(elementClass, Collections.emptyMap());
                RealmList<RealmObject> list = new RealmList<>();
                JsonArray keys = entry.getValue().getAsJsonArray(field.getName());
                if (keys != null) {
                    for (JsonElement key : keys) {
                        RealmObject element = elements.get(GSON.fromJson(key, keyField.getGenericType()));
                        if (element != null) {
                            list.add(element);
                        }
                    }
                }
                set(field, entry.getKey(), list);
            }
        }
    }

    static Object value(Object object, String fieldName) {
        Field field = fields(object.getClass()).get(fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid field name: " + fieldName + " in " + object.getClass().getSimpleName());
        }
        return get(field, object);
    }

    static <E> Comparator<E> comparator(String[] fieldNames, Sort[] sortOrders) {
        Comparator<E> result = (a, b) -> 0;
        for (int i = 0; i < fieldNames.length; i++) {
            String fieldName = fieldNames[i];
            Comparator<E> byField = (a, b) -> compareValues(value(a, fieldName), value(b, fieldName));
            result = result.thenComparing(sortOrders[i] == Sort.DESCENDING ? byField.reversed() : byField);
        }
        return result;
    }

    /** Nulls come first in ascending order. */
    @SuppressWarnings("unchecked")
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    /** The persisted fields of a model class: its own fields that are neither static nor transient. */
    private static Map<String, Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            Map<String, Field> fields = new LinkedHashMap<>();
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.put(field.getName(), field);
                }
            }
            return fields;
        });
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Field field : fields(clazz).values()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " has no @PrimaryKey field");
    }

    private static Object primaryKey(Object object) {
        return get(primaryKeyField(object.getClass()), object);
    }

    private static boolean isList(Field field) {
        return RealmList.class.isAssignableFrom(field.getType());
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name, true, RealmStore.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
