/*
 * Downloads files on a shared two-thread pool. Each download streams the URL into a sibling file
 * ending in ".part", then renames it onto the target path. It reports to the listener through
 * MainThreadUtils.post. Any exception deletes the part file and reports onFailed instead of
 * onComplete.
 */
package com.d.mobile.gogo.tools.download;

import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches files in the background; a file is written under a temporary name and renamed when
 * complete, so a finished path never holds half a file.
 */
public class DownloadManager {

    public static final DownloadManager INSTANCE = new DownloadManager();

    /**
     * Two threads: a third download waits in the queue until one of them finishes.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public void download(DownloadModel model, SimpleDownloadListener listener) {
        executor.execute(() -> {
            File target = new File(model.getFilePath());
            File part = new File(target.getPath() + ".part");
            try {
                // The result of mkdirs is ignored; if the folder cannot be made, opening the part
                // file fails and ends in onFailed.
                target.getParentFile().mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(model.getUrl()).openConnection();
                try {
                    // Any status of 400 or higher is an error; for example, a 404 throws "HTTP 404
                    // for <url>" and ends in onFailed.
                    if (connection.getResponseCode() >= 400) {
                        throw new IOException("HTTP " + connection.getResponseCode() + " for " + model.getUrl());
                    }
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        // read returns -1 at end of stream, which stops the loop.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                } finally {
                    // Runs whether the copy succeeds or throws.
                    connection.disconnect();
                }
                // renameTo reports failure by returning false rather than throwing, so it is
                // turned into an exception here to reach onFailed.
                if (!part.renameTo(target)) {
                    throw new IOException("cannot write " + target);
                }
                MainThreadUtils.post(() -> listener.onComplete(model, target.getAbsolutePath()));
            } catch (Exception e) {
                // Removes any partial file; if nothing was written, delete just returns false.
                part.delete();
                MainThreadUtils.post(() -> listener.onFailed(model, e));
            }
        });
    }
}
