/*
 * Resolves directories for the referee module under the app's external cache and caches the base
 * path in the static baseDir. getDir calls ensureBaseDir first; that method checks on every call
 * that external storage is mounted, but builds baseDir only once.
 */
package com.talvetra.referee.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.talvetra.mmutil.FileUtil;

import java.io.File;

public class RefereeFileUtil extends FileUtil {

    public static enum RefereeDir {
        home("referee");

        private final String address;

        private RefereeDir(String address) {
            this.address = address;
        }

        @Override
        public String toString() {
            return address;
        }
    }

    public static String baseDir;

    public static File getDir(RefereeDir refereeDir) throws Exception {
        ensureBaseDir();
        String relevent = refereeDir.toString();
        if (TextUtils.isEmpty(relevent)) {
            return null;
        }
        // With an external cache dir of /x/cache, baseDir is /x/cache/referee and getDir(home)
        // gives /x/cache/referee/referee, created with mkdirs when absent.
        File file = new File(baseDir, relevent);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getFile(RefereeDir refereeDir, String fileName) throws Exception {
        File file = getDir(refereeDir);
        return new File(file, fileName);
    }

    public static void ensureBaseDir() throws Exception {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            throw new Exception("External storage not mounted");
        }
        if (!TextUtils.isEmpty(baseDir)) {
            return; //已经有值
        }
        try {
            File externalCacheDir = FileUtil.getExternalCacheDir();
            String basePath = externalCacheDir.getAbsolutePath();
            if (!basePath.endsWith("/")) {
                basePath += "/";
            }
            baseDir = basePath + RefereeDir.home;
        } catch (Exception e) {
            // Clearing baseDir makes the next call retry the lookup instead of keeping a partial
            // path.
            baseDir = null;
            throw e;
        }
    }
}
