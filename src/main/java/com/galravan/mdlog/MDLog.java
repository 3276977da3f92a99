/*
 * Levels are the ints 0 (verbose) to 4 (error). For example, at the default LEVEL_INFO, i, w, e
 * and printErrStackTrace write to logcat while v and d are dropped. Every message goes through
 * format, which falls back to the raw format string rather than throw from a log call.
 */
package com.galravan.mdlog;

import android.util.Log;

/**
 * Tagged logger of the SDKs: formats the message with its arguments and writes it to logcat when
 * its level is at or above the one set.
 */
public class MDLog {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    /**
     * volatile so that a level set on one thread is seen by logging calls on other threads.
     */
    private static volatile int level = LEVEL_INFO;

    public static void setDebugMode() {
        level = LEVEL_DEBUG;
    }

    /**
     * There is no range check: any value above 4 silences every call, and any value below 0 lets
     * every call through.
     */
    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    public static int getLevel() {
        return level;
    }

    public static void v(String tag, String format, Object... args) {
        if (level <= LEVEL_VERBOSE) Log.v(tag, format(format, args));
    }

    public static void d(String tag, String format, Object... args) {
        if (level <= LEVEL_DEBUG) Log.d(tag, format(format, args));
    }

    public static void i(String tag, String format, Object... args) {
        if (level <= LEVEL_INFO) Log.i(tag, format(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        if (level <= LEVEL_WARNING) Log.w(tag, format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        if (level <= LEVEL_ERROR) Log.e(tag, format(format, args));
    }

    public static void printErrStackTrace(String tag, Throwable tr) {
        // With a null format, only the stack trace is logged, after two spaces.
        printErrStackTrace(tag, tr, null);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        if (level > LEVEL_ERROR) return;
        String msg = format == null ? "" : format(format, args);
        Log.e(tag, msg + "  " + Log.getStackTraceString(tr));
    }

    private static String format(String format, Object... args) {
        if (format == null) return "";
        // With no arguments the text is returned as it is, so a literal % in a plain message is
        // never parsed as a format.
        if (args == null || args.length == 0) return format;
        try {
            return String.format(format, args);
        } catch (Exception e) {
            return format;
        }
    }
}
