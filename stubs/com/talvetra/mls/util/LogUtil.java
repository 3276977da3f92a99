// Stand-in for the Lua UI engine (com.talvetra.mls, a JNI engine that is not served): the engine's log.
package com.talvetra.mls.util;

import android.util.Log;

public class LogUtil {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logError(String tag, String error, String msg) {
        Log.e(tag, error + " " + msg);
    }

    public static void logException(Throwable t, String msg) {
        Log.e("MLS", msg, t);
    }
}
