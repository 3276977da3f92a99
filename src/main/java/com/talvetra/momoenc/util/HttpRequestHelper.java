/*
 * Treats "useang" as enabled unless its value equals "false", ignoring case; null params count as
 * enabled.
 */
package com.talvetra.momoenc.util;

import java.util.Map;

public class HttpRequestHelper {

    public static boolean isAngEnabled(Map<String, String> params) {
        return params == null || !params.containsKey("useang") || !"false".equalsIgnoreCase(params.get("useang"));
    }
}
