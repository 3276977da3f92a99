/*
 * Wraps an OkHttp Response returned by execute4 and exposes its body stream, status, headers,
 * content length and final URL. close releases the underlying response and logs any failure rather
 * than throwing it.
 */
package com.talvetra.http.client;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galravan.mdlog.MDLog;

import java.io.Closeable;
import java.io.InputStream;
import java.util.Objects;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class MoResponse implements Closeable {

    @NonNull
    public Response response;

    public MoResponse(@NonNull Response response) {
        this.response = response;
    }


    public InputStream getByteStream() {
        ResponseBody body = response.body();
        // Throws NullPointerException when the response has no body.
        Objects.requireNonNull(body);
        return body.byteStream();
    }


    public int getStatusCode() {
        return response.code();
    }

    @Override
    public void close() {
        try {
            response.close();
        } catch (Exception e) {
            MDLog.printErrStackTrace("", e);
        }
    }

    /**
     * Returns -1 when there is no body. OkHttp's contentLength also returns -1 when the length is
     * unknown.
     */
    public long getContentLength() {
        if (response.body() != null) {
            return response.body().contentLength();
        }
        return -1;
    }

    @Nullable
    public String getHeader(String name) {
        return this.response.header(name);
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    /**
     * The URL of the request that produced this response, which differs from the original URL
     * after a redirect.
     */
    public String getRequestUrl() {
        return response.request().url().toString();
    }
}
