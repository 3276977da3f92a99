package com.obvavio.tools;

import android.util.Log;

public class MLog {
    /** When true, collector failures are written to logcat. */
    public static boolean debug;

    public static void logThrowable(String tag, Throwable t) {
        if (debug) {
            Log.w(tag, t);
        }
    }
}
