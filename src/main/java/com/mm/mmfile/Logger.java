/*
 * Thin static wrappers over android.util.Log that build the message with String.format before
 * logging it.
 */
package com.mm.mmfile;

import android.util.Log;

public class Logger {

  public static void debug(String tag, String msg, Object... args) {
    // args is null only when a caller passes null explicitly; a call with no extra arguments gives
    // an empty array, so msg still goes through String.format and a literal % must be written as
    // %%.
    final String logStr = args != null ? String.format(msg, args) : msg;
    Log.d(tag, logStr);
  }

  public static void info(String tag, String msg, Object... args) {
    final String logStr = args != null ? String.format(msg, args) : msg;
    Log.i(tag, logStr);
  }

  public static void error(String tag, Throwable thr) {
    errorWithStack(tag, thr, "");
  }

  public static void errorWithStack(String tag, Throwable thr, String msg,  Object... args) {
    final String logStr = args != null ? String.format(msg, args) : msg;
    // Error logs produce two separate entries: the message first, then the full stack trace.
    Log.e(tag, logStr);
    Log.e(tag, Log.getStackTraceString(thr));
  }
}
