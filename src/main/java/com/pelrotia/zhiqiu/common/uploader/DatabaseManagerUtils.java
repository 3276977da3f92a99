/*
 * Lazily creates one ChunkUploadDaoManager bound to the application context and hands it out. The
 * synchronized getter stops two concurrent first callers from each building one.
 */
package com.pelrotia.zhiqiu.common.uploader;

import com.pelrotia.zhiqiu.common.uploader.db.ChunkUploadDaoManager;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

public class DatabaseManagerUtils {

    public static ChunkUploadDaoManager daoManager;

    public synchronized static ChunkUploadDaoManager getDaoManager() {
        if (daoManager == null) {
            daoManager = new ChunkUploadDaoManager(GlobalConfig.getAppContext());
        }
        return daoManager;
    }
}
