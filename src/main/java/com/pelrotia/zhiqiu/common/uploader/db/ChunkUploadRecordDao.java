/*
 * The greenDAO mapping between ChunkUploadRecord and the CHUNK_UPLOAD_RECORD table. Each
 * Properties ordinal is both the cursor offset when reading and one less than the statement index
 * when binding, so the column list in createTable, bindValues and readEntity must stay in the same
 * order. After an insert, the new row id is written back into the entity so later updates and
 * deletes find the row.
 */
package com.pelrotia.zhiqiu.common.uploader.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelrotia.zhiqiu.common.uploader.data.ChunkUploadRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHUNK_UPLOAD_RECORD".
 */
public class ChunkUploadRecordDao extends AbstractDao<ChunkUploadRecord, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CHUNK_UPLOAD_RECORD";

    /**
     * Properties of entity ChunkUploadRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column "_id"; the boolean true marks it as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property Guid = new Property(2, String.class, "guid", false, "GUID");
        public final static Property FilePath = new Property(3, String.class, "filePath", false, "FILE_PATH");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Offset = new Property(5, int.class, "offset", false, "OFFSET");
        public final static Property Status = new Property(6, int.class, "status", false, "STATUS");
        public final static Property Total = new Property(7, int.class, "total", false, "TOTAL");
        public final static Property CreateTimeMS = new Property(8, long.class, "createTimeMS", false, "CREATE_TIME_MS");
    }

    public ChunkUploadRecordDao(DaoConfig config) {
        super(config);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this again on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The four object fields allow NULL; the five primitive fields are NOT NULL because a Java
        // int or long always has a value.
        db.execSQL("CREATE TABLE " + constraint + "\"CHUNK_UPLOAD_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UUID\" TEXT," + // 1: uuid
                "\"GUID\" TEXT," + // 2: guid
                "\"FILE_PATH\" TEXT," + // 3: filePath
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"OFFSET\" INTEGER NOT NULL ," + // 5: offset
                "\"STATUS\" INTEGER NOT NULL ," + // 6: status
                "\"TOTAL\" INTEGER NOT NULL ," + // 7: total
                "\"CREATE_TIME_MS\" INTEGER NOT NULL );"); // 8: createTimeMS
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHUNK_UPLOAD_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChunkUploadRecord entity) {
        // Clearing first matters because null fields are skipped below; without it a value bound
        // for an earlier entity would stay and be written in their place.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Statement indexes start at 1, so property ordinal n binds at n + 1; a null id stays
            // NULL, and the AUTOINCREMENT column then assigns one.
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(3, guid);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }
        // Primitive fields are always bound, matching their NOT NULL columns.
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getOffset());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getTotal());
        stmt.bindLong(9, entity.getCreateTimeMS());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChunkUploadRecord entity) {
        // Same bindings as the DatabaseStatement version above; the two must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(3, guid);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(4, filePath);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getOffset());
        stmt.bindLong(7, entity.getStatus());
        stmt.bindLong(8, entity.getTotal());
        stmt.bindLong(9, entity.getCreateTimeMS());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 holds the key; offset is where this entity's columns begin in the
        // cursor, which is not always 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChunkUploadRecord readEntity(Cursor cursor, int offset) {
        // For each nullable column, isNull is checked first, because getLong or getString on a
        // NULL would give 0 or null without telling them apart.
        ChunkUploadRecord entity = new ChunkUploadRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // guid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // filePath
                cursor.getInt(offset + 4), // type
                cursor.getInt(offset + 5), // offset
                cursor.getInt(offset + 6), // status
                cursor.getInt(offset + 7), // total
                cursor.getLong(offset + 8) // createTimeMS
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChunkUploadRecord entity, int offset) {
        // Refills an existing entity in place, reading the same columns in the same order as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFilePath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setOffset(cursor.getInt(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setTotal(cursor.getInt(offset + 7));
        entity.setCreateTimeMS(cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChunkUploadRecord entity, long rowId) {
        // Stores the SQLite row id in the entity so it counts as having a key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChunkUploadRecord entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChunkUploadRecord entity) {
        // An entity without an id is treated as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update calls on entities of this type.
        return true;
    }
}
