/*
 * Version-change hooks for MKDBHelper: a downgrade drops every bridge table, so the helper's
 * following onCreate leaves an empty table at the current schema.
 */
package talvetra.com.mklibrary.core.db;

import org.greenrobot.greendao.database.Database;

public class MKDbVersionManager {

    public static void handleUpgrade(Database db, int oldVersion, int newVersion) {

    }

    public static void handleDowngrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
    }
}
