package com.talvetra.momo.mulog;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One log to send: its URL, headers and body, sent through the config's requester.
 */
public class LogRequest {
    private final String url;
    private final Map<String, String> headers;
    private final String body;

    public LogRequest(String url, Map<String, String> headers, String body) {
        this.url = url;
        this.headers = headers;
        this.body = body;
    }

    /** Sends the log; returns the reply, or null when the kit has no requester. */
    public String send() {
        MULogConfig config = MULogKit.config;
        if (config == null || config.requester == null) return null;
        return config.requester.request(url, headers, body.getBytes(StandardCharsets.UTF_8));
    }
}
