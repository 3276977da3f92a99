/*
 * Reports Glide download progress to listeners kept in a shared map keyed by toCacheKey. getClient
 * builds one OkHttp client whose interceptor wraps each response body in a ProgressResponseBody
 * tagged with the request URL. As bytes arrive, progressListener finds the listener for that URL,
 * sends it a percentage and drops it once the download is complete. Callers must store listeners
 * under toCacheKey of the same URL, or the lookups will miss.
 */
package com.pelrotia.zhiqiu.common.utils.glide;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GlideProgressManager {

    // 保存所有的进度监听器
    public static Map<String, OnProgressListener> listeners = Collections
            .synchronizedMap(new HashMap<>());


    public static final ProgressResponseBody.InternalProgressListener progressListener = (url, bytesRead, totalBytes) -> {
        OnProgressListener listener = getListener(url);
        if (listener != null) {
            //加载完成也需要回调，通知加载成功，不然界面会一直显示加载中
            int percent = (int) (bytesRead * 1f / totalBytes * 100);
            // Example: 512 of 2048 bytes gives 25. A totalBytes of 0 makes the float division
            // Infinity, which casts to Integer.MAX_VALUE and counts as complete.
            boolean isComplete = percent >= 100;
            listener.onProgress(isComplete, percent, bytesRead, totalBytes);
            //加载完成后移除监听器，防止内存泄漏
            if (isComplete) {
                removeListener(url);
            }
        }
    };

    public static String toCacheKey(String url) {
        Uri parse = Uri.parse(url);
        String scheme = "http://";
        if (url.startsWith("https://")) {
            scheme = "https://";
        }
        return (scheme + parse.getHost() + parse.getPath());
    }

    public static OkHttpClient client;

    /**
     * Built on the first call and reused after that; GenzAppGlideModel hands this same instance to
     * Glide.
     */
    public static OkHttpClient getClient() {
        // 首次使用时创建，带下载进度回调的拦截器
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .readTimeout(10L, TimeUnit.SECONDS)
                    .writeTimeout(10L, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        Response response = chain.proceed(request);
                        Response.Builder builder = response.newBuilder();
                        builder.body(new ProgressResponseBody(request.url().toString(), progressListener, response.body()));
                        return (builder.build());
                    })
                    .build();
        }
        return client;
    }

    /**
     * 获取进度监听器
     *
     * @param url
     * @return
     */
    public static OnProgressListener getListener(String url) {
        // Returns null for an empty URL or an empty map without computing a key.
        if (!TextUtils.isEmpty(url)&& listeners != null&&listeners.size()!=0) {
            return listeners.get(toCacheKey(url));
        }
        return null;

    }

    public static void removeListener(String url) {
        if (!TextUtils.isEmpty(url)) {
            listeners.remove(toCacheKey(url));
        }
    }

}
