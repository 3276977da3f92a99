/*
 * Thin wrappers over Log.d under one tag. print passes text through String.valueOf, so a null
 * arrives as the text "null" instead of reaching Log.d.
 */
package com.pelrotia.zhiqiu.common.http;

import android.util.Log;

/**
 * Request and response log lines under the tag "Https".
 */
public final class HttpsLog {

    public static final String TAG = "Https";

    public static void print(String text) {
        Log.d(TAG, String.valueOf(text));
    }

    public static void printJson(String json) {
        print(JsonFormatter.formatJson(json));
    }

    public static void printLine() {
        print("----------------------------------------");
    }

    public static void printKeyValue(String key, String value) {
        print(key + " = " + value);
    }
}
