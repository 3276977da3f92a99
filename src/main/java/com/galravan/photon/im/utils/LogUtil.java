/*
 * Static logger over android.util.Log; a volatile flag, once set, turns on the lower levels for
 * all threads, and nothing here ever clears it.
 */
package com.galravan.photon.im.utils;

import android.util.Log;

/**
 * SDK log. Errors always go to logcat; info, debug and verbose only after OpenDebugLog. Messages
 * with arguments are String.format patterns.
 */
public class LogUtil {

    private static volatile boolean debug = false;

    public static void OpenDebugLog() {
        debug = true;
    }

    public static void v(String tag, String msg, Object... args) {
        if (debug) {
            Log.v(tag, format(msg, args));
        }
    }

    public static void d(String tag, String msg, Object... args) {
        if (debug) {
            Log.d(tag, format(msg, args));
        }
    }

    public static void i(String tag, String msg, Object... args) {
        if (debug) {
            Log.i(tag, format(msg, args));
        }
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    public static void printErrStackTrace(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    /**
     * Returns msg unformatted when there are no args or the pattern fails, e.g. format("%d", "x")
     * throws and yields "%d"; so a message with a literal % needs no escaping when it is passed
     * without args.
     */
    private static String format(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (Exception e) {
            return msg;
        }
    }
}
