/*
 * Defines the greenDAO schema, version 1, made of the MKBridgeRecord table. Static helpers create
 * or drop that table, and each instance registers MKBridgeRecordDao so its config map can seed new
 * DaoSession objects.
 */
package talvetra.com.mklibrary.core.db;

import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        MKBridgeRecordDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        MKBridgeRecordDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        protected OpenHelper() {
            super(null, null, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false means a plain CREATE TABLE; onCreate runs for a fresh database, and
            // DevOpenHelper calls it right after dropping.
            createAllTables(db, false);
        }


    }

    /** Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Recreating after the drop leaves an empty table with the current schema; every
            // stored record is lost.
            onCreate(db);
        }
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering the DAO class puts its DaoConfig into daoConfigMap, which DaoSession looks
        // up by this class.
        registerDaoClass(MKBridgeRecordDao.class);

    }

    @Override
    public DaoSession newSession() {
        // Default sessions use a session-wide identity scope, so loading the same key twice gives
        // back the same cached entity.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
