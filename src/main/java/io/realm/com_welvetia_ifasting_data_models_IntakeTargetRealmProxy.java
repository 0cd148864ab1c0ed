/*
 * Maps the IntakeTarget model onto a Realm table. Each proxy instance wraps one stored row and
 * reads and writes its seven columns through column keys that are resolved once per schema. The
 * static methods move data into and out of the table: they build or update rows from JSON objects
 * and JSON streams, copy or update unmanaged objects (copy, copyOrUpdate, update), bulk insert
 * rows without creating proxies, and make detached unmanaged copies. For the two link lists they
 * recurse into the IntakeMetadata and Intake proxies. The string primary key id is looked up
 * before any row is created or updated, and the cache maps passed through the recursion make sure
 * an object already handled is reused rather than written twice.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.welvetia.ifasting.data.models.Intake;
import com.welvetia.ifasting.data.models.IntakeMetadata;
import com.welvetia.ifasting.data.models.IntakeTarget;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of IntakeTarget whose accessors go straight to the database row held in
 * proxyState instead of to Java fields. Every getter first checks that the owning Realm is still
 * valid. Every setter distinguishes the construction phase, in which defaults from the model's own
 * initialisers arrive, from ordinary writes made after the proxy exists.
 */
@SuppressWarnings("all")
public class com_welvetia_ifasting_data_models_IntakeTargetRealmProxy extends IntakeTarget
        implements RealmObjectProxy, com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface {

    /**
     * Holds the column key of each IntakeTarget property for one schema. Proxies and the static
     * copy and insert methods read these keys instead of looking columns up by name on each
     * access.
     */
    static final class IntakeTargetColumnInfo extends ColumnInfo {
        /**
         * Each key is filled from the schema by name in the first constructor, or copied field by
         * field from another instance in the second.
         */
        long idColKey;
        long targetMetadataColKey;
        long intakesColKey;
        long dateOfMonthColKey;
        long monthColKey;
        long yearColKey;
        long targetDateColKey;

        /**
         * Resolves all seven column keys from the "IntakeTarget" object schema. The stored name
         * and the public name passed to addColumnDetails are the same for every property.
         */
        IntakeTargetColumnInfo(OsSchemaInfo schemaInfo) {
            // The argument is the column count and matches the seven addColumnDetails calls below.
            // Adding a property means raising this number and adding its key field, a lookup here
            // and a line in copy.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IntakeTarget");
            this.idColKey = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.targetMetadataColKey = this.addColumnDetails("targetMetadata", "targetMetadata", objectSchemaInfo);
            this.intakesColKey = this.addColumnDetails("intakes", "intakes", objectSchemaInfo);
            this.dateOfMonthColKey = this.addColumnDetails("dateOfMonth", "dateOfMonth", objectSchemaInfo);
            this.monthColKey = this.addColumnDetails("month", "month", objectSchemaInfo);
            this.yearColKey = this.addColumnDetails("year", "year", objectSchemaInfo);
            this.targetDateColKey = this.addColumnDetails("targetDate", "targetDate", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info, mutable or not. The base constructor takes the
         * mutability flag, and copy(src, this) then brings over the seven keys, which the base
         * class does not know about.
         */
        IntakeTargetColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class duplicate this info without knowing its concrete type, by delegating
         * to the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new IntakeTargetColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be IntakeTargetColumnInfo, or the casts throw
         * ClassCastException. Every key is copied, so a key field added later must also be added
         * here, or copies keep a stale value of 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final IntakeTargetColumnInfo src = (IntakeTargetColumnInfo) rawSrc;
            final IntakeTargetColumnInfo dst = (IntakeTargetColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.targetMetadataColKey = src.targetMetadataColKey;
            dst.intakesColKey = src.intakesColKey;
            dst.dateOfMonthColKey = src.dateOfMonthColKey;
            dst.monthColKey = src.monthColKey;
            dst.yearColKey = src.yearColKey;
            dst.targetDateColKey = src.targetDateColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads. Describes the seven persisted properties this proxy expects
     * the Realm schema to contain.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the schema of the Realm that owns this row. Set only by
     * realm$injectObjectContext, from the thread-local object context.
     */
    private IntakeTargetColumnInfo columnInfo;
    /**
     * Carries the Realm, the row, the default-value flag and the excluded fields for this proxy. A
     * null value means the context has not been injected yet.
     */
    private ProxyState<IntakeTarget> proxyState;
    /**
     * Lazily created RealmList wrapper over the targetMetadata link list of this row. It is kept
     * so that repeated getter calls return the same live list object.
     */
    private RealmList<IntakeMetadata> targetMetadataRealmList;
    /**
     * Same lazy cache as targetMetadataRealmList, but for the intakes link list.
     */
    private RealmList<Intake> intakesRealmList;

    /**
     * By the time this body runs, proxyState must already be non-null, filled by
     * realm$injectObjectContext from the thread-local context. Every creation site in this class
     * sets that context right before calling new and clears it afterwards. Marking construction
     * finished here switches the setters from the default-value branch to the normal write branch.
     */
    com_welvetia_ifasting_data_models_IntakeTargetRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, the row, the column info and the construction flags out of the
     * thread-local context into a new ProxyState. The early return makes a second call harmless,
     * so the state is bound only once per proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so the caller must have set it on this same thread before
        // creating the proxy. Otherwise columnInfo and the row would come from whatever the thread
        // last stored there.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (IntakeTargetColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<IntakeTarget>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row. It can return null, because the schema declares
     * id as nullable and rows with a null key can exist.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * Writes during construction are dropped, because the row was already created with its key.
     * After construction, any write throws RealmException once the Realm has been validated, so
     * the key can only be set when the row is created.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The primary key can't be changed once the object exists.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * The first call wraps the row's native link list in a RealmList typed to IntakeMetadata and
     * caches it. Later calls return that same object, which stays live, so changes to the stored
     * list show through it.
     */
    @Override
    public RealmList<IntakeMetadata> realmGet$targetMetadata() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (targetMetadataRealmList != null) {
            return targetMetadataRealmList;
        } else {
            // getModelList returns the native list bound to this row and column. The RealmList
            // built from it is managed, so add and clear on it write to the database.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.targetMetadataColKey);
            targetMetadataRealmList = new RealmList<IntakeMetadata>(IntakeMetadata.class, osList, proxyState.getRealm$realm());
            return targetMetadataRealmList;
        }
    }

    /**
     * Replaces the whole targetMetadata link list. During construction the value is ignored unless
     * defaults are accepted and the field is not in the exclude list. An unmanaged input list is
     * rebuilt with each unmanaged item copied into the Realm through copyToRealmOrUpdate, so the
     * final loop links only to managed rows.
     */
    @Override
    public void realmSet$targetMetadata(RealmList<IntakeMetadata> value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, as with proxies made for existing rows, the
            // initialiser's list must not overwrite or create linked objects.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON import puts a list field into the exclude list when the JSON supplies it,
            // so the model's default list is not stored only to be replaced right away.
            if (proxyState.getExcludeFields$realm().contains("targetMetadata")) {
                return;
            }
            // A managed input list already points at stored rows and can be linked as it is. Only
            // an unmanaged list needs its items brought into the Realm first.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<IntakeMetadata> original = value;
                value = new RealmList<IntakeMetadata>();
                for (IntakeMetadata item : original) {
                    // Null items and items that are already managed are passed through unchanged.
                    // Each remaining item is copied or updated by primary key, which is why a
                    // Realm (not just a BaseRealm) is needed here.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Outside construction this is the first check, so writing on a closed or wrong-thread
        // Realm fails before the list is touched.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.targetMetadataColKey);
        // For example, with three stored links and a three-item input, each position is
        // overwritten in place with setRow. A two-item input instead clears the stored list and
        // appends two rows. A null input clears the list and stops there.
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject rejects an item that is not a valid managed object of this
                // Realm before its object key is read through the proxy cast.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll runs before the null check, so passing null empties the stored list
            // instead of leaving it unchanged.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lazy, cached wrapper as realmGet$targetMetadata, over the intakes column and typed to
     * Intake.
     */
    @Override
    public RealmList<Intake> realmGet$intakes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (intakesRealmList != null) {
            return intakesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.intakesColKey);
            intakesRealmList = new RealmList<Intake>(Intake.class, osList, proxyState.getRealm$realm());
            return intakesRealmList;
        }
    }

    /**
     * Follows the same rules as realmSet$targetMetadata: the construction-phase filters, unmanaged
     * items copied into the Realm, in-place setRow when the sizes match, and clear-then-append
     * otherwise.
     */
    @Override
    public void realmSet$intakes(RealmList<Intake> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("intakes")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Intake> original = value;
                value = new RealmList<Intake>();
                for (Intake item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.intakesColKey);
        // For example, two stored intakes and a two-item input overwrite positions 0 and 1. An
        // empty input against two stored intakes takes the else branch and leaves the list empty.
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * The column stores a long. Narrowing to int is exact for values written through the int
     * setters.
     */
    @Override
    public int realmGet$dateOfMonth() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.dateOfMonthColKey);
    }

    /**
     * During construction a default is written only when defaults are accepted. It goes through
     * the Table with the object key and a trailing true flag, instead of through the Row used for
     * normal writes.
     */
    @Override
    public void realmSet$dateOfMonth(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The row may be built up while this value is set, so the write is addressed to the
            // Table by column key and object key.
            row.getTable().setLong(columnInfo.dateOfMonthColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // A normal write, which requires the Realm to be valid and, as the setters assume, a
            // write transaction to be open.
            proxyState.getRow$realm().setLong(columnInfo.dateOfMonthColKey, value);
        }
    }

    /**
     * Same read path as dateOfMonth, on the month column.
     */
    @Override
    public int realmGet$month() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.monthColKey);
    }

    /**
     * Same construction and normal-write split as realmSet$dateOfMonth, on the month column.
     */
    @Override
    public void realmSet$month(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.monthColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.monthColKey, value);
        }
    }

    /**
     * Same read path as dateOfMonth, on the year column.
     */
    @Override
    public int realmGet$year() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.yearColKey);
    }

    /**
     * Same construction and normal-write split as realmSet$dateOfMonth, on the year column.
     */
    @Override
    public void realmSet$year(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.yearColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.yearColKey, value);
        }
    }

    /**
     * targetDate is the only optional scalar. A stored null is checked first and returned as null,
     * and otherwise the stored timestamp is read as a Date.
     */
    @Override
    public java.util.Date realmGet$targetDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.targetDateColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.targetDateColKey);
    }

    /**
     * A null value is written as an explicit null in both phases, and any other Date is stored as
     * a timestamp.
     */
    @Override
    public void realmSet$targetDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The construction path uses the Table-level setNull and setDate with the trailing
            // true flag, mirroring the integer setters.
            if (value == null) {
                row.getTable().setNull(columnInfo.targetDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.targetDateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.targetDateColKey);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.targetDateColKey, value);
            }
        }
    }

    /**
     * Declares the schema this proxy expects: the class name "IntakeTarget", seven persisted
     * properties and no computed ones. The order of the builder calls matches the order of the
     * column keys in IntakeTargetColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "IntakeTarget", false, 7, 0);
        // id is a STRING flagged as the primary key and not required, which is why every lookup
        // below handles a null key with findFirstNull.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, false);
        // Each link list names its target class by its internal class name, so the IntakeMetadata
        // and Intake tables must exist in the same schema.
        builder.addPersistedLinkProperty(NO_ALIAS, "targetMetadata", RealmFieldType.LIST, "IntakeMetadata");
        builder.addPersistedLinkProperty(NO_ALIAS, "intakes", RealmFieldType.LIST, "Intake");
        // The three integers are marked required, matching the JSON paths that throw
        // IllegalArgumentException when they are null.
        builder.addPersistedProperty(NO_ALIAS, "dateOfMonth", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "month", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "year", RealmFieldType.INTEGER, false, false, true);
        // targetDate is not required, so a stored null is allowed and read back as null.
        builder.addPersistedProperty(NO_ALIAS, "targetDate", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single schema description built when the class loaded, so callers all share one
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * A new column info resolved against the given schema each time. The caller keeps it and
     * reuses it for proxies of that schema.
     */
    public static IntakeTargetColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new IntakeTargetColumnInfo(schemaInfo);
    }

    /**
     * The plain class name used by the schema and the mediator, with no package part.
     */
    public static String getSimpleClassName() {
        return "IntakeTarget";
    }

    /**
     * Creates a managed IntakeTarget from a JSON object, or when update is true first looks for an
     * existing row with the same id and modifies it. Only keys that are present in the JSON are
     * written. Child objects in the two arrays are created or updated recursively with the same
     * update flag.
     */
    public static IntakeTarget createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Collects the list fields the JSON supplies, so that creating the object skips their
        // default values. Its capacity of two covers the two list fields.
        final List<String> excludeFields = new ArrayList<>(2);
        com_welvetia_ifasting_data_models_IntakeTargetRealmProxy obj = null;
        // With update false no lookup is made, and a new object is always requested with the
        // JSON's id.
        if (update) {
            Table table = realm.getTable(IntakeTarget.class);
            long pkColumnKey = ((IntakeTargetColumnInfo) realm.getSchema().getColumnInfo(IntakeTarget.class)).idColKey;
            long rowIndex = Table.NO_MATCH;
            // JSON null for id is matched against rows whose key is null, because the key column
            // is nullable.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // A row was found, so a proxy is bound to it with defaults switched off and nothing
            // excluded. The existing list and field values stay until the JSON overwrites them.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(IntakeTarget.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_welvetia_ifasting_data_models_IntakeTargetRealmProxy();
                } finally {
                    // Clearing in finally keeps the thread-local context from holding this row if
                    // construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update was false or no row matched, so a new row is created with the JSON's
        // id.
        if (obj == null) {
            // The exclude list is filled only for a new object. An existing row needs no default
            // protection, since it is opened without defaults.
            if (json.has("targetMetadata")) {
                excludeFields.add("targetMetadata");
            }
            if (json.has("intakes")) {
                excludeFields.add("intakes");
            }
            // A JSON id of null creates the row with a null key, and otherwise the key is read as
            // a string. JSONObject.getString converts numbers, so {"id": 7} gives the key "7".
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_welvetia_ifasting_data_models_IntakeTargetRealmProxy) realm.createObjectInternal(IntakeTarget.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_welvetia_ifasting_data_models_IntakeTargetRealmProxy) realm.createObjectInternal(IntakeTarget.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // The key must be present, even as null, because it cannot be changed once the row
                // is created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        final com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface objProxy = (com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface) obj;
        // A JSON null empties the list through the setter. An array replaces the contents: the
        // list is cleared and each element is created or updated as an IntakeMetadata and appended
        // in array order.
        if (json.has("targetMetadata")) {
            if (json.isNull("targetMetadata")) {
                objProxy.realmSet$targetMetadata(null);
            } else {
                // Clearing first means a shorter array leaves no old links behind. For example,
                // three stored links and a one-element array leave exactly one link.
                objProxy.realmGet$targetMetadata().clear();
                JSONArray array = json.getJSONArray("targetMetadata");
                for (int i = 0; i < array.length(); i++) {
                    IntakeMetadata item = com_welvetia_ifasting_data_models_IntakeMetadataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$targetMetadata().add(item);
                }
            }
        }
        // Same replace-in-order rule as targetMetadata, with each element created or updated as an
        // Intake.
        if (json.has("intakes")) {
            if (json.isNull("intakes")) {
                objProxy.realmSet$intakes(null);
            } else {
                objProxy.realmGet$intakes().clear();
                JSONArray array = json.getJSONArray("intakes");
                for (int i = 0; i < array.length(); i++) {
                    Intake item = com_welvetia_ifasting_data_models_IntakeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$intakes().add(item);
                }
            }
        }
        // The three integer fields reject an explicit JSON null with IllegalArgumentException. A
        // missing key leaves the current or default value in place.
        if (json.has("dateOfMonth")) {
            if (json.isNull("dateOfMonth")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dateOfMonth' to null.");
            } else {
                // getInt converts numeric strings and truncates doubles as org.json does, so 12.9
                // becomes 12.
                objProxy.realmSet$dateOfMonth((int) json.getInt("dateOfMonth"));
            }
        }
        if (json.has("month")) {
            if (json.isNull("month")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'month' to null.");
            } else {
                objProxy.realmSet$month((int) json.getInt("month"));
            }
        }
        if (json.has("year")) {
            if (json.isNull("year")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'year' to null.");
            } else {
                objProxy.realmSet$year((int) json.getInt("year"));
            }
        }
        // targetDate accepts null, a date string or a number of milliseconds.
        if (json.has("targetDate")) {
            if (json.isNull("targetDate")) {
                objProxy.realmSet$targetDate(null);
            } else {
                Object timestamp = json.get("targetDate");
                // A string value is parsed by JsonUtils.stringToDate, and any other non-null value
                // is read as a long of milliseconds since the epoch.
                if (timestamp instanceof String) {
                    objProxy.realmSet$targetDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // For example, {"targetDate": 0} stores the epoch instant, and {"targetDate":
                    // 86400000} stores one day after it.
                    objProxy.realmSet$targetDate(new Date(json.getLong("targetDate")));
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged IntakeTarget and then copies or
     * updates it into the Realm by primary key. Unlike the JSONObject path, this always goes
     * through copyToRealmOrUpdate. Unknown keys are skipped, and child arrays are read as nested
     * unmanaged objects by the child proxies' stream readers.
     */
    public static IntakeTarget createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The plain model object holds the values while the stream is read. It becomes managed
        // only through the final copy, so no database row exists if parsing fails partway.
        final IntakeTarget obj = new IntakeTarget();
        final com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface objProxy = (com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // A JSON null id is consumed with skipValue and then stored as a null key, so
                    // a null key is imported like any other.
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                // Set for both null and non-null ids. Only a fully missing key is rejected after
                // the object is read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("targetMetadata")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$targetMetadata(null);
                } else {
                    // A new empty list is installed before reading, so a present but empty array
                    // gives an empty list and not null.
                    objProxy.realmSet$targetMetadata(new RealmList<IntakeMetadata>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        IntakeMetadata item = com_welvetia_ifasting_data_models_IntakeMetadataRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$targetMetadata().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("intakes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$intakes(null);
                } else {
                    objProxy.realmSet$intakes(new RealmList<Intake>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Intake item = com_welvetia_ifasting_data_models_IntakeRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$intakes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("dateOfMonth")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, so the reader is positioned past
                    // the value.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dateOfMonth' to null.");
                } else {
                    objProxy.realmSet$dateOfMonth((int) reader.nextInt());
                }
            } else if (name.equals("month")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'month' to null.");
                } else {
                    objProxy.realmSet$month((int) reader.nextInt());
                }
            } else if (name.equals("year")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'year' to null.");
                } else {
                    objProxy.realmSet$year((int) reader.nextInt());
                }
            } else if (name.equals("targetDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$targetDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$targetDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$targetDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Properties the model does not know are consumed and ignored, so extra JSON keys
                // do not fail the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs only after the whole object is consumed, so the reader is left past the
        // closing brace even when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Writes the unmanaged object and its child lists into the Realm, updating the row with
        // the same id if one exists, and returns the managed result.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. The thread-local context is set with defaults off and no
     * excluded fields, then cleared once the constructor has read it.
     */
    static com_welvetia_ifasting_data_models_IntakeTargetRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for defaults keeps field initialisers in the model from writing into, or
        // creating objects for, a row that already holds data.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(IntakeTarget.class), false, Collections.<String> emptyList());
        io.realm.com_welvetia_ifasting_data_models_IntakeTargetRealmProxy obj = new io.realm.com_welvetia_ifasting_data_models_IntakeTargetRealmProxy();
        // This is not in a finally block, so an exception from the constructor would leave the
        // context set for this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed IntakeTarget for the given object. A managed, unfrozen object of a Realm
     * at the same path is returned unchanged. Otherwise, when update is true and a row with the
     * same id exists, that row is overwritten through update. In every other case a new row is
     * made through copy. Objects already handled in this operation are taken from the cache.
     */
    public static IntakeTarget copyOrUpdate(Realm realm, IntakeTargetColumnInfo columnInfo, IntakeTarget object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged ones fall through, so they are copied even if they came
        // from this Realm.
        if (object instanceof RealmObjectProxy
            && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Objects from a Realm open on another thread are rejected before anything is read
            // from them.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
            }
            // A live object from a Realm with the same path is already stored there, so no copy is
            // made. An object from a Realm at another path is copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies made for them in this call tree, so cycles
        // and shared children resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IntakeTarget) cachedRealmObject;
        }
        io.realm.com_welvetia_ifasting_data_models_IntakeTargetRealmProxy realmObject = null;
        // canUpdate starts as the caller's flag and turns false when no row has the same id, so
        // the new-row path is used.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(IntakeTarget.class);
            long pkColumnKey = columnInfo.idColKey;
            String value = ((com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface) object).realmGet$id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // For example, with update true and id "a" absent from the table, a new row keyed "a"
            // is created by copy.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_welvetia_ifasting_data_models_IntakeTargetRealmProxy();
                    // The existing row's proxy is cached before update recurses into children, so
                    // a child that refers back to this object finds it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update writes every field of the source onto the matched row, while copy creates a fresh
        // row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the source. The primary key and the scalar columns go in first, the
     * row is created, and the link lists are filled afterwards, each item resolved through the
     * cache or by a recursive copyOrUpdate.
     */
    public static IntakeTarget copy(Realm realm, IntakeTargetColumnInfo columnInfo, IntakeTarget newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A second visit to the same source in one operation returns the proxy made on the first
        // visit instead of creating a duplicate row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IntakeTarget) cachedRealmObject;
        }

        final com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface unmanagedSource = (com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface) newObject;

        Table table = realm.getTable(IntakeTarget.class);
        // The builder collects the values for the row and creates it in one step. The flags are
        // passed through so each import option applies to the new row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addInteger(columnInfo.dateOfMonthColKey, unmanagedSource.realmGet$dateOfMonth());
        builder.addInteger(columnInfo.monthColKey, unmanagedSource.realmGet$month());
        builder.addInteger(columnInfo.yearColKey, unmanagedSource.realmGet$year());
        builder.addDate(columnInfo.targetDateColKey, unmanagedSource.realmGet$targetDate());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        io.realm.com_welvetia_ifasting_data_models_IntakeTargetRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<IntakeMetadata> targetMetadataList = unmanagedSource.realmGet$targetMetadata();
        // A null source list leaves the new row's list as it was created. A non-null one is
        // written in full.
        if (targetMetadataList != null) {
            RealmList<IntakeMetadata> targetMetadataRealmList = realmObjectCopy.realmGet$targetMetadata();
            // The list of the new row is cleared before filling, so whatever it held when the row
            // was created does not remain in front of the copied items.
            targetMetadataRealmList.clear();
            for (int i = 0; i < targetMetadataList.size(); i++) {
                IntakeMetadata targetMetadataItem = targetMetadataList.get(i);
                // Items already copied earlier in this operation, possibly through a cycle back to
                // them, are linked to their existing managed copy.
                IntakeMetadata cachetargetMetadata = (IntakeMetadata) cache.get(targetMetadataItem);
                if (cachetargetMetadata != null) {
                    targetMetadataRealmList.add(cachetargetMetadata);
                } else {
                    // Uncached items are copied or updated with the same update flag, looking up
                    // the IntakeMetadata column info from the schema.
                    targetMetadataRealmList.add(com_welvetia_ifasting_data_models_IntakeMetadataRealmProxy.copyOrUpdate(realm, (com_welvetia_ifasting_data_models_IntakeMetadataRealmProxy.IntakeMetadataColumnInfo) realm.getSchema().getColumnInfo(IntakeMetadata.class), targetMetadataItem, update, cache, flags));
                }
            }
        }

        RealmList<Intake> intakesList = unmanagedSource.realmGet$intakes();
        if (intakesList != null) {
            RealmList<Intake> intakesRealmList = realmObjectCopy.realmGet$intakes();
            intakesRealmList.clear();
            for (int i = 0; i < intakesList.size(); i++) {
                Intake intakesItem = intakesList.get(i);
                Intake cacheintakes = (Intake) cache.get(intakesItem);
                if (cacheintakes != null) {
                    intakesRealmList.add(cacheintakes);
                } else {
                    intakesRealmList.add(com_welvetia_ifasting_data_models_IntakeRealmProxy.copyOrUpdate(realm, (com_welvetia_ifasting_data_models_IntakeRealmProxy.IntakeColumnInfo) realm.getSchema().getColumnInfo(Intake.class), intakesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table without building proxies and returns its object
     * key. Unlike insertOrUpdate, an existing row with the same primary key makes this throw.
     * Child list items are inserted recursively unless the cache already holds their key.
     */
    public static long insert(Realm realm, IntakeTarget object, Map<RealmModel,Long> cache) {
        // An object already live in this same Realm is not written again, and its own object key
        // is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(IntakeTarget.class);
        long tableNativePtr = table.getNativePtr();
        IntakeTargetColumnInfo columnInfo = (IntakeTargetColumnInfo) realm.getSchema().getColumnInfo(IntakeTarget.class);
        long pkColumnKey = columnInfo.idColKey;
        com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface object_ = (com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface) object;
        String primaryKeyValue = object_.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null primary key is searched for with the null lookup, since the key column is
        // nullable.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A new row is created carrying the key. A match instead goes to
        // throwDuplicatePrimaryKeyException, which reports the duplicate key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new key is cached before the lists are filled, so a child whose list leads back to
        // this object reuses this row instead of inserting it again.
        cache.put(object, rowIndex);

        RealmList<IntakeMetadata> targetMetadataList = object_.realmGet$targetMetadata();
        // The OsList is opened on the new row. Items are appended in source order, with no
        // clearing, because the row was just created.
        if (targetMetadataList != null) {
            OsList targetMetadataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.targetMetadataColKey);
            for (IntakeMetadata targetMetadataItem : targetMetadataList) {
                // Each item is looked up in the cache by identity first, so an item shared by
                // several lists is inserted once and linked from each.
                Long cacheItemIndextargetMetadata = cache.get(targetMetadataItem);
                if (cacheItemIndextargetMetadata == null) {
                    cacheItemIndextargetMetadata = com_welvetia_ifasting_data_models_IntakeMetadataRealmProxy.insert(realm, targetMetadataItem, cache);
                }
                targetMetadataOsList.addRow(cacheItemIndextargetMetadata);
            }
        }

        RealmList<Intake> intakesList = object_.realmGet$intakes();
        if (intakesList != null) {
            OsList intakesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.intakesColKey);
            for (Intake intakesItem : intakesList) {
                Long cacheItemIndexintakes = cache.get(intakesItem);
                if (cacheItemIndexintakes == null) {
                    cacheItemIndexintakes = com_welvetia_ifasting_data_models_IntakeRealmProxy.insert(realm, intakesItem, cache);
                }
                intakesOsList.addRow(cacheItemIndexintakes);
            }
        }
        // The integers are written with the trailing false flag, as ordinary values rather than
        // defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.dateOfMonthColKey, rowIndex, object_.realmGet$dateOfMonth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.monthColKey, rowIndex, object_.realmGet$month(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.yearColKey, rowIndex, object_.realmGet$year(), false);
        java.util.Date realmGet$targetDate = object_.realmGet$targetDate();
        // A null date is not written at all, so the new row keeps whatever targetDate value it was
        // created with.
        if (realmGet$targetDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.targetDateColKey, rowIndex, realmGet$targetDate.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert over an iterator of IntakeTarget objects. It looks up the table, the
     * column info and the primary key column once, then handles each object as the single-object
     * insert does. One cache map is shared across the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(IntakeTarget.class);
        long tableNativePtr = table.getNativePtr();
        IntakeTargetColumnInfo columnInfo = (IntakeTargetColumnInfo) realm.getSchema().getColumnInfo(IntakeTarget.class);
        long pkColumnKey = columnInfo.idColKey;
        IntakeTarget object = null;
        while (objects.hasNext()) {
            object = (IntakeTarget) objects.next();
            // An object seen earlier in this batch, directly or as some other object's child, is
            // skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live object of this Realm is recorded under its existing key and not
                    // rewritten.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface object_ = (com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface) object;
                String primaryKeyValue = object_.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // As in the single insert, a repeated primary key throws instead of
                    // overwriting the stored row.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                RealmList<IntakeMetadata> targetMetadataList = object_.realmGet$targetMetadata();
                if (targetMetadataList != null) {
                    OsList targetMetadataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.targetMetadataColKey);
                    for (IntakeMetadata targetMetadataItem : targetMetadataList) {
                        Long cacheItemIndextargetMetadata = cache.get(targetMetadataItem);
                        if (cacheItemIndextargetMetadata == null) {
                            cacheItemIndextargetMetadata = com_welvetia_ifasting_data_models_IntakeMetadataRealmProxy.insert(realm, targetMetadataItem, cache);
                        }
                        targetMetadataOsList.addRow(cacheItemIndextargetMetadata);
                    }
                }

                RealmList<Intake> intakesList = object_.realmGet$intakes();
                if (intakesList != null) {
                    OsList intakesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.intakesColKey);
                    for (Intake intakesItem : intakesList) {
                        Long cacheItemIndexintakes = cache.get(intakesItem);
                        if (cacheItemIndexintakes == null) {
                            cacheItemIndexintakes = com_welvetia_ifasting_data_models_IntakeRealmProxy.insert(realm, intakesItem, cache);
                        }
                        intakesOsList.addRow(cacheItemIndexintakes);
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dateOfMonthColKey, rowIndex, object_.realmGet$dateOfMonth(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.monthColKey, rowIndex, object_.realmGet$month(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.yearColKey, rowIndex, object_.realmGet$year(), false);
                java.util.Date realmGet$targetDate = object_.realmGet$targetDate();
                if (realmGet$targetDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.targetDateColKey, rowIndex, realmGet$targetDate.getTime(), false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching primary key reuses the existing row, and every column of that
     * row is overwritten from the source object. The returned value is the object key of the row
     * that was created or updated.
     */
    public static long insertOrUpdate(Realm realm, IntakeTarget object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(IntakeTarget.class);
        long tableNativePtr = table.getNativePtr();
        IntakeTargetColumnInfo columnInfo = (IntakeTargetColumnInfo) realm.getSchema().getColumnInfo(IntakeTarget.class);
        long pkColumnKey = columnInfo.idColKey;
        com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface object_ = (com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface) object;
        String primaryKeyValue = object_.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Unlike insert, a found row is kept. Only a missing key creates a new row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        // The list is opened before its size is compared, because an updated row may already hold
        // links.
        OsList targetMetadataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.targetMetadataColKey);
        RealmList<IntakeMetadata> targetMetadataList = object_.realmGet$targetMetadata();
        // Equal sizes overwrite each position with setRow. For example, stored links [x, y] and
        // source [y, z] become [y, z] without clearing first, which matters when the source list
        // is this same stored list.
        if (targetMetadataList != null && targetMetadataList.size() == targetMetadataOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = targetMetadataList.size();
            for (int i = 0; i < objects; i++) {
                IntakeMetadata targetMetadataItem = targetMetadataList.get(i);
                Long cacheItemIndextargetMetadata = cache.get(targetMetadataItem);
                if (cacheItemIndextargetMetadata == null) {
                    cacheItemIndextargetMetadata = com_welvetia_ifasting_data_models_IntakeMetadataRealmProxy.insertOrUpdate(realm, targetMetadataItem, cache);
                }
                targetMetadataOsList.setRow(i, cacheItemIndextargetMetadata);
            }
        } else {
            // For unequal sizes, or a null source, the stored list is emptied first. A null source
            // therefore leaves the list empty.
            targetMetadataOsList.removeAll();
            if (targetMetadataList != null) {
                for (IntakeMetadata targetMetadataItem : targetMetadataList) {
                    Long cacheItemIndextargetMetadata = cache.get(targetMetadataItem);
                    if (cacheItemIndextargetMetadata == null) {
                        cacheItemIndextargetMetadata = com_welvetia_ifasting_data_models_IntakeMetadataRealmProxy.insertOrUpdate(realm, targetMetadataItem, cache);
                    }
                    targetMetadataOsList.addRow(cacheItemIndextargetMetadata);
                }
            }
        }

        // Same equal-size overwrite and clear-then-append logic as targetMetadata, resolving items
        // through the Intake proxy's insertOrUpdate.
        OsList intakesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.intakesColKey);
        RealmList<Intake> intakesList = object_.realmGet$intakes();
        if (intakesList != null && intakesList.size() == intakesOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = intakesList.size();
            for (int i = 0; i < objects; i++) {
                Intake intakesItem = intakesList.get(i);
                Long cacheItemIndexintakes = cache.get(intakesItem);
                if (cacheItemIndexintakes == null) {
                    cacheItemIndexintakes = com_welvetia_ifasting_data_models_IntakeRealmProxy.insertOrUpdate(realm, intakesItem, cache);
                }
                intakesOsList.setRow(i, cacheItemIndexintakes);
            }
        } else {
            intakesOsList.removeAll();
            if (intakesList != null) {
                for (Intake intakesItem : intakesList) {
                    Long cacheItemIndexintakes = cache.get(intakesItem);
                    if (cacheItemIndexintakes == null) {
                        cacheItemIndexintakes = com_welvetia_ifasting_data_models_IntakeRealmProxy.insertOrUpdate(realm, intakesItem, cache);
                    }
                    intakesOsList.addRow(cacheItemIndexintakes);
                }
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.dateOfMonthColKey, rowIndex, object_.realmGet$dateOfMonth(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.monthColKey, rowIndex, object_.realmGet$month(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.yearColKey, rowIndex, object_.realmGet$year(), false);
        java.util.Date realmGet$targetDate = object_.realmGet$targetDate();
        // The explicit null write is needed because the row may be an existing one whose previous
        // date would otherwise survive.
        if (realmGet$targetDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.targetDateColKey, rowIndex, realmGet$targetDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetDateColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, sharing one cache map across the iterator. It handles each
     * object not already in the cache as the single-object method does, including overwriting rows
     * whose key already exists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(IntakeTarget.class);
        long tableNativePtr = table.getNativePtr();
        IntakeTargetColumnInfo columnInfo = (IntakeTargetColumnInfo) realm.getSchema().getColumnInfo(IntakeTarget.class);
        long pkColumnKey = columnInfo.idColKey;
        IntakeTarget object = null;
        while (objects.hasNext()) {
            object = (IntakeTarget) objects.next();
            // Objects already recorded in the cache, as children of earlier items or as repeats in
            // the iterator, are not processed again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface object_ = (com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface) object;
                String primaryKeyValue = object_.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);

                OsList targetMetadataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.targetMetadataColKey);
                RealmList<IntakeMetadata> targetMetadataList = object_.realmGet$targetMetadata();
                if (targetMetadataList != null && targetMetadataList.size() == targetMetadataOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = targetMetadataList.size();
                    for (int i = 0; i < objectCount; i++) {
                        IntakeMetadata targetMetadataItem = targetMetadataList.get(i);
                        Long cacheItemIndextargetMetadata = cache.get(targetMetadataItem);
                        if (cacheItemIndextargetMetadata == null) {
                            cacheItemIndextargetMetadata = com_welvetia_ifasting_data_models_IntakeMetadataRealmProxy.insertOrUpdate(realm, targetMetadataItem, cache);
                        }
                        targetMetadataOsList.setRow(i, cacheItemIndextargetMetadata);
                    }
                } else {
                    targetMetadataOsList.removeAll();
                    if (targetMetadataList != null) {
                        for (IntakeMetadata targetMetadataItem : targetMetadataList) {
                            Long cacheItemIndextargetMetadata = cache.get(targetMetadataItem);
                            if (cacheItemIndextargetMetadata == null) {
                                cacheItemIndextargetMetadata = com_welvetia_ifasting_data_models_IntakeMetadataRealmProxy.insertOrUpdate(realm, targetMetadataItem, cache);
                            }
                            targetMetadataOsList.addRow(cacheItemIndextargetMetadata);
                        }
                    }
                }

                OsList intakesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.intakesColKey);
                RealmList<Intake> intakesList = object_.realmGet$intakes();
                if (intakesList != null && intakesList.size() == intakesOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = intakesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Intake intakesItem = intakesList.get(i);
                        Long cacheItemIndexintakes = cache.get(intakesItem);
                        if (cacheItemIndexintakes == null) {
                            cacheItemIndexintakes = com_welvetia_ifasting_data_models_IntakeRealmProxy.insertOrUpdate(realm, intakesItem, cache);
                        }
                        intakesOsList.setRow(i, cacheItemIndexintakes);
                    }
                } else {
                    intakesOsList.removeAll();
                    if (intakesList != null) {
                        for (Intake intakesItem : intakesList) {
                            Long cacheItemIndexintakes = cache.get(intakesItem);
                            if (cacheItemIndexintakes == null) {
                                cacheItemIndexintakes = com_welvetia_ifasting_data_models_IntakeRealmProxy.insertOrUpdate(realm, intakesItem, cache);
                            }
                            intakesOsList.addRow(cacheItemIndexintakes);
                        }
                    }
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.dateOfMonthColKey, rowIndex, object_.realmGet$dateOfMonth(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.monthColKey, rowIndex, object_.realmGet$month(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.yearColKey, rowIndex, object_.realmGet$year(), false);
                java.util.Date realmGet$targetDate = object_.realmGet$targetDate();
                if (realmGet$targetDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.targetDateColKey, rowIndex, realmGet$targetDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.targetDateColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed IntakeTarget that follows links down to maxDepth.
     * Properties at the last level keep only their scalar values, with null lists. The cache maps
     * each managed source to its copy and the smallest depth at which it was copied, so shared or
     * cyclic objects become one unmanaged instance.
     */
    public static IntakeTarget createDetachedCopy(IntakeTarget realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, no copy is made, and the caller stores null
        // in its list.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        IntakeTarget unmanagedObject;
        // For example, an object first copied at depth 2 and then reached again at depth 1 is
        // refilled at depth 1 so it can follow one more level of links. Reached again at depth 3,
        // the depth-2 copy is returned as it is.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (IntakeTarget) cachedObject.object;
            }
            unmanagedObject = (IntakeTarget) cachedObject.object;
            // The same unmanaged instance is refilled, so every earlier reference to it also sees
            // the deeper copy.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new IntakeTarget();
            // The copy is registered before its fields are filled, so a cycle back to this object
            // returns this instance instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface unmanagedCopy = (com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface) unmanagedObject;
        com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface realmSource = (com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of id
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of targetMetadata
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$targetMetadata(null);
        } else {
            RealmList<IntakeMetadata> managedtargetMetadataList = realmSource.realmGet$targetMetadata();
            RealmList<IntakeMetadata> unmanagedtargetMetadataList = new RealmList<IntakeMetadata>();
            unmanagedCopy.realmSet$targetMetadata(unmanagedtargetMetadataList);
            // Children are copied one level deeper. With maxDepth 1, children are copied at depth
            // 1 and their own list properties come out null.
            int nextDepth = currentDepth + 1;
            int size = managedtargetMetadataList.size();
            for (int i = 0; i < size; i++) {
                IntakeMetadata item = com_welvetia_ifasting_data_models_IntakeMetadataRealmProxy.createDetachedCopy(managedtargetMetadataList.get(i), nextDepth, maxDepth, cache);
                unmanagedtargetMetadataList.add(item);
            }
        }

        // Deep copy of intakes
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$intakes(null);
        } else {
            RealmList<Intake> managedintakesList = realmSource.realmGet$intakes();
            RealmList<Intake> unmanagedintakesList = new RealmList<Intake>();
            unmanagedCopy.realmSet$intakes(unmanagedintakesList);
            int nextDepth = currentDepth + 1;
            int size = managedintakesList.size();
            for (int i = 0; i < size; i++) {
                Intake item = com_welvetia_ifasting_data_models_IntakeRealmProxy.createDetachedCopy(managedintakesList.get(i), nextDepth, maxDepth, cache);
                unmanagedintakesList.add(item);
            }
        }
        // The scalar fields are copied at every depth, including the depth limit.
        unmanagedCopy.realmSet$dateOfMonth(realmSource.realmGet$dateOfMonth());
        unmanagedCopy.realmSet$month(realmSource.realmGet$month());
        unmanagedCopy.realmSet$year(realmSource.realmGet$year());
        unmanagedCopy.realmSet$targetDate(realmSource.realmGet$targetDate());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row behind realmObject with every field of newObject, the
     * link lists included. Children are copied or updated with update forced to true, and a null
     * source list becomes an empty list. The same proxy passed in is returned.
     */
    static IntakeTarget update(Realm realm, IntakeTargetColumnInfo columnInfo, IntakeTarget realmObject, IntakeTarget newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface realmObjectTarget = (com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface) realmObject;
        final com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface realmObjectSource = (com_welvetia_ifasting_data_models_IntakeTargetRealmProxyInterface) newObject;
        Table table = realm.getTable(IntakeTarget.class);
        // Collecting all values in one builder lets updateExistingTopLevelObject write the whole
        // row in a single operation, honouring the import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The id is added so the builder can find the row to update. It is the same key that
        // matched in copyOrUpdate.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());

        RealmList<IntakeMetadata> targetMetadataList = realmObjectSource.realmGet$targetMetadata();
        // A managed copy of the list is built item by item. Items already in the cache are reused,
        // and the rest are copied or updated, which creates or overwrites rows by their own keys.
        if (targetMetadataList != null) {
            RealmList<IntakeMetadata> targetMetadataManagedCopy = new RealmList<IntakeMetadata>();
            for (int i = 0; i < targetMetadataList.size(); i++) {
                IntakeMetadata targetMetadataItem = targetMetadataList.get(i);
                IntakeMetadata cachetargetMetadata = (IntakeMetadata) cache.get(targetMetadataItem);
                if (cachetargetMetadata != null) {
                    targetMetadataManagedCopy.add(cachetargetMetadata);
                } else {
                    targetMetadataManagedCopy.add(com_welvetia_ifasting_data_models_IntakeMetadataRealmProxy.copyOrUpdate(realm, (com_welvetia_ifasting_data_models_IntakeMetadataRealmProxy.IntakeMetadataColumnInfo) realm.getSchema().getColumnInfo(IntakeMetadata.class), targetMetadataItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.targetMetadataColKey, targetMetadataManagedCopy);
        } else {
            // A null list is written as an empty list, so updating with null clears the stored
            // links.
            builder.addObjectList(columnInfo.targetMetadataColKey, new RealmList<IntakeMetadata>());
        }

        // Same rules as targetMetadata, resolved through the Intake proxy and its column info.
        RealmList<Intake> intakesList = realmObjectSource.realmGet$intakes();
        if (intakesList != null) {
            RealmList<Intake> intakesManagedCopy = new RealmList<Intake>();
            for (int i = 0; i < intakesList.size(); i++) {
                Intake intakesItem = intakesList.get(i);
                Intake cacheintakes = (Intake) cache.get(intakesItem);
                if (cacheintakes != null) {
                    intakesManagedCopy.add(cacheintakes);
                } else {
                    intakesManagedCopy.add(com_welvetia_ifasting_data_models_IntakeRealmProxy.copyOrUpdate(realm, (com_welvetia_ifasting_data_models_IntakeRealmProxy.IntakeColumnInfo) realm.getSchema().getColumnInfo(Intake.class), intakesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.intakesColKey, intakesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.intakesColKey, new RealmList<Intake>());
        }
        builder.addInteger(columnInfo.dateOfMonthColKey, realmObjectSource.realmGet$dateOfMonth());
        builder.addInteger(columnInfo.monthColKey, realmObjectSource.realmGet$month());
        builder.addInteger(columnInfo.yearColKey, realmObjectSource.realmGet$year());
        builder.addDate(columnInfo.targetDateColKey, realmObjectSource.realmGet$targetDate());
        // Writes all collected values to the row with the matching primary key instead of creating
        // a new row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Describes the stored values of a valid object. Link lists appear only as their sizes, so the
     * output stays short however large the lists are. A deleted object or one from a closed Realm
     * gives "Invalid object".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("IntakeTarget = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetMetadata:");
        // For example, with two linked metadata objects this part reads
        // "{targetMetadata:RealmList<IntakeMetadata>[2]}".
        stringBuilder.append("RealmList<IntakeMetadata>[").append(realmGet$targetMetadata().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{intakes:");
        stringBuilder.append("RealmList<Intake>[").append(realmGet$intakes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateOfMonth:");
        stringBuilder.append(realmGet$dateOfMonth());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{month:");
        stringBuilder.append(realmGet$month());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{year:");
        stringBuilder.append(realmGet$year());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{targetDate:");
        stringBuilder.append(realmGet$targetDate() != null ? realmGet$targetDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the per-object state that the static methods read through casts to RealmObjectProxy,
     * to get the Realm and row behind this object.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the object key using the usual 31-multiplier
     * scheme, so proxies of the same row in the same file hash alike. The long key is folded into
     * an int by XOR-ing its two halves. For example, a key of 5 adds 5 at the last step.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same object key of the same table, in Realms
     * with the same path, the same frozen state and the same version. Comparing the proxies'
     * classes first means an unmanaged IntakeTarget never equals a proxy.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // getClass is compared instead of instanceof, so a subclass instance never equals this
        // proxy.
        if (getClass() != obj.getClass()) {
            return false;
        }
        com_welvetia_ifasting_data_models_IntakeTargetRealmProxy aIntakeTarget = (com_welvetia_ifasting_data_models_IntakeTargetRealmProxy)obj;

        BaseRealm otherRealm = aIntakeTarget.proxyState.getRealm$realm();
        BaseRealm thisRealm = this.proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) {
            return false;
        }
        // A frozen snapshot and a live Realm at the same path are treated as different, even for
        // the same row.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Proxies read at different Realm versions compare unequal, so the same row seen before
        // and after a commit differs.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aIntakeTarget.proxyState.getRow$realm().getTable().getName();

        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }

        // Within one table the object key identifies the row, so this is the final test once the
        // Realm and table match.
        if (this.proxyState.getRow$realm().getObjectKey() != aIntakeTarget.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Holds the internal class name as a constant, so other code can refer to it without loading
     * the proxy's schema methods.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "IntakeTarget";
    }

}
