/*
 * Wraps one OkHttpClient built once from Builder settings and runs MoRequests through it
 * synchronously. execute4 checks network availability, then uses buildClient to pick either the
 * shared client or a per-request copy with overridden timeouts and TLS trust. It converts the
 * MoRequest with merged headers through buildRequest, executes it, and rejects any non-2xx status.
 * Builder starts with a RequestEventListener in its event listeners and a MoDnsImpl resolver.
 */
package com.talvetra.http.client;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvetra.http.dns.MoDnsImpl;
import com.talvetra.http.dns.RequestEventListener;
import com.talvetra.http.exception.HttpResponseStatusErrorException;
import com.talvetra.http.exception.NetworkUnavailableException;
import com.talvetra.mmutil.NetUtils;
import com.talvetra.utils.SSLUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

public class MoOkHttpClient {

    @NonNull
    public final OkHttpClient client;

    public final List<Interceptor> interceptors;

    public final EventListenerWrapper eventListenerWrapper = new EventListenerWrapper();

    public final Dns dns;

    public final boolean retryOnConnectionFailure;

    public final boolean followRedirects;

    public final int connectTimeout;

    public final int writeTimeout;

    public final int readTimeout;

    @Nullable
    public final Map<String, String> extraHeaders;

    @Nullable
    public IHeaderAppend headerAppender;

    private MoOkHttpClient(Builder builder) {
        this.interceptors = Util.immutableList(builder.interceptors);
        // Adds the builder's listeners into the wrapper's own list, so adding to
        // builder.eventListeners afterwards does not reach this client.
        this.eventListenerWrapper.listeners.addAll(builder.eventListeners);
        this.dns = builder.dns;
        this.retryOnConnectionFailure = builder.retryOnConnectionFailure;
        this.followRedirects = builder.followRedirects;
        this.connectTimeout = builder.connectTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.readTimeout = builder.readTimeout;
        this.extraHeaders = Builder.getExtraHeaders(builder);
        this.headerAppender = Builder.getHeaderAppender(builder);

        // Rejects a null interceptor up front, before building the OkHttp client.
        if (this.interceptors.contains(null)) {
            throw new IllegalStateException("Null interceptor: " + this.interceptors);
        }
        OkHttpClient.Builder builder0 = new OkHttpClient.Builder();
        // Base timeouts are in milliseconds: the default 5000 gives a 5 s connect timeout.
        // Per-request overrides in buildClient use seconds.
        builder0.connectTimeout(this.connectTimeout, TimeUnit.MILLISECONDS);
        builder0.readTimeout(this.readTimeout, TimeUnit.MILLISECONDS);
        builder0.writeTimeout(this.writeTimeout, TimeUnit.MILLISECONDS);
        builder0.retryOnConnectionFailure(this.retryOnConnectionFailure);
        builder0.followRedirects(this.followRedirects);
        builder0.dns(this.dns);
        builder0.eventListener(this.eventListenerWrapper);
        for (Interceptor interceptor : interceptors) {
            builder0.addInterceptor(interceptor);
        }
        this.client = builder0.build();
    }


    /**
     * Blocks the calling thread. Unavailable network throws before anything is built, and
     * transport errors propagate from execute. Only 200..299 succeeds: a 304, for example, closes
     * the response and throws HttpResponseStatusErrorException(304). On success the caller owns
     * the returned MoResponse and must close it.
     */
    public MoResponse execute4(MoRequest request) throws Exception {

        if (!NetUtils.isNetworkAvailable()) {
            throw new NetworkUnavailableException();
        }

        OkHttpClient realClient = buildClient(request);
        Call call = realClient.newCall(buildRequest(request));

        Response response = call.execute();

        final int code = response.code();
        if (code < 200 || code > 299) {
            response.close();
            throw new HttpResponseStatusErrorException(code);
        }

        return new MoResponse(response);
    }


    /**
     * Merge order: the appender's headers come first, and extraHeaders overwrite the same keys.
     * toOkHttpRequest then appends the request's own headers with addHeader, so a name present in
     * both ends up sent twice. When extraHeaders is non-empty, the map the appender returned is
     * modified in place, so it must be mutable.
     */
    public final Request buildRequest(MoRequest request) {
        Map<String, String> dynamicHeaders = null;
        if (headerAppender != null) {
            dynamicHeaders = headerAppender.getHeaders(request.getUrl(), request.getMethod());
        }
        if (extraHeaders != null && extraHeaders.size() > 0) {
            if (dynamicHeaders == null) {
                dynamicHeaders = new HashMap<>();
            }
            dynamicHeaders.putAll(extraHeaders);
        }
        return request.toOkHttpRequest(dynamicHeaders);
    }

    public final OkHttpClient buildClient(MoRequest request) {
        OkHttpClient realClient = null;
        // Only positive values override the base settings, and they are in seconds. A request with
        // connectTimeout 3 gets 3 s instead of the base 5000 ms. newBuilder shares the base
        // client's connection pool and dispatcher, but a new client is built for each such
        // request.
        if (request.hasCustomOptions()) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (request.getConnectTimeout() > 0) {
                builder.connectTimeout(request.getConnectTimeout(), TimeUnit.SECONDS);
            }

            if (request.getReadTimeout() > 0) {
                builder.readTimeout(request.getReadTimeout(), TimeUnit.SECONDS);
            }

            if (request.getWriteTimeout() > 0) {
                builder.writeTimeout(request.getWriteTimeout(), TimeUnit.SECONDS);
            }

            if (request.getInputStream() != null) {
                // Element 0 is cast to the socket factory and element 1 to the trust manager. Both
                // are built from the request's certificate stream.
                Object[] sslArray = SSLUtils.createSocketFactoryAndTrust(request.getInputStream());
                SSLSocketFactory factory = (SSLSocketFactory) sslArray[0];
                X509TrustManager trustManager = (X509TrustManager) sslArray[1];
                builder.sslSocketFactory(factory, trustManager);
            }

            realClient = builder.build();
        } else {
            realClient = client;
        }
        return realClient;
    }

    /**
     * Defaults are a 5000 ms connect timeout, 10000 ms write and read timeouts, and both retry and
     * redirect enabled. Interceptors, DNS, extra headers and the header appender have no setters
     * and are set by assigning the public fields before build.
     */
    public static final class Builder {

        public final List<Interceptor> interceptors = new ArrayList<>();

        public List<EventListener> eventListeners = new ArrayList<>(1);

        public Dns dns = new MoDnsImpl();

        public boolean retryOnConnectionFailure = true;

        public boolean followRedirects = true;

        @Nullable
        public Map<String, String> extraHeaders;

        @Nullable
        public IHeaderAppend headerAppender;

        public int connectTimeout = 5000;
        public int writeTimeout = 10000;
        public int readTimeout = 10000;


        public Builder() {
            // Added first, so it receives each event before any listener added later.
            this.eventListeners.add(new RequestEventListener());
        }

        public Builder connectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder writeTimeout(int writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public Builder followRedirects(boolean followRedirects) {
            this.followRedirects = followRedirects;
            return this;
        }

        public Builder readTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public MoOkHttpClient build() {
            return new MoOkHttpClient(this);
        }

        public static Map<String, String> getExtraHeaders(MoOkHttpClient.Builder builder) {
            return builder.extraHeaders;
        }

        public static IHeaderAppend getHeaderAppender(MoOkHttpClient.Builder builder) {
            return builder.headerAppender;
        }
    }
}
