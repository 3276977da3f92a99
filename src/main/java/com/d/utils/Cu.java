/*
 * Static helpers for collections: they build maps and lists from varargs, copy maps, test for null
 * or empty, and put empty collections in place of null.
 */
package com.d.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Cu {

    static {
        Charset.forName("UTF-8");
    }

    public static HashMap<String, String> newHashMapOf(String... vs) {
        HashMap<String, String> map = new HashMap<>();
        // Arguments are key, value pairs, so ("a", "1", "b", "2") gives {a=1, b=2}. With a
        // repeated key the later pair wins, since HashMap.put replaces the value. An odd count
        // throws before any pair is stored.
        if(vs.length % 2 != 0) {
            throw new RuntimeException("vs length must be even");
        }

        for(int i = 0; i < vs.length - 1; i += 2) {
            map.put(vs[i], vs[i + 1]);
        }
        return map;
    }

    public static <K, V> Map<K, V> copyMap(Map<K, V> map) {
        // Shallow copy: the new HashMap shares its keys and values with the source. A null source
        // gives a new empty map.
        if (map == null) return new HashMap<>();
        return new HashMap<>(map);
    }

    public static <T> T getLast(@NonNull List<T> list) {
        // An empty list makes the index -1, so for the standard lists the get fails with an
        // out-of-range exception.
        return list.get(list.size() - 1);
    }

    public static <T> T getFirst(@NonNull List<T> list) {
        if (isNullOrEmpty(list)) {
            return null;
        }
        return list.get(0);
    }


    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isMapNullOrEmpty(Map<?, ?> map) {
        return map == null || map.size() <= 0;
    }

    public static boolean hasNonEmptyFirstItem(List<?> list) {
        // The first item counts only if it is not null and its toString text has at least one
        // character.
        return list != null && list.size() > 0 && list.get(0) != null && !TextUtils.isEmpty(list.get(0).toString());
    }

    public static boolean isMapNotEmpty(Map<?, ?> map) {
        return map != null && map.size() > 0;
    }


    public static <T> List<T> nullToEmptyList(List<T> list) {
        // A non-null argument is returned as is, so changes made through the result reach the
        // caller's list.
        return list == null ? new ArrayList<T>() : list;
    }

    public static <T> Map<String, T> nullToEmptyMap(Map<String, T> map) {
        return map == null ? new HashMap<>() : map;
    }

    public static <T> T removeLast(@NonNull List<T> list) {
        return list.remove(list.size() - 1);
    }

    public static <T> ArrayList<T> newArrayListOf(T... ts) {
        ArrayList<T> result = new ArrayList<>(ts.length);
        Collections.addAll(result, ts);
        return result;
    }
}
