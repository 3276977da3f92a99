/*
 * Opens its own SQLite database for chunk upload records and wraps the generated DAO with lookup
 * by file path and deletion by uuid.
 */
package com.pelrotia.zhiqiu.common.uploader.db;

import android.content.Context;

import com.pelrotia.zhiqiu.common.uploader.data.ChunkUploadRecord;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

/**
 * The chunk upload records in their own database, "chunk_upload.db".
 */
public class ChunkUploadDaoManager {

    /**
     * Passed to the open helper as the database version; only onCreate is overridden here.
     */
    public static final int SCHEMA_VERSION = 1;

    private final ChunkUploadRecordDao dao;

    public ChunkUploadDaoManager(Context context) {
        // The table is created only when the database file is first made.
        DatabaseOpenHelper helper = new DatabaseOpenHelper(context, "chunk_upload.db", SCHEMA_VERSION) {
            @Override
            public void onCreate(Database db) {
                ChunkUploadRecordDao.createTable(db, false);
            }
        };
        // The writable database is opened here, so constructing the manager does disk I/O on the
        // calling thread.
        dao = new ChunkUploadRecordDao(new DaoConfig(helper.getWritableDb(), ChunkUploadRecordDao.class));
    }

    public ChunkUploadRecordDao getDao() {
        return dao;
    }

    /**
     * The record of an unfinished upload of this file, or null.
     */
    public ChunkUploadRecord getItemRecordByFilePath(String filePath) {
        // The query does not filter on status, and with several rows for one path, limit(1)
        // returns whichever row the database yields first.
        List<ChunkUploadRecord> records = dao.queryBuilder()
                .where(ChunkUploadRecordDao.Properties.FilePath.eq(filePath))
                .limit(1)
                .list();
        // Null when no row has this path.
        return records.isEmpty() ? null : records.get(0);
    }

    public void deleteItemRecordByUUID(String uuid) {
        // Deletes every row with this uuid in one statement; entities already loaded stay in the
        // DAO's identity scope and are not detached.
        dao.queryBuilder()
                .where(ChunkUploadRecordDao.Properties.Uuid.eq(uuid))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
