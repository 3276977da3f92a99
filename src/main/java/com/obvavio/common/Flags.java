package com.obvavio.common;

import android.content.ContentResolver;

import com.obvavio.tools.MContext;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Reads values from static methods by name, for the hook checks.
 */
public class Flags {

    /** The result of the static no-argument method, as text; "" when it fails. */
    public static String getMethodValue(Class<?> c, String name) {
        return getMethodValueWithParams(c, name, new Class[0]);
    }

    /**
     * The result of the static method with these parameter types, as text; "" when it fails. The
     * arguments are the app's content resolver, the method name for a String and 0 for an int.
     */
    public static String getMethodValueWithParams(Class<?> c, String name, Class<?>[] types) {
        try {
            Method method = c.getMethod(name, types);
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = types[i] == ContentResolver.class ? MContext.getContext().getContentResolver()
                        : types[i] == String.class ? name : types[i] == Integer.TYPE ? 0 : null;
            }
            return String.valueOf(method.invoke(null, args));
        } catch (Throwable e) {
            return "";
        }
    }

    /** For each method name of the class, its value under the map's entry. */
    public static JSONObject buildMethodJson(String className, Map<String, String> methods) {
        JSONObject json = new JSONObject();
        try {
            Class<?> c = Class.forName(className);
            for (Map.Entry<String, String> entry : methods.entrySet()) {
                json.put(entry.getValue(), getMethodValue(c, entry.getKey()));
            }
        } catch (Throwable ignored) {
        }
        return json;
    }
}
