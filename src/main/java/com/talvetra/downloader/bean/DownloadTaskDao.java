/*
 * Maps DownloadTask rows of the DOWNLOAD_TASK table for greenDAO. createTable and dropTable build
 * and remove the table. The two bindValues overloads write an entity's seven fields into an insert
 * or update statement, and readKey and the readEntity pair turn cursor columns back into fields.
 * The infos field goes through one shared DownloadInfoConvert in both directions and is stored as
 * TEXT. The string task id is the primary key, so the SQLite row id is never returned as the key.
 */
package com.talvetra.downloader.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_TASK".
 */
public class DownloadTaskDao extends AbstractDao<DownloadTask, String> {

    public static final String TABLENAME = "DOWNLOAD_TASK";

    /**
     * Properties of entity DownloadTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 match the cursor offsets read in readEntity, and each ordinal plus one
         * is the bind index used in bindValues. TaskId is the only primary key property.
         */
        public final static Property TaskId = new Property(0, String.class, "taskId", true, "TASK_ID");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property SavePath = new Property(2, String.class, "savePath", false, "SAVE_PATH");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property TotalSize = new Property(4, long.class, "totalSize", false, "TOTAL_SIZE");
        public final static Property CompletedSize = new Property(5, long.class, "completedSize", false, "COMPLETED_SIZE");
        public final static Property Infos = new Property(6, String.class, "infos", false, "INFOS");
    }

    /**
     * One converter instance serves every bind and every read of this DAO.
     */
    private final DownloadInfoConvert infosConverter = new DownloadInfoConvert();

    public DownloadTaskDao(DaoConfig config) {
        super(config);
    }

    public DownloadTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_TASK\" (" +
                "\"TASK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: taskId
                "\"URL\" TEXT," + // 1: url
                "\"SAVE_PATH\" TEXT," + // 2: savePath
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"TOTAL_SIZE\" INTEGER NOT NULL ," + // 4: totalSize
                "\"COMPLETED_SIZE\" INTEGER NOT NULL ," + // 5: completedSize
                "\"INFOS\" TEXT);"); // 6: infos
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadTask entity) {
        // Clearing first matters because statements are reused: a null field is skipped below and
        // would otherwise keep the value bound for the previous entity. Bind indexes start at 1,
        // so property ordinal 0 binds at index 1.
        stmt.clearBindings();
        if (entity.taskId != null) {
            stmt.bindString(1, entity.taskId);
        }
        if (entity.url != null) {
            stmt.bindString(2, entity.url);
        }
        if (entity.savePath != null) {
            stmt.bindString(3, entity.savePath);
        }
        // These three columns are NOT NULL, so they are always bound.
        stmt.bindLong(4, entity.status);
        stmt.bindLong(5, entity.totalSize);
        stmt.bindLong(6, entity.completedSize);
        // A null result from the converter leaves INFOS as NULL.
        String infos = infosConverter.convertToDatabaseValue(entity.infos);
        if (infos != null) {
            stmt.bindString(7, infos);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadTask entity) {
        // This overload binds the same way for the platform SQLiteStatement, so the two overloads
        // must change together.
        stmt.clearBindings();
        if (entity.taskId != null) {
            stmt.bindString(1, entity.taskId);
        }
        if (entity.url != null) {
            stmt.bindString(2, entity.url);
        }
        if (entity.savePath != null) {
            stmt.bindString(3, entity.savePath);
        }
        stmt.bindLong(4, entity.status);
        stmt.bindLong(5, entity.totalSize);
        stmt.bindLong(6, entity.completedSize);
        String infos = infosConverter.convertToDatabaseValue(entity.infos);
        if (infos != null) {
            stmt.bindString(7, infos);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain query. The key
        // is the first column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DownloadTask readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns are checked with isNull so they come back as null. INFOS reaches
        // the converter only when it is not NULL.
        return new DownloadTask( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // taskId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // savePath
                cursor.getInt(offset + 3), // status
                cursor.getLong(offset + 4), // totalSize
                cursor.getLong(offset + 5), // completedSize
                cursor.isNull(offset + 6) ? null : infosConverter.convertToEntityProperty(cursor.getString(offset + 6)) // infos
        );
    }

    @Override
    public void readEntity(Cursor cursor, DownloadTask entity, int offset) {
        // Refreshes an existing entity in place, reading the columns in the same order as the
        // constructor form.
        entity.taskId = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.url = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.savePath = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.status = cursor.getInt(offset + 3);
        entity.totalSize = cursor.getLong(offset + 4);
        entity.completedSize = cursor.getLong(offset + 5);
        entity.infos = cursor.isNull(offset + 6) ? null : infosConverter.convertToEntityProperty(cursor.getString(offset + 6));
    }

    @Override
    protected final String updateKeyAfterInsert(DownloadTask entity, long rowId) {
        // The key is the stored task id, not the row id SQLite assigned.
        return entity.taskId;
    }

    @Override
    public String getKey(DownloadTask entity) {
        // A null entity gives a null key.
        return entity == null ? null : entity.taskId;
    }

    @Override
    public boolean hasKey(DownloadTask entity) {
        return entity.taskId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
