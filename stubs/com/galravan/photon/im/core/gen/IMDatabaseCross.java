/*
 * Stand-in for the IM native core's per-user database: opens and closes the SQLite file that
 * PhotonIMDatabase keeps its tables in.
 */
package com.galravan.photon.im.core.gen;

import android.database.sqlite.SQLiteDatabase;

public class IMDatabaseCross {

    private static final IMDatabaseCross instance = new IMDatabaseCross();
    private SQLiteDatabase database;

    public static IMDatabaseCross GetInstance() {
        return instance;
    }

    public synchronized void Open(String path) {
        Close();
        database = SQLiteDatabase.openOrCreateDatabase(path, null);
    }

    public synchronized void Close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    public synchronized SQLiteDatabase GetDatabase() {
        return database;
    }
}
