package com.talvetra.momo.mulog;

import android.content.Context;
import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import com.pelrotia.zhiqiu.common.http.HttpsConfig;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Business log SDK: realtime logs (LogRequest) are posted through the app's requester; with offline
 * logging on, the files in the log dir are uploaded every interval and deleted once taken. The
 * system property HttpsConfig.LOCAL_SERVER_PROPERTY, when set, points the log host at that server.
 */
public class MULog {
    public static final String HOST = "https://mulog.example/";
    private static ScheduledExecutorService executor;

    public static synchronized void init(Context context, MULogConfig config) {
        MULogKit.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        MULogKit.config = config;
        MULogConfig.OfflineConfig offline = config.offlineConfig;
        if (executor == null && offline.isEnabled() && offline.getInterval() > 0) {
            executor = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "MULog");
                thread.setDaemon(true);
                return thread;
            });
            executor.scheduleWithFixedDelay(MULog::uploadOffline, offline.getInterval(), offline.getInterval(),
                    TimeUnit.SECONDS);
        }
    }

    static String url(String path) {
        String local = System.getProperty(HttpsConfig.LOCAL_SERVER_PROPERTY);
        return (TextUtils.isEmpty(local) ? HOST : local) + path;
    }

    /** Headers of every request: app, apm log id and user. */
    static Map<String, String> headers(MULogConfig config) {
        Map<String, String> headers = new HashMap<>();
        headers.put("app", String.valueOf(config.appName));
        headers.put("apm-log-id", String.valueOf(config.apmLogId));
        headers.put("uid", String.valueOf(config.commonInfoFetcher.getUserId()));
        return headers;
    }

    /** Uploads the offline log files, on the calling thread. */
    public static void uploadOffline() {
        MULogConfig config = MULogKit.config;
        if (config == null || config.requester == null) {
            return;
        }
        File[] files = new File(config.offlineConfig.getLogDir()).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                if (file.isFile() && config.requester.uploadFile(url("mulog/offline"), headers(config), file)) {
                    file.delete();
                }
            } catch (Throwable e) {
                MDLog.printErrStackTrace("MULog", e);
            }
        }
    }
}
