/*
 * Wraps one named SharedPreferences file opened with MODE_MULTI_PROCESS. Writes use commit, which
 * blocks until the write finishes, and every method swallows exceptions.
 */
package com.talvetra.momoenc.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

    public SharedPreferences prefs;

    public static SharedPreferencesUtil create(Context context, String key) {
        return new SharedPreferencesUtil(context, key);
    }
    public SharedPreferencesUtil(Context context, String key) {
        prefs = null;
        prefs = context.getSharedPreferences(key,
                Context.MODE_MULTI_PROCESS);
    }

    /**
     * Removes every key in this file only.
     */
    public void    clear() {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            editor.commit();
        } catch (Exception ex) {

        }
    }

    /**
     * Returns defValue on any exception, for example the ClassCastException raised when the stored
     * value is not a String.
     */
    public String    getString(String key, String defValue) {
        try {
            return prefs.getString(key, defValue);
        } catch (Exception e) {
        }
        return defValue;
    }

    /**
     * The boolean from commit is discarded, and exceptions are ignored, so a caller cannot tell
     * whether the write succeeded.
     */
    public void    putString(String key, String value) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.commit();
        } catch (Exception ex) {

        }
    }

    public void    remove(String key) {
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(key);
            editor.commit();
        } catch (Exception ex) {

        }
    }
}
