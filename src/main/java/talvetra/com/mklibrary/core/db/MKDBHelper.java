/*
 * Opens a greenDAO database at DaoMaster's schema version, passes version changes to
 * MKDbVersionManager, then re-runs table creation.
 */
package talvetra.com.mklibrary.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.talvetra.mmutil.log.Log4Android;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public class MKDBHelper extends DatabaseOpenHelper {
    public MKDBHelper(Context context, String name) {
        super(context, name, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
        Log4Android.getInstance().info("greenDAO Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
        // true adds IF NOT EXISTS, so repeating it after a version change creates only tables that
        // are missing.
        DaoMaster.createAllTables(db, true);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // wrap adapts the raw SQLiteDatabase to greenDAO's Database; the downgrade drops every
        // table, so onCreate then rebuilds them empty.
        MKDbVersionManager.handleDowngrade(wrap(db), oldVersion, newVersion);
        onCreate(db);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MKDbVersionManager.handleUpgrade(db, oldVersion, newVersion);
        onCreate(db);
    }
}
