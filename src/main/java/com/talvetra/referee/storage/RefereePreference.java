/*
 * Wraps one private SharedPreferences file that is read through typed getters and written through
 * putValue or putValues. Both writers map each value to the matching typed editor call and commit
 * with apply(), so the write to disk is asynchronous but later reads through the same prefs see
 * the new values.
 */
package com.talvetra.referee.storage;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import com.talvetra.referee.RefereeLog;

import java.util.Map;

public class RefereePreference {

    public SharedPreferences prefs;

    public RefereePreference(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Writes every entry of the ContentValues in one editor with a single apply(). Long, Float,
     * String, Integer and Boolean keep their types; any other value, for example a Double 1.5, is
     * stored as the string "1.5" and must be read back with getString. A null value reaches
     * toString() and throws.
     */
    public void putValues(ContentValues contentValues) {
        final SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, Object> item : contentValues.valueSet()) {
            String key = item.getKey();
            Object value = item.getValue();
            RefereeLog.debug("kiran value:" + value);
            if (value instanceof Long) {
                RefereeLog.debug("kiran value long:" + value);
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                RefereeLog.debug("kiran value integer:" + value);
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else {
                editor.putString(key, value.toString());
            }
        }
        editor.apply();
    }

    /**
     * Single-key form of putValues with the same type mapping; each call opens its own editor and
     * applies it.
     */
    public void putValue(String key, Object value) {
        final SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }
}
