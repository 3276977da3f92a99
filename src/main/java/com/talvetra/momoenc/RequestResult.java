/*
 * Extracts from an HTTP response the status code and server token that ApiSecurity.decodeResult
 * uses. X-MZIPC is parsed as an integer, leaving -1 when it is missing or not numeric.
 */
package com.talvetra.momoenc;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class RequestResult {
    public Map<String, List<String>> headers;
    public byte[] body;
    public int mzipCode = -1;

    public String pToken;

    public RequestResult() {
    }

    /**
     * Exact key first; only X-MZIPC and X-PTOKEN also fall back to their lowercase names. Returns
     * null when nothing matches.
     */
    public String getHeader(String key) {
        if (headers != null && !headers.isEmpty()) {
            List<String> values = headers.get(key);
            if (values != null && !values.isEmpty()) {
                return values.get(0);
            }
            boolean b = "X-MZIPC".equals(key) || "X-PTOKEN".equals(key);
            if (b) {
                values = headers.get(key.toLowerCase());
                if (values != null && !values.isEmpty()) {
                    return values.get(0);
                }
            }
        }
        return null;
    }

    public RequestResult(Map<String, List<String>> headers, byte[] body) throws IOException {
        this.headers = headers;
        try {
            String code = getHeader("X-MZIPC");
            mzipCode = Integer.parseInt(code);
        } catch (Exception e) {
        }
        pToken = getHeader("X-PTOKEN");
        this.body = body;
    }
}
