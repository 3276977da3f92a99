package com.talvetra.momo.mulog;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * One realtime log of a business, posted as JSON by send().
 */
public class LogRequest {
    public final String business;
    public final String level;
    public final String content;

    public LogRequest(String business, String level, String content) {
        this.business = business;
        this.level = level;
        this.content = content;
    }

    /** The server's reply, or null when MULog is not set up or the request failed. */
    public String send() {
        MULogConfig config = MULogKit.config;
        if (config == null || config.requester == null) {
            return null;
        }
        try {
            JSONObject body = new JSONObject()
                    .put("business", business)
                    .put("level", level)
                    .put("content", content)
                    .put("time", System.currentTimeMillis());
            return config.requester.request(MULog.url("mulog/realtime"), MULog.headers(config),
                    body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }
}
