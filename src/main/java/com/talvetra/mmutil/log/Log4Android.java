/*
 * A shared logcat writer. print, info, printDebug and printError use the fixed Log4Android tag,
 * while debug and error take the caller's tag.
 */
package com.talvetra.mmutil.log;

import android.util.Log;

/**
 * Logger of the SDK helpers: writes to logcat under its tag.
 */
public class Log4Android {
    private static final String TAG = "Log4Android";
    private static final Log4Android instance = new Log4Android();

    public static Log4Android getInstance() {
        return instance;
    }

    public void print(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.v(TAG, String.valueOf(msg));
    }

    public void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void printDebug(String msg, Throwable tr) {
        Log.d(TAG, String.valueOf(msg), tr);
    }

    public void error(String tag, Throwable tr) {
        // The error methods log an empty message, so the throwable's stack trace carries the
        // content.
        Log.e(tag, "", tr);
    }

    public void printError(Throwable tr) {
        Log.e(TAG, "", tr);
    }
}
