/*
 * Keeps a per-API counter in a shared concurrent map, which callers increment, test against a
 * fixed limit and clear to start over.
 */
package com.talvetra.momoenc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class APIEncConfigs {
    public static String cookieKey = "cookie";

    public static Map<String, Integer> counts = new ConcurrentHashMap<String, Integer>();

    /**
     * Synchronized so that the get-then-put pair is not interleaved between threads, because the
     * map makes only single calls atomic.
     */
    public  static synchronized void incrementCount(String api) {
        Integer count = counts.get(api);
        if (count == null) {
            count = 1;
        } else {
            count += 1;
        }
        counts.put(api, count);
    }

    public static boolean isOverLimit(String api) {
        Integer count = counts.get(api);
        if (count == null) {
            return false;
        }
        // The limit is passed only from the third increment: counts 1 and 2 return false, and 3
        // returns true.
        return count > 2;
    }

    public static void clearCount(String api) {
        counts.remove(api);
    }
}
