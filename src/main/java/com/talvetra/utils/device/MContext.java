/*
 * Holds the application Context in a static field that ConfigUtils and DeviceUtils read through
 * getContext, so setAppContext must run before those callers or getContext returns null.
 */
package com.talvetra.utils.device;

import android.content.Context;

import com.talvetra.encrypt.MDString;

public class MContext {

    public static Context appContext;

    public static void setAppContext(final Context context) {
        appContext = context;
    }

    public static Context getContext() {
        return appContext;
    }

    public static void setSessionKey(String s) {
    }

    /**
     * Falls back to a decoded default if the files dir lookup throws.
     */
    public static String getFilesPath(Context context) {
        try {
            return context.getFilesDir().getPath();
        } catch (Exception e) {

        }
        return MDString.decode(new byte[]{});
    }

    @android.annotation.SuppressLint("MissingPermission")
    public static String getMeid(Context context) {
        try {
            return ((android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getMeid();
        } catch (Throwable e) {

        }
        return MDString.decode(new byte[]{});
    }
}
