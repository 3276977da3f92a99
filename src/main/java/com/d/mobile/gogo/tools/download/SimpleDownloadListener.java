package com.d.mobile.gogo.tools.download;

import androidx.annotation.NonNull;

/**
 * Told on the main thread how a download ended; override what you need.
 */
public class SimpleDownloadListener {

    public void onComplete(@NonNull DownloadModel downloadModel, @NonNull String filePath) {
    }

    public void onFailed(@NonNull DownloadModel downloadModel, @NonNull Exception e) {
    }
}
