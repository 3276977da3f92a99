/*
 * Checks external storage: whether it is mounted and whether its free space exceeds a given byte
 * count.
 */
package com.talvetra.downloader.utils;

import android.os.Environment;
import android.os.StatFs;

import com.talvetra.mmutil.log.Log4Android;

public class StoreUtils {

    public static boolean hasFreeSpace(long requiredBytes) {
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSize = statFs.getBlockSize();
            long availableBlocks = statFs.getAvailableBlocks();
            // Free space is available blocks times block size and must be strictly greater than
            // requiredBytes. Any failure, such as StatFs throwing, is logged and reported as not
            // enough space.
            if (availableBlocks * blockSize > requiredBytes) {
                return true;
            }
        } catch (Exception e) {
            Log4Android.getInstance().printError(e);
        }
        return false;
    }

    public static boolean isExternalStorageMounted() {
        // Environment reports "mounted" (MEDIA_MOUNTED) when the storage is readable and writable.
        return "mounted".equals(Environment.getExternalStorageState());
    }

}
