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

    /**
     * Pairs alternating keys and values, e.g. ("a","1","b","2") gives {a=1, b=2}. A repeated key
     * keeps its last value, and an odd count throws.
     */
    public static HashMap<String, String> newHashMapOf(String... vs) {
        HashMap<String, String> map = new HashMap<>();
        if(vs.length % 2 != 0) {
            throw new RuntimeException("vs length must be even");
        }

        for(int i = 0; i < vs.length - 1; i += 2) {
            map.put(vs[i], vs[i + 1]);
        }
        return map;
    }

    public static <K, V> Map<K, V> copyMap(Map<K, V> mObjectMap) {
        Map<K, V> result = new HashMap<>();
        // A null map yields a new empty map. Otherwise the result is a shallow copy, so later puts
        // on the source don't appear in it.
        if (mObjectMap == null) return new HashMap<>();
        return new HashMap<>(mObjectMap);
    }

    /**
     * An empty list throws. Unlike getFirst, there is no null or empty check.
     */
    public static <T> T getLast(@NonNull List<T> list) {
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

    public static boolean isMapNullOrEmpty(Map<?, ?> collection) {
        return collection == null || collection.size() <= 0;
    }

    public static boolean hasNonEmptyFirstItem(List<?> l) {
        // The first item must be non-null, and its toString() must be non-empty for a true result.
        return l != null && l.size() > 0 && l.get(0) != null && !TextUtils.isEmpty(l.get(0).toString());
    }

    public static boolean isMapNotEmpty(Map<?, ?> collection) {
        return collection != null && collection.size() > 0;
    }


    public static <T> List<T> nullToEmptyList(List<T> l) {
        // A non-null list is returned itself, so changes made through the result reach the
        // caller's list.
        return l == null ? new ArrayList<T>() : l;
    }

    public static <T> Map<String, T> nullToEmptyMap(Map<String, T> l) {
        return l == null ? new HashMap<>() : l;
    }

    /**
     * An empty list throws.
     */
    public static <T> T removeLast(@NonNull List<T> list) {
        return list.remove(list.size() - 1);
    }

    public static <T> ArrayList<T> newArrayListOf(T... ts) {
        ArrayList<T> result = new ArrayList<>(ts.length);
        Collections.addAll(result, ts);
        return result;
    }
}
