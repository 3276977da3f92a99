/*
 * Collects header names and values in insertion order; putting an existing name replaces its value
 * and keeps its place.
 */
package com.pelrotia.zhiqiu.common.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {

    private final Map<String, String> headers = new LinkedHashMap<>();

    public void put(String key, String value) {
        headers.put(key, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
