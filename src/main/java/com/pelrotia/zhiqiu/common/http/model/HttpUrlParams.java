package com.pelrotia.zhiqiu.common.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Params added to the URL's query rather than to the body.
 */
public class HttpUrlParams {

    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public Map<String, String> getParams() {
        return params;
    }
}
