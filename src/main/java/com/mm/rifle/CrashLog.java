/*
 * Routes the SDK's log lines to a pluggable ICrashLog, or to android.util.Log when none is set.
 * The short methods use the tag Rifle and forward to the tagged ones. Each tagged method returns
 * at once while Global.enabled is false.
 */
package com.mm.rifle;

import android.util.Log;

public class CrashLog {

    /**
     * Static and shared by every call; while it is null, output goes to android.util.Log.
     */
    public static ICrashLog logger;

    public static void logThrowable(Throwable throwable) {
        logThrowableWithTag("Rifle", throwable);
    }

    public static void debug(String message, Object... args) {
        logDebugWithTag("Rifle", message, args);
    }

    public static void info(String message, Object... args) {
        logInfoWithTag("Rifle", message, args);
    }

    public static void warn(String message, Object... args) {
        // warn goes through the error path, so it reaches logger.error or Log.e.
        logErrorWithTag("Rifle", message, args);
    }

    public static void error(String message, Object... args) {
        logErrorWithTag("Rifle", message, args);
    }

    public static void logThrowableWithTag(String tag, Throwable throwable) {
        if (!Global.enabled) {
            return;
        }
        if (logger != null) {
            logger.logThrowable(tag, throwable);
        } else {
            Log.e(tag, Log.getStackTraceString(throwable));
        }
    }

    public static void logDebugWithTag(String tag, String message, Object... args) {
        if (!Global.enabled) {
            return;
        }
        // String.format runs only when arguments are given, so a lone % in a message without
        // arguments is kept as is. Example: info("retry count: %d", 1) logs retry count: 1.
        if (!(args == null || args.length == 0)) {
            message = String.format(message, args);
        }
        if (logger != null) {
            logger.debug(tag, message);
        } else {
            Log.d(tag, message);
        }
    }

    public static void logErrorWithTag(String tag, String message, Object... args) {
        if (!Global.enabled) {
            return;
        }
        if (!(args == null || args.length == 0)) {
            message = String.format(message, args);
        }
        if (logger != null) {
            logger.error(tag, message);
        } else {
            Log.e(tag, message);
        }
    }

    public static void logInfoWithTag(String tag, String message, Object... args) {
        if (!Global.enabled) {
            return;
        }
        if (!(args == null || args.length == 0)) {
            message = String.format(message, args);
        }
        if (logger != null) {
            logger.info(tag, message);
        } else {
            Log.i(tag, message);
        }
    }
}
