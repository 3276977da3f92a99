/*
 * Reports the size of primary external storage through StatFs, giving -1 when the query fails. It
 * also lists the app-specific directory on each mounted volume.
 */
package com.obvavio.device.hardware;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Size of the external storage and the storage volumes mounted for the app.
 */
public class SDCard {
    private static final SDCard instance = new SDCard();

    public static SDCard getInstance() {
        return instance;
    }

    /**
     * Makes a new StatFs on each call, so each figure reflects the storage at that moment.
     */
    private StatFs stat() {
        return new StatFs(Environment.getExternalStorageDirectory().getPath());
    }

    public long getTotalBytes() {
        try {
            return stat().getTotalBytes();
        } catch (Throwable e) {
            return -1;
        }
    }

    public long getAvailableBytes() {
        try {
            return stat().getAvailableBytes();
        } catch (Throwable e) {
            return -1;
        }
    }

    /** The app's external files dir on each mounted volume. */
    public static List<String> getMountedStoragePaths(Context context) {
        List<String> paths = new ArrayList<>();
        if (context == null) {
            return paths;
        }
        // getExternalFilesDirs can hold null for a volume that is not available; those entries are
        // skipped. A null context gives an empty list.
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir != null) {
                paths.add(dir.getAbsolutePath());
            }
        }
        return paths;
    }
}
