package com.mm.mmfile.core;

import android.text.TextUtils;

import java.util.List;

/**
 * Common info written once at the top of every log file: header names and a body.
 */
public class MMLogInfo {
    private final List<String> headers;
    private final String body;

    public MMLogInfo(List<String> headers, String body) {
        this.headers = headers;
        this.body = body;
    }

    public List<String> getHeaders() {
        return headers;
    }

    public String getBody() {
        return body;
    }

    /** "header1,header2:body" */
    @Override
    public String toString() {
        return (headers == null ? "" : TextUtils.join(",", headers)) + ":" + (body == null ? "" : body);
    }
}
