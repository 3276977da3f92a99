/*
 * Holds one Gson built with default settings and shared by all callers; Gson instances are
 * thread-safe. Parsing catches every exception and returns null, so callers can't tell malformed
 * JSON from a JSON null. Serializing catches nothing. The Type overloads serve generic targets
 * such as lists, and the extra names only forward.
 */
package com.pelrotia.zhiqiu.common.utils.gson;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson; reading answers null for empty or malformed JSON instead of throwing.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJsonType(String json, Type type) {
        return fromJson(json, type);
    }

    public static <T> T fromJsonByType(String json, Type type) {
        return fromJson(json, type);
    }
}
