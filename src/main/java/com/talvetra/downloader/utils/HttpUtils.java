/*
 * Builds HTTP Range headers and runs ranged requests through the shared DownloadManager HTTP
 * client, retrying a fixed number of times and wrapping the first result in a ResponseEntity. Both
 * fetch methods return null when every attempt throws; one discards the exceptions and the other
 * logs each one. Task status changes are forwarded to the manager's notifier.
 */
package com.talvetra.downloader.utils;

import com.talvetra.downloader.DownloadManager;
import com.talvetra.downloader.bean.DownloadTask;
import com.talvetra.downloader.config.ResponseEntity;
import com.talvetra.mmutil.log.Log4Android;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class HttpUtils {

    /**
     * Total attempts per fetch, shared by both fetch methods and changeable at runtime. Zero or
     * less means no request is made and null is returned.
     */
    public static int retryCount = 2;

    /**
     * A negative start yields an empty map, so no range is requested. An end of zero or less
     * leaves the range open: start 100 with end 0 gives "bytes=100-", and start 0 with end 499
     * gives "bytes=0-499".
     */
    public static Map<String, String> buildRangeHeaders(long start, long end) {
        Map headers = new HashMap();

        if (start >= 0L) {
            if (end > 0L) {
                headers.put("RANGE", "bytes=" + start + "-" + end);
            } else {
                headers.put("RANGE", "bytes=" + start + "-");
            }
        }

        return headers;
    }

    public static void notifyTaskStatus(DownloadTask task, int status) {
        DownloadManager.getInstance().taskNotifier.notifyStatus(task, status);
    }


    public static ResponseEntity fetchResponse(String url, long start, long end) {

        Objects.requireNonNull(url, "parameter url is null!");
        ResponseEntity entity = null;
        int attempt = 0;

        // Stops at the first attempt whose execute call does not throw. A failed attempt leaves
        // entity null, so the loop tries again.
        while (attempt < retryCount && entity == null) {
            try {
                Map headers = buildRangeHeaders(start, end);
                entity = new ResponseEntity(DownloadManager.getInstance().httpClient.execute(url, headers, false));
            } catch (Exception e) {

            }

            ++attempt;
        }

        return entity;
    }

    /**
     * Uses the same retry loop as fetchResponse, but passes flag on to the client's execute call
     * and logs each failed attempt.
     */
    public static ResponseEntity fetchResponseLogged(String url, long start, long end, boolean flag) {
        Objects.requireNonNull(url, "parameter url is null!");

        ResponseEntity entity = null;

        for (int attempt = 0; attempt < retryCount && entity == null; ++attempt) {
            try {
                Map headers = buildRangeHeaders(start, end);
                entity = new ResponseEntity(DownloadManager.getInstance().httpClient.execute(url, headers, flag));
            } catch (Exception e) {
                Log4Android.getInstance().printError(e);
                entity = null;
            }
        }

        return entity;
    }

}
