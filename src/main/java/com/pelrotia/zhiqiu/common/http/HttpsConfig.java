/*
 * Holds the shared networking settings as a lazily created process-wide instance. getInstance
 * builds it on first use, and the fluent setters, each returning the instance, let start-up code
 * fill in the server, interceptor, request handler and decrypt handler in one chain. Only the
 * OkHttp client has a default; the other getters return null until set.
 */
package com.pelrotia.zhiqiu.common.http;

import com.pelrotia.zhiqiu.common.http.config.IRequestHandler;
import com.pelrotia.zhiqiu.common.http.config.IRequestInterceptor;
import com.pelrotia.zhiqiu.common.http.config.IRequestServer;
import com.pelrotia.zhiqiu.common.http.handler.IDecryptResponseHandler;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * What every request shares: the server, the OkHttp client, the interceptor, the optional request
 * handler and the response decrypt handler. Set once at start.
 */
public final class HttpsConfig {

    /**
     * System property that points the app's hosts at another base URL (paths kept), e.g.
     * "http://127.0.0.1:8080/". Unset, the code's own hosts are used.
     */
    public static final String LOCAL_SERVER_PROPERTY = "gogo.server";

    /**
     * Marked volatile so a thread that sees a non-null instance also sees it fully constructed,
     * which the unlocked first check in getInstance depends on.
     */
    private static volatile HttpsConfig instance;

    private IRequestServer server;
    private OkHttpClient client;
    private IRequestInterceptor interceptor;
    private IRequestHandler handler;
    private IDecryptResponseHandler decryptResponseHandler;

    public static HttpsConfig getInstance() {
        // The first check skips the lock once the instance exists. The second, inside the lock,
        // stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (HttpsConfig.class) {
                if (instance == null) {
                    instance = new HttpsConfig();
                }
            }
        }
        return instance;
    }

    public IRequestServer getServer() {
        return server;
    }

    public HttpsConfig setServer(IRequestServer server) {
        this.server = server;
        return this;
    }

    /**
     * Synchronized with setClient so that concurrent first calls build one default client, and a
     * client set earlier is never overwritten. The default allows 15 s to connect and 30 s each to
     * read and write.
     */
    public synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public synchronized HttpsConfig setClient(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public IRequestInterceptor getInterceptor() {
        return interceptor;
    }

    public HttpsConfig setInterceptor(IRequestInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public IRequestHandler getHandler() {
        return handler;
    }

    public HttpsConfig setHandler(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public IDecryptResponseHandler getDecryptResponseHandler() {
        return decryptResponseHandler;
    }

    public HttpsConfig setDecryptResponseHandler(IDecryptResponseHandler decryptResponseHandler) {
        this.decryptResponseHandler = decryptResponseHandler;
        return this;
    }
}
