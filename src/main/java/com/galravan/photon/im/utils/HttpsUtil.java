package com.galravan.photon.im.utils;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one OkHttp client of the SDK's HTTP calls (referee, history, reports, trace). When the
 * system property "gogo.server" names a base URL (e.g. "http://127.0.0.1:8080/"), every request
 * goes to that server with its path unchanged; unset, the hosts are used as written.
 */
public class HttpsUtil {

    public static final String LOCAL_SERVER_PROPERTY = "gogo.server";

    private static volatile OkHttpClient client;

    public static OkHttpClient getOkClientInstance() {
        if (client == null) {
            synchronized (HttpsUtil.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .addInterceptor(chain -> {
                                Request request = chain.request();
                                String local = System.getProperty(LOCAL_SERVER_PROPERTY);
                                HttpUrl base = TextUtils.isEmpty(local) ? null : HttpUrl.parse(local);
                                if (base != null) {
                                    HttpUrl url = request.url().newBuilder().scheme(base.scheme())
                                            .host(base.host()).port(base.port()).build();
                                    request = request.newBuilder().url(url).build();
                                }
                                return chain.proceed(request);
                            })
                            .build();
                }
            }
        }
        return client;
    }
}
