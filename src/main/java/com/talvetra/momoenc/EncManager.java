/*
 * Holds process-wide encryption settings as static state: a replaceable IEnConfig, defaulting to
 * DefaultEnConfig, that ApiSecurity queries for each decision, and the app Context. getConfig is
 * synchronized while isEncEnabled reads the field directly.
 */
package com.talvetra.momoenc;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Map;

import com.galravan.mdlog.MDLog;
import com.talvetra.momo.util.jni.Codec;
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
        return config.isEncryptionEnabled();
    }

    private static final EncManager instance = new EncManager();

    public static EncManager getInstance() {
        return instance;
    }

    /** The key shared with the security server, from the crypto library. */
    public String getSecretKey() {
        return Codec.hfdwefher();
    }

    public String fetchIndex(Map<String, String> headers, Map<String, String> params) throws Exception {
        return getConfig().fetchIndex(headers, params);
    }

    /**
     * Every encryption error reported here is logged under the momoenc tag.
     */
    public static void logError(Throwable throwable) {
        MDLog.printErrStackTrace("momoenc", throwable);
    }
}
