// Stands in for Realm's io.realm.RealmQuery: conditions on field values, matched against the stored objects of one class.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private String[] sortFields;
    private Sort[] sortOrders;

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(o -> Objects.equals(RealmStore.value(o, fieldName), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        // An Integer matches only fields whose boxed value is an equal Integer, so short and long
        // fields never match in this stub, whereas Realm compares its integer types by number.
        conditions.add(o -> Objects.equals(RealmStore.value(o, fieldName), value));
        return this;
    }

    /** Both ends are included. */
    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        conditions.add(o -> {
            Date date = (Date) RealmStore.value(o, fieldName);
            return date != null && !date.before(from) && !date.after(to);
        });
        return this;
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        conditions.add(o -> {
            String text = (String) RealmStore.value(o, fieldName);
            if (text == null) {
                return false;
            }
            return casing == Case.INSENSITIVE
                    ? text.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                    : text.contains(value);
        });
        return this;
    }

    /** A list or string field that holds at least one element or character. */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        conditions.add(o -> {
            Object value = RealmStore.value(o, fieldName);
            if (value instanceof Collection) {
                return !((Collection<?>) value).isEmpty();
            }
            return value instanceof String && !((String) value).isEmpty();
        });
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortFields = new String[]{fieldName};
        sortOrders = new Sort[]{sortOrder};
        return this;
    }

    /**
     * Matches are copied into a fixed list when this runs, whereas Realm's results are live and
     * follow later writes.
     */
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        synchronized (store) {
            for (Object candidate : store.objects(clazz)) {
                if (conditions.stream().allMatch(c -> c.test(candidate))) {
                    found.add(clazz.cast(candidate));
                }
            }
            if (sortFields != null) {
                found.sort(RealmStore.comparator(sortFields, sortOrders));
            }
        }
        return new RealmResults<>(store, found);
    }

    /** The first match, or null when nothing matches. */
    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }
}
