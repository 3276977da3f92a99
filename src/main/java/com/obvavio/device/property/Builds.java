/*
 * Gathers device build details into ordered maps and keeps a parsed copy of /system/build.prop in
 * shared static Properties. loadProperties must run before getPropertyInfo, which otherwise
 * returns an empty string. Both methods are synchronized on the class, so a reload cannot overlap
 * a read.
 */
package com.obvavio.device.property;

import android.os.Build;

import java.io.FileInputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Build fields and system properties.
 */
public class Builds {
    private static final Properties properties = new Properties();

    public static Map<String, Object> getBuildProps() {
        // LinkedHashMap keeps the keys in insertion order, so callers iterate them in the order
        // they are put here.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("brand", Build.BRAND);
        map.put("model", Build.MODEL);
        map.put("manufacturer", Build.MANUFACTURER);
        map.put("device", Build.DEVICE);
        map.put("product", Build.PRODUCT);
        map.put("hardware", Build.HARDWARE);
        map.put("fingerprint", Build.FINGERPRINT);
        map.put("display", Build.DISPLAY);
        map.put("tags", Build.TAGS);
        return map;
    }

    /** The JVM/OS properties the runtime exposes. */
    public static Map<String, Object> getSystemProps() {
        Map<String, Object> map = new LinkedHashMap<>();
        for (String key : new String[]{"os.arch", "os.name", "os.version", "java.vm.version", "http.agent"}) {
            // The value is null for any property that the runtime does not define.
            map.put(key, System.getProperty(key));
        }
        return map;
    }

    /** Reads /system/build.prop when it can be read. */
    public static synchronized void loadProperties() {
        // Cleared first so that a failed read leaves no stale entries; an unreadable file is
        // ignored and leaves the set empty.
        properties.clear();
        try (FileInputStream in = new FileInputStream("/system/build.prop")) {
            properties.load(in);
        } catch (Exception ignored) {
        }
    }

    /** The Wi-Fi properties read by loadProperties, as "key=value" lines. */
    public static synchronized String getPropertyInfo() {
        StringBuilder sb = new StringBuilder();
        for (String key : properties.stringPropertyNames()) {
            // Keys are matched case-sensitively on the substring "wifi", e.g. "wifi.interface" is
            // kept and "WIFI.mode" is not.
            if (key.contains("wifi")) {
                sb.append(key).append('=').append(properties.getProperty(key)).append('\n');
            }
        }
        return sb.toString();
    }
}
