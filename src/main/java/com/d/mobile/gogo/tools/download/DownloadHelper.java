/*
 * Downloads the file at a URL into the app cache directory, named after the URL, through the
 * shared DownloadManager, and passes the saved file path to the caller's callback.
 */
package com.d.mobile.gogo.tools.download;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.utils.FilePathUtils;

public class DownloadHelper {

    public static void downloadFile(String url, Callback<String> callback) {

        DownloadModel cacheFile = new DownloadModel(url, FilePathUtils.getCacheDirPath(), FilePathUtils.getFileNameFromUrl(url));

        DownloadManager.INSTANCE.download(cacheFile, new SimpleDownloadListener() {
            // The callback is only called from onComplete; no other download event reaches it.
            @Override
            public void onComplete(@NonNull DownloadModel downloadModel, @NonNull String filePath) {
                callback.onResult(filePath);
            }
        });
    }
}
