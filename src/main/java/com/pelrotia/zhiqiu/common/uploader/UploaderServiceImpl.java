/*
 * Builds the Retrofit upload service and caches it, rebuilding whenever the configured server's
 * base URL changes.
 */
package com.pelrotia.zhiqiu.common.uploader;

import com.pelrotia.zhiqiu.common.http.HttpsConfig;

import retrofit2.Retrofit;

/**
 * The upload service on the configured server's base URL and OkHttp client.
 */
public final class UploaderServiceImpl {

    private static UploaderService service;
    /**
     * The base URL the cached service was built with, compared on each call.
     */
    private static String serviceBaseUrl;

    public static synchronized UploaderService getService() {
        String baseUrl = HttpsConfig.getInstance().getServer().getBaseUrl();
        // If the base URL changed since the last build, a new service is created, so callers
        // should fetch it each time instead of holding on to it.
        if (service == null || !baseUrl.equals(serviceBaseUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(HttpsConfig.getInstance().getClient())
                    .build()
                    .create(UploaderService.class);
            serviceBaseUrl = baseUrl;
        }
        return service;
    }
}
