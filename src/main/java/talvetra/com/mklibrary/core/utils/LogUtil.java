/*
 * Wraps android.util.Log. Nothing is written until setLogEnabled(true), because each call checks
 * the flag first.
 */
package talvetra.com.mklibrary.core.utils;

import android.util.Log;

/**
 * The container's log, silent unless enabled.
 */
public class LogUtil {
    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void d(String tag, String msg) {
        if (logEnabled) {
            Log.d(tag, msg);
        }
    }

    /**
     * Passes t on, so its stack trace is logged with the message.
     */
    public static void e(String tag, String msg, Throwable t) {
        if (logEnabled) {
            Log.e(tag, msg, t);
        }
    }
}
