/*
 * Connects greenDAO's schema to its single DownloadTaskDao. Static helpers create or drop that
 * DAO's table. The constructor registers the DAO class with the base master, and each newSession
 * builds a DaoSession over the master's database and config map. OpenHelper creates the table when
 * the database is first opened, and DevOpenHelper drops and recreates it when the schema version
 * changes.
 */
package com.talvetra.downloader.bean;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.//主数据库/dao主设备：知道所有DAO结构版本1
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and the open helper, so raising it is what makes
     * DevOpenHelper.onUpgrade rebuild the table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs.//创建基本数据库表使用dao */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DownloadTaskDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs.//删除相关表 */
    public static void dropAllTables(Database db, boolean ifExists) {
        DownloadTaskDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, which the DaoSession constructor reads by
        // DownloadTaskDao.class; without it that lookup finds no config.
        registerDaoClass(DownloadTaskDao.class);
    }

    @Override
    public DaoSession newSession() {
        // A session-scoped identity cache means repeated loads of the same key within one session
        // return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} //onCreate时候就调用createAllTables()
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false requests a plain create, because onCreate runs only for a database that has no
            // tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The IF EXISTS drop does not fail when the table is missing, and onCreate then
            // recreates it empty, so every stored download task is lost on upgrade.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
