/*
 * Converts nested maps and collections into org.json objects and arrays, and gives the current
 * process id.
 */
package com.obvavio.tools;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;

public class Utils {

    public static int getPid() {
        return android.os.Process.myPid();
    }

    /** The map as JSON; nested maps and collections become objects and arrays. */
    public static JSONObject mapToJson(Map<String, Object> map) {
        JSONObject json = new JSONObject();
        // A failing entry is skipped instead of aborting the whole map; for example, a null key
        // makes put throw and only that entry is lost.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            try {
                json.put(entry.getKey(), toJson(entry.getValue()));
            } catch (Exception ignored) {
            }
        }
        return json;
    }

    @SuppressWarnings("unchecked")
    private static Object toJson(Object value) {
        if (value instanceof Map) {
            return mapToJson((Map<String, Object>) value);
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        // Null becomes JSONObject.NULL so the key is kept, since putting a plain null removes the
        // key; arrays are not Collections and pass through unchanged.
        return value == null ? JSONObject.NULL : value;
    }
}
