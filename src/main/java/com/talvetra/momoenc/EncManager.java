package com.talvetra.momoenc;

import android.content.Context;

import androidx.annotation.NonNull;

import com.galravan.mdlog.MDLog;
import com.talvetra.momoenc.config.DefaultEnConfig;
import com.talvetra.momoenc.config.IEnConfig;

public class EncManager {

    public static Context appContext;

    @NonNull
    public static IEnConfig config = new DefaultEnConfig();

    public static synchronized IEnConfig getConfig() {
        return config;
    }

    public static boolean isEncEnabled() {
        return config.isEnabled();
    }

    public static void logError(Throwable throwable) {
        MDLog.printErrStackTrace("momoenc", throwable);
    }
}
