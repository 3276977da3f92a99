/*
 * Lazily builds one shared UserStrategy with debug mode off and user log and tombstones on.
 * shouldHandleException returns true for every throwable.
 */
package com.mm.rifle;

import android.content.Context;

public class CrashHelper {


    public static UserStrategy strategy;

    /**
     * Synchronized so that concurrent first calls build only one strategy; later calls return the
     * cached one.
     */
    public synchronized static UserStrategy getStrategy(Context context) {
        if (strategy == null) {
            UserStrategy.Builder builder = new UserStrategy.Builder();
            builder.setDebugMode(false);
            builder.setUserLogEnabled(true);
            builder.setTombstoneEnabled(true);
            strategy = builder.build();
        }
        return strategy;
    }

    public static boolean shouldHandleException(Throwable throwable) {
        return true;
    }


}
