/*
 * Builds every crash-server call from the same parts: url picks the host or the local override,
 * commonParams supplies the shared form fields, post sends them URL-encoded through RifleHttp, and
 * isSuccess reads the JSON reply. Symbol checks and uploads share postSymbols, which turns the
 * array into JSON and rebuilds Symbols objects from the reply's data array. A crash file goes
 * instead as a file under the key "file", with a RefereeInterceptor on the request.
 */
package com.mm.rifle;

import android.text.TextUtils;

import com.mm.rifle.http.Request;
import com.mm.rifle.http.Response;
import com.mm.rifle.http.RifleHttp;
import com.mm.rifle.referee.RefereeInterceptor;
import com.mm.rifle.symbols.Symbols;
import com.pelrotia.zhiqiu.common.http.HttpsConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Calls of the crash server: crash files go to the collector host (through the referee's address
 * list), events, pages, reboots and symbols to the report host, the referee config to the dispatch
 * host. Replies are JSON with code 10000 for success. The system property
 * HttpsConfig.LOCAL_SERVER_PROPERTY, when set, points all three hosts at that server.
 */
public class RifleApi {
    public static final String COLLECTOR_HOST = "http://crash-collector.example/";
    public static final String REPORT_HOST = "https://report-api.example/";
    public static final String REFEREE_HOST = "http://dispatch.example/";

    /**
     * A non-empty property replaces the host exactly as given and the path is appended with no
     * separator, so the override must end with a slash.
     */
    static String url(String host, String path) {
        String local = System.getProperty(HttpsConfig.LOCAL_SERVER_PROPERTY);
        return (TextUtils.isEmpty(local) ? host : local) + path;
    }

    /**
     * A fresh map on each call, so callers can add their own fields. userId is left out, not sent
     * as null, when the common info has none.
     */
    static Map<String, String> commonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appId", String.valueOf(Global.appId));
        params.put("platform", "1");
        String userId = Global.commonInfo.getUserId();
        if (userId != null) {
            params.put("userId", userId);
        }
        params.put("sdkVersion", String.valueOf(Global.commonInfo.getBasicInfo().getSdkVersionNumber()));
        return params;
    }

    static Response post(String url, Map<String, String> params) {
        return RifleHttp.execute(new Request.Builder().setUrlString(url).setParams(params)
                .setEncodeParams(true).build());
    }

    /**
     * Needs an HTTP success, a non-empty body and a JSON code of 10000. A missing code reads as 0
     * under optInt and fails; a body that is not JSON is logged and also counts as failure.
     */
    static boolean isSuccess(Response response) {
        if (response == null || !response.isSuccessful() || TextUtils.isEmpty(response.getBody())) {
            return false;
        }
        try {
            return new JSONObject(response.getBody()).optInt("code") == 10000;
        } catch (Exception e) {
            CrashLog.logThrowable(e);
            return false;
        }
    }

    /**
     * Unlike the other calls, returns the raw Response without checking the reply code, so reading
     * the result is left to the caller.
     */
    public static Response uploadCrashFile(File file) {
        Request request = new Request.Builder()
                .setUrlString(url(COLLECTOR_HOST, "rifle/crash/upload"))
                .setParams(commonParams())
                .setFileKey("file")
                .setFile(file)
                .addInterceptor(new RefereeInterceptor())
                .build();
        return RifleHttp.execute(request);
    }

    /** events is a JSON array of event objects. */
    public static boolean uploadEvents(String events) {
        Map<String, String> params = commonParams();
        params.put("events", events);
        return isSuccess(post(url(REPORT_HOST, "rifle/event/upload"), params));
    }

    public static boolean uploadEvent(JSONObject event) {
        // Wraps the single event in a one-element array, e.g. {"k":1} is sent as [{"k":1}].
        return uploadEvents(new JSONArray().put(event).toString());
    }

    public static boolean uploadPageNames(String[] names) {
        Map<String, String> params = commonParams();
        // Names go as one JSON array string, in the order given.
        params.put("pages", new JSONArray(java.util.Arrays.asList(names)).toString());
        return isSuccess(post(url(REPORT_HOST, "rifle/page/upload"), params));
    }

    public static boolean reportReboot() {
        Map<String, String> params = commonParams();
        // The time is the device clock in milliseconds when the request is built.
        params.put("time", String.valueOf(System.currentTimeMillis()));
        return isSuccess(post(url(REPORT_HOST, "rifle/reboot"), params));
    }

    /** The referee config JSON, or null when the request fails. */
    public static String fetchRefereeConfig() {
        // Only the transport is checked here: the body is returned even when its code is not
        // 10000, and parsing it is left to the caller.
        Response response = post(url(REFEREE_HOST, "rifle/referee/config"), commonParams());
        if (response == null || !response.isSuccessful() || TextUtils.isEmpty(response.getBody())) {
            return null;
        }
        return response.getBody();
    }

    /** The symbols among these the server still lacks, or null on failure. */
    public static Symbols[] checkSystemSymbols(Symbols[] symbols) {
        return postSymbols("rifle/symbols/check", symbols);
    }

    /** The symbols the server stored, or null on failure. */
    public static Symbols[] uploadSystemSymbols(Symbols[] symbols) {
        return postSymbols("rifle/symbols/upload", symbols);
    }

    static Symbols[] postSymbols(String path, Symbols[] symbols) {
        try {
            JSONArray array = new JSONArray();
            // A null array throws here and is caught below, so the call gives null.
            for (Symbols s : symbols) {
                array.put(new JSONObject().put("uuid", s.getUuid()).put("libName", s.getLibName())
                        .put("simpleLibName", s.getSimpleLibName()).put("type", s.getType()));
            }
            Map<String, String> params = commonParams();
            params.put("symbols", array.toString());
            Response response = post(url(REPORT_HOST, path), params);
            if (!isSuccess(response)) {
                return null;
            }
            JSONArray result = new JSONObject(response.getBody()).optJSONArray("data");
            // A success reply without a data array gives an empty array, not null, so null means
            // failure only.
            Symbols[] out = new Symbols[result == null ? 0 : result.length()];
            for (int i = 0; i < out.length; i++) {
                // getJSONObject throws on an element that is not an object, which makes the whole
                // call return null. Missing fields become "" or 0 through optString and optInt.
                JSONObject item = result.getJSONObject(i);
                out[i] = new Symbols();
                out[i].setUuid(item.optString("uuid"));
                out[i].setLibName(item.optString("libName"));
                out[i].setSimpleLibName(item.optString("simpleLibName"));
                out[i].setType(item.optInt("type"));
            }
            return out;
        } catch (Exception e) {
            CrashLog.logThrowable(e);
            return null;
        }
    }
}
