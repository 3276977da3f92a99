/*
 * Holds params in a LinkedHashMap, so they keep insertion order and a repeated name replaces its
 * value in place.
 */
package com.pelrotia.zhiqiu.common.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The body params of a request, by name.
 */
public class HttpParams {

    private Map<String, Object> params = new LinkedHashMap<>();

    public Map<String, Object> getParams() {
        return params;
    }

    /**
     * The given map itself becomes the store, so later put calls write into it.
     */
    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void put(String key, Object value) {
        params.put(key, value);
    }
}
