package com.mm.rifle;

import android.util.Log;

/**
 * Every message goes to logger when one is set, otherwise to android.util.Log, under the tag
 * "Rifle". Nothing is logged while Global.enabled is false.
 */
public class CrashLog {

    public static ICrashLog logger;

    public static void logThrowable(Throwable th) {
        logThrowableWithTag("Rifle", th);
    }

    public static void debug(String str, Object... objArr) {
        logDebugWithTag("Rifle", str, objArr);
    }

    public static void info(String str, Object... objArr) {
        logInfoWithTag("Rifle", str, objArr);
    }

    public static void warn(String str, Object... objArr) {
        logErrorWithTag("Rifle", str, objArr);
    }

    public static void error(String str, Object... objArr) {
        logErrorWithTag("Rifle", str, objArr);
    }

    public static void logThrowableWithTag(String str, Throwable th) {
        if (!Global.enabled) {
            return;
        }
        if (logger != null) {
            logger.logThrowable(str, th);
        } else {
            Log.e(str, Log.getStackTraceString(th));
        }
    }

    public static void logDebugWithTag(String str, String str2, Object... objArr) {
        if (!Global.enabled) {
            return;
        }
        // Formats only when arguments are given. A message containing '%' with no arguments is
        // then logged as is instead of throwing.
        if (!(objArr == null || objArr.length == 0)) {
            str2 = String.format(str2, objArr);
        }
        if (logger != null) {
            logger.debug(str, str2);
        } else {
            Log.d(str, str2);
        }
    }

    public static void logErrorWithTag(String str, String str2, Object... objArr) {
        if (!Global.enabled) {
            return;
        }
        if (!(objArr == null || objArr.length == 0)) {
            str2 = String.format(str2, objArr);
        }
        if (logger != null) {
            logger.error(str, str2);
        } else {
            Log.e(str, str2);
        }
    }

    public static void logInfoWithTag(String str, String str2, Object... objArr) {
        if (!Global.enabled) {
            return;
        }
        if (!(objArr == null || objArr.length == 0)) {
            str2 = String.format(str2, objArr);
        }
        if (logger != null) {
            logger.info(str, str2);
        } else {
            Log.i(str, str2);
        }
    }
}
