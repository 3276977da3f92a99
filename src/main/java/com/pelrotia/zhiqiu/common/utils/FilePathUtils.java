/*
 * Builds paths in the app's cache directory, preferring the external cache and falling back to
 * internal cache storage when the external one is absent.
 */
package com.pelrotia.zhiqiu.common.utils;

import android.net.Uri;

import java.io.File;

public class FilePathUtils {


    public static String getCacheDirPath() {
        File externalFilesDir = GlobalConfig.getAppContext().getExternalCacheDir();

        if (externalFilesDir != null && externalFilesDir.exists()) {
            return externalFilesDir.getAbsolutePath();
        } else {
            // 兜底内部存储
            return GlobalConfig.getAppContext().getCacheDir().getAbsolutePath();
        }
    }


    public static String buildCachePath(String url) {

        return getCacheDirPath() + "/" + getFileNameFromUrl(url);
    }

    public static String getFileNameFromUrl(String url) {
        Uri uri = Uri.parse(url);
        return uri.getPathSegments().get(uri.getPathSegments().size() - 1);
    }
}
