package com.talvetra.mmutil;

import android.content.Context;
import android.os.Environment;

import com.talvetra.mmutil.app.AppContext;

import java.io.File;

/**
 * Storage roots of the SDKs: the app's external files dir when mounted (StorageMode.EXTERNAL), else
 * its internal files dir (StorageMode.INNER).
 */
public class FileUtil {

    public enum StorageMode {
        INNER, EXTERNAL
    }

    private static StorageMode storageMode = StorageMode.INNER;

    public static void setStorageMode(StorageMode mode) {
        storageMode = mode;
    }

    /** Picks the storage mode from the external storage state. */
    public static void initStorage() {
        boolean mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        setStorageMode(mounted && getContext().getExternalFilesDir(null) != null
                ? StorageMode.EXTERNAL : StorageMode.INNER);
    }

    /** The root dir of the current storage mode. */
    public static File getRootDir() {
        Context context = getContext();
        File dir = storageMode == StorageMode.EXTERNAL ? context.getExternalFilesDir(null) : null;
        return dir != null ? dir : context.getFilesDir();
    }

    public static File getExternalCacheDir() {
        return getContext().getExternalCacheDir();
    }

    /** Throws when an archive entry name would leave its target dir. */
    public static void checkEntryName(String entryName) {
        if (entryName != null && (entryName.contains("../") || entryName.contains("..\\"))) {
            throw new SecurityException("unsafe entry name: " + entryName);
        }
    }

    private static Context getContext() {
        return AppContext.requireContext();
    }
}
