/*
 * Static holder for the SDK's context and app id; the getters return null until init or setAppId
 * runs, and getUserAgent adds device build fields and the package name.
 */
package com.galravan.photon.im.utils;

import android.content.Context;
import android.os.Build;

/**
 * The SDK's application context and app id, set by PhotonIMClient.init.
 */
public class AppContext {

    private static Context context;
    private static String appId;

    /**
     * Prefers the application context so a passed Activity is not kept; ctx must be non-null.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getUserAgent() {
        return "PhotonIM/2.2.20 (Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " "
                + Build.MODEL + "; " + (context != null ? context.getPackageName() : "") + ")";
    }
}
