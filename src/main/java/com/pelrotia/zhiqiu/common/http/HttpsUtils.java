package com.pelrotia.zhiqiu.common.http;

import org.json.JSONObject;

import java.util.Map;

public final class HttpsUtils {

    public static JSONObject toJson(Map<String, ?> map) {
        return new JSONObject(map);
    }

    /**
     * The system HTTP agent followed by the device id.
     */
    public static String getUserAgent(String deviceId) {
        return System.getProperty("http.agent") + " mmuid/" + deviceId;
    }
}
