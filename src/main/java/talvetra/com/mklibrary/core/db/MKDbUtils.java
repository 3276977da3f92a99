/*
 * Process-wide access point for the bridge-record database. Each query and each non-empty write
 * first calls ensureDatabase, which on first use opens the database named mk_bridge_stat through
 * MKDBHelper and keeps one DaoSession that later calls reuse. Records are added only when their
 * key is absent, pending ones are those with hasUploaded 0, and updates go through in one
 * transaction.
 */
package talvetra.com.mklibrary.core.db;

import com.talvetra.mmutil.app.AppContext;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class MKDbUtils {

    public static class SingleInstanceHolder {
        /**
         * Created when the holder class first loads, which happens on the first getInstance call.
         */
        public static MKDbUtils instance = new MKDbUtils();

        public static MKDbUtils getInstance() {
            return instance;
        }
    }

    public static MKDbUtils getInstance() {
        return SingleInstanceHolder.getInstance();
    }


    public Database database;

    public DaoSession daoSession;

    private MKDbUtils() {

    }
    /**
     * Needs AppContext.getContext() to be set, which MKConfigs.initBase does outside debug mode;
     * the result is true in every case.
     */
    public final boolean ensureDatabase() {
        if (daoSession == null) {
            MKDBHelper dbhelper = new MKDBHelper(AppContext.getContext(), "mk_bridge_stat");
            database = dbhelper.getWritableDb();
            daoSession = new DaoMaster(database).newSession();
            setupSession(daoSession);
        }
        return true;
    }

    public final void setupSession(DaoSession daoSession) {
        // QueryBuilder logs SQL and bound values only while AppContext.debug is true.
        QueryBuilder.LOG_SQL = AppContext.debug;
        QueryBuilder.LOG_VALUES = AppContext.debug;
        this.daoSession = daoSession;
    }

    /**
     * Returns rows with hasUploaded 0; null comes back only if database is still null after
     * ensureDatabase.
     */
    public List<MKBridgeRecord> queryUnuploaded() {
        ensureDatabase();
        if (database != null) {
            List<MKBridgeRecord> records =
                    daoSession.getBridgeRecordDao().queryBuilder()
                            .where(MKBridgeRecordDao.Properties.HasUploaded.eq(0))
                            .list();
            return records;
        }
        return null;
    }

    public void insertNew(List<MKBridgeRecord> records) {
        if (records != null && records.size() > 0) {
            ensureDatabase();
            if (database != null) {
                AbstractDao<MKBridgeRecord, ?> bridgeRecordDao = daoSession.getBridgeRecordDao();
                for(MKBridgeRecord record : records) {
                    // One count query per record on the primary key: a stored key is skipped, and
                    // a key repeated inside the list is inserted once because the second lookup
                    // finds the first insert.
                    long count = bridgeRecordDao.queryBuilder().where(bridgeRecordDao.getPkProperty().eq(record.getRecordKey())).count();
                    if (count <= 0) {
                        bridgeRecordDao.insert(record);
                    }
                }
            }
        }
    }

    /**
     * Rows are matched by primary key and all written in one transaction; a null or empty list
     * does nothing.
     */
    public void updateRecords(List<MKBridgeRecord> records) {
        if (records != null && records.size() > 0) {
            ensureDatabase();
            daoSession.getBridgeRecordDao().updateInTx(records);
        }
    }
}
