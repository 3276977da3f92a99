/*
 * Maps MKBridgeRecord entities to rows of the MKBRIDGE_RECORD table through greenDAO. Each record
 * is keyed by its text recordKey and holds seven text columns and one integer flag. createTable
 * and dropTable manage the schema. The two bindValues overloads write an entity to a statement,
 * and readEntity builds one from a cursor. All of them depend on one fixed column order, 0 to 7,
 * shared with Properties.
 */
package talvetra.com.mklibrary.core.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MKBRIDGE_RECORD".
 */
public class MKBridgeRecordDao extends AbstractDao<MKBridgeRecord, String> {

    public static final String TABLENAME = "MKBRIDGE_RECORD";

    /**
     * Properties of entity MKBridgeRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 7 match the column order in createTable and the cursor offsets in
         * readEntity. Reordering one of them means reordering all three.
         */
        public final static Property RecordKey = new Property(0, String.class, "recordKey", true, "RECORD_KEY");
        public final static Property BridgeName = new Property(1, String.class, "bridgeName", false, "BRIDGE_NAME");
        public final static Property RequestUrl = new Property(2, String.class, "requestUrl", false, "REQUEST_URL");
        public final static Property RequestBody = new Property(3, String.class, "requestBody", false, "REQUEST_BODY");
        public final static Property Response = new Property(4, String.class, "response", false, "RESPONSE");
        public final static Property PageName = new Property(5, String.class, "pageName", false, "PAGE_NAME");
        public final static Property Extra = new Property(6, String.class, "extra", false, "EXTRA");
        /**
         * The one non-text column. It is NOT NULL, so it is always bound and read with no null
         * check.
         */
        public final static Property HasUploaded = new Property(7, int.class, "hasUploaded", false, "HAS_UPLOADED");
    }

    public MKBridgeRecordDao(DaoConfig config) {
        super(config);
    }

    public MKBridgeRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists leaves it in place instead
        // of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MKBRIDGE_RECORD\" (" +
                "\"RECORD_KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: recordKey
                "\"BRIDGE_NAME\" TEXT," + // 1: bridgeName
                "\"REQUEST_URL\" TEXT," + // 2: requestUrl
                "\"REQUEST_BODY\" TEXT," + // 3: requestBody
                "\"RESPONSE\" TEXT," + // 4: response
                "\"PAGE_NAME\" TEXT," + // 5: pageName
                "\"EXTRA\" TEXT," + // 6: extra
                "\"HAS_UPLOADED\" INTEGER NOT NULL );"); // 7: hasUploaded
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MKBRIDGE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MKBridgeRecord entity) {
        stmt.clearBindings();
        // Array index i holds column i; the statement parameters are 1-based, so it binds at i +
        // 1. For example, the bridge name at index 1 goes to parameter 2.
        String[] values = {entity.getRecordKey(), entity.getBridgeName(), entity.getRequestUrl(),
                entity.getRequestBody(), entity.getResponse(), entity.getPageName(), entity.getExtra()};
        for (int i = 0; i < values.length; i++) {
            // clearBindings ran first, so a null field stays unbound and is stored as SQL NULL.
            if (values[i] != null) {
                stmt.bindString(i + 1, values[i]);
            }
        }
        // Parameter 8 is the eighth column, HAS_UPLOADED, right after the seven text values.
        stmt.bindLong(8, entity.getHasUploaded());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MKBridgeRecord entity) {
        // The same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement.
        stmt.clearBindings();
        String[] values = {entity.getRecordKey(), entity.getBridgeName(), entity.getRequestUrl(),
                entity.getRequestBody(), entity.getResponse(), entity.getPageName(), entity.getExtra()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 1, values[i]);
            }
        }
        stmt.bindLong(8, entity.getHasUploaded());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so a joined row can hold
        // other columns before it.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public MKBridgeRecord readEntity(Cursor cursor, int offset) {
        MKBridgeRecord entity = new MKBridgeRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MKBridgeRecord entity, int offset) {
        // Each text column is read back as null when it is SQL NULL, matching the fields
        // bindValues leaves unbound.
        entity.setRecordKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBridgeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRequestUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRequestBody(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setResponse(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPageName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExtra(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHasUploaded(cursor.getInt(offset + 7));
    }

    @Override
    protected final String updateKeyAfterInsert(MKBridgeRecord entity, long rowId) {
        // The key is the text RECORD_KEY, so the SQLite rowId is not used as the key.
        return entity.getRecordKey();
    }

    @Override
    public String getKey(MKBridgeRecord entity) {
        return entity != null ? entity.getRecordKey() : null;
    }

    @Override
    public boolean hasKey(MKBridgeRecord entity) {
        return entity.getRecordKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities can be updated in place by their key.
        return true;
    }
}
