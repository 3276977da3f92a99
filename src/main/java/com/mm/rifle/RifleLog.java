package com.mm.rifle;

import android.util.Log;

/**
 * User log of the crash reporter: lines are buffered by Global.logPrinter and saved into the next
 * crash's directory; in debug mode they also go to logcat.
 */
public class RifleLog {
    private static boolean debug;

    public static void setDebug(boolean debug) {
        RifleLog.debug = debug;
    }

    public static void log(String tag, String format, Object... args) {
        String content = args == null || args.length == 0 ? format : String.format(format, args);
        Global.logPrinter.addLog(tag, content);
        if (debug) {
            Log.i(tag, content);
        }
    }
}
