/*
 * Holds one session's MKBridgeRecordDao, built from a private copy of the master's DaoConfig so
 * each session gets its own identity scope.
 */
package talvetra.com.mklibrary.core.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig bridgeRecordDaoConfig;
    public final MKBridgeRecordDao bridgeRecordDao;


    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the map shared by every session from the
        // same DaoMaster.
        bridgeRecordDaoConfig = daoConfigMap.get(MKBridgeRecordDao.class).clone();
        bridgeRecordDaoConfig.initIdentityScope(type);

        bridgeRecordDao = new MKBridgeRecordDao(bridgeRecordDaoConfig, this);

        // Registration lets the generic session methods route MKBridgeRecord entities to this DAO.
        registerDao(MKBridgeRecord.class, bridgeRecordDao);
    }


    public MKBridgeRecordDao getBridgeRecordDao() {
        return bridgeRecordDao;
    }

}
