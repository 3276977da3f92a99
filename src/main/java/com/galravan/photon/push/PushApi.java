package com.galravan.photon.push;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.common.http.HttpsConfig;

import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls of the push API host (through the referee's address list). Replies are {ec, em, data}. The
 * system property HttpsConfig.LOCAL_SERVER_PROPERTY, when set, points the host at that server.
 */
public class PushApi {
    public static final String HOST = "http://lookup.example/";

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(new RefereeInterceptor())
            .build();

    static String url(String path) {
        String local = System.getProperty(HttpsConfig.LOCAL_SERVER_PROPERTY);
        return (TextUtils.isEmpty(local) ? HOST : local) + path;
    }

    /** The reply's data; IOException when the call fails or ec is not 0. */
    public static JSONObject post(String path, FormBody body) throws IOException {
        Request request = new Request.Builder().url(url(path)).post(body).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("http " + response.code());
            }
            JSONObject reply = new JSONObject(response.body().string());
            if (reply.optInt("ec", -1) != 0) {
                throw new IOException("ec " + reply.optInt("ec") + " " + reply.optString("em"));
            }
            JSONObject data = reply.optJSONObject("data");
            return data == null ? new JSONObject() : data;
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }
}
