package com.pelrotia.zhiqiu.common.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.lang.reflect.Type;

/**
 * A store backed by one preference file: a subclass reads its fields in loadData (run when the
 * store is made) and writes them back with the put methods.
 */
public abstract class AbstractDataProvider {

    public final SharedPreferences preferences;

    public AbstractDataProvider(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        loadData();
    }

    /** Reads the fields from the preferences. */
    public abstract void loadData();

    /** Empties the file and reads the fields again, so they fall back to their defaults. */
    public void clearData() {
        preferences.edit().clear().apply();
        loadData();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** Reads a JSON value; an absent key reads as "{}", so a map comes back empty, not null. */
    public <T> T getJson(String key, Type type) {
        return GsonUtils.fromJson(preferences.getString(key, "{}"), type);
    }

    /** Stores the value as JSON. */
    public void putJson(String key, Object value) {
        putString(key, GsonUtils.toJson(value));
    }
}
