/*
 * Describes one HTTP request: URL, method, body and static headers, plus optional per-request
 * timeouts in seconds and an optional certificate stream. It is created through Builder and turned
 * into an OkHttp Request by toOkHttpRequest. hasCustomOptions tells MoOkHttpClient whether a
 * dedicated client must be built for this request.
 */
package com.talvetra.http.client;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.http.HttpMethod;

public final class MoRequest {

    @NonNull
    public String url;

    public long writeTimeout;

    public long readTimeout;

    public long connectTimeout;

    /**
     * The stream is read by SSLUtils to build the trust settings. Its presence alone makes
     * hasCustomOptions true.
     */
    public InputStream inputStream;

    public String getMethod() {
        return method;
    }

    @NonNull
    public String method;

    public RequestBody body;

    public Map<String, String> headers = new HashMap<>();

    /**
     * Entries with a null value are skipped. addHeader appends rather than replaces, so the same
     * name coming from two maps produces two header lines.
     */
    public final void addHeaders(Request.Builder builder, Map<String, String> headers) {
        if (headers != null) {
            Iterator<String> iterable = headers.keySet().iterator();
            while (iterable.hasNext()) {
                String key = iterable.next();
                String value = headers.get(key);
                if (value != null) {
                    builder.addHeader(key, value);
                }
            }
        }
    }


    /**
     * Dynamic headers are added before the request's own headers, so on the wire the request's own
     * values follow them.
     */
    public Request toOkHttpRequest(@Nullable Map<String, String> dynamicHeader) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        addHeaders(builder, dynamicHeader);
        addHeaders(builder, headers);
        builder.method(method, body);
        return builder.build();
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }


    public InputStream getInputStream() {
        return inputStream;
    }


    /**
     * True when any timeout is positive or a stream is set. With all timeouts at 0 and no stream
     * it is false, and the shared client is reused. Negative timeouts count as not set.
     */
    public boolean hasCustomOptions() {
        return writeTimeout > 0 || readTimeout > 0 || connectTimeout > 0 || inputStream != null;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    public String getUrl() {
        return url;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    /**
     * Headers go into this object's own map, so later changes to the builder's map do not reach
     * the built request.
     */
    private MoRequest(Builder builder) {
        this.url = Builder.getUrl(builder);
        this.writeTimeout = Builder.getWriteTimeout(builder);
        this.readTimeout = Builder.getReadTimeout(builder);
        this.connectTimeout = Builder.getConnectTimeout(builder);
        this.inputStream = Builder.getInputStream(builder);
        this.method = Builder.getMethod(builder);
        this.body = Builder.getBody(builder);
        headers.putAll(Builder.getHeaders(builder));
    }

    public static final class Builder {

        public long writeTimeout;

        public long readTimeout;

        public long connectTimeout;

        public InputStream inputStream;

        public String url;

        /**
         * Defaults to GET with a null body.
         */
        public String method = "GET";

        public RequestBody body;

        public Map<String, String> headers = new HashMap<>();

        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public static long getWriteTimeout(Builder builder) {
            return builder.writeTimeout;
        }

        public static long getReadTimeout(Builder builder) {
            return builder.readTimeout;
        }

        public static long getConnectTimeout(Builder builder) {
            return builder.connectTimeout;
        }

        public static InputStream getInputStream(Builder builder) {
            return builder.inputStream;
        }

        public static String getMethod(Builder builder) {
            return builder.method;
        }

        public static RequestBody getBody(Builder builder) {
            return builder.body;
        }

        public static Map<String, String> getHeaders(Builder builder) {
            return builder.headers;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Also clears any body set earlier.
         */
        public Builder get() {
            method("GET", null);
            return this;
        }

        /**
         * Enforces OkHttp's body rules: method("GET", body) throws because GET permits no body,
         * and method("POST", null) throws because POST requires one. Assigning the public method
         * or body fields directly skips this check.
         */
        public final Builder method(String method, @Nullable RequestBody body) {
            if (body != null && !HttpMethod.permitsRequestBody(method)) {
                throw new IllegalArgumentException("method " + method + " must not have a request body.");
            }
            if (body == null && HttpMethod.requiresRequestBody(method)) {
                throw new IllegalArgumentException("method " + method + " must have a request body.");
            }
            this.method = method;
            this.body = body;
            return this;
        }

        /**
         * Replaces all existing headers. The argument must be non-null, or putAll throws.
         */
        public Builder headers(@NonNull Map<String, String> headers) {
            this.headers.clear();
            this.headers.putAll(headers);
            return this;
        }

        /**
         * Only the URL is checked: null or empty throws a RuntimeException. Any other URL problem
         * surfaces later in toOkHttpRequest.
         */
        public MoRequest build() {
            if (TextUtils.isEmpty(url)) {
                throw new RuntimeException("please set url for your request");
            }
            return new MoRequest(this);
        }
    }
}
