/*
 * Reads and writes single long and String values in private SharedPreferences files, using the
 * context returned by MContext.getContext(). Every call opens the named file again, and any
 * exception is passed to MLog.logError and turned into a fallback result rather than thrown.
 */
package com.talvetra.utils.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvetra.utils.device.MContext;

public class SharedPreUtils {

    public static long getLongPref(String file, String key) {
        // -1 is both the default for a missing key and the result on failure, so callers cannot
        // tell these apart from a stored -1.
        long value = -1;
        try {
            SharedPreferences preferences = MContext.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
            value = preferences.getLong(key, -1);
        } catch (Exception e) {
            MLog.logError(e);
        }
        return value;
    }

    public static String getStringPref(String file, String key) {
        // null means either that the key is missing or that the read failed.
        String value = null;
        try {
            SharedPreferences preferences = MContext.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
            value = preferences.getString(key, null);
        } catch (Exception e) {
            MLog.logError(e);
        }
        return value;
    }

    public static boolean putLongPref(String file, String key, long value) {
        boolean result = false;
        try {
            SharedPreferences preferences = MContext.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(key, value);
            // commit writes synchronously and returns whether the change reached storage; false is
            // also returned when an exception is caught.
            result = editor.commit();
        } catch (Exception e) {
            MLog.logError(e);
        }
        return result;
    }

    public static boolean putStringPref(String file, String key, String value) {
        boolean result = false;
        try {
            SharedPreferences preferences = MContext.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // SharedPreferences.Editor treats putString with a null value like remove, so a null
            // value deletes the key.
            editor.putString(key, value);
            result = editor.commit();
        } catch (Exception e) {
            MLog.logError(e);
        }
        return result;
    }
}
