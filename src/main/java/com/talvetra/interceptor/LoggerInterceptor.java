/*
 * Logs each OkHttp exchange to the Android log. intercept logs the request, passes it down the
 * chain, then logs the response and returns either the original response or a rebuilt one. Bodies
 * are printed only for types isReadableType accepts, and response bodies also need logBody.
 * Logging errors are caught, so they never replace the real response.
 */
package com.talvetra.interceptor;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LoggerInterceptor implements Interceptor {

    /**
     * Passed as the priority to every Log.println call, so it should hold an android.util.Log
     * priority constant.
     */
    public @LogPriority
    int logPriority;

    /**
     * When false, the response body is never read, and the response passes through untouched.
     */
    public boolean logBody;

    public String tag;

    /**
     * It is source-retained and has no members, so it only marks logPriority for tooling and
     * leaves nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogPriority {
    }

    /**
     * Writes the request body into an in-memory buffer and decodes it as UTF-8; a write failure
     * yields a fixed placeholder text instead of throwing.
     */
    public final String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            RequestBody rb = copy.body();
            // A request without a body throws NullPointerException here, which the IOException
            // catch does not cover; logRequest calls this only after checking that a body exists.
            Objects.requireNonNull(rb);
            rb.writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "something error when show requestBody.";
        }
    }

    public final boolean isReadableType(MediaType type) {
        if (type.type().equals("text")) {  // 常规文本类
            return true;
        }
        // The form-urlencoded check compares the whole string, so a type carrying parameters such
        // as a charset fails this clause.
        return type.toString().equals("application/x-www-form-urlencoded") // 基本key-value格式
                || type.subtype().equals("json") // ["{\"code\":0"] => json
                || type.subtype().equals("xml") // ["<?xml version=\"1.0\" encoding=\"utf-8\"?>"] => xml
                || type.subtype().equals("html") // ["<html><head><title>HTML Page</title></head>"] => web
                || type.subtype().equals("webviewhtml"); //  ["ï»¿\n<!DOCTYPE hmtl>\n<html>"]=> webview
    }

    /**
     * Exceptions are swallowed so logging never breaks the call, and the finally block closes the
     * log section even after a failure.
     */
    public final void logRequest(Request request) {
        try {
            String url = request.url().toString();
            Headers headers = request.headers();

            Log.println(logPriority, tag, "---------------------request log start---------------------");
            Log.println(logPriority, tag, "method : " + request.method());
            Log.println(logPriority, tag, "url : " + url);

            if (headers.size() > 0) {
                Log.println(logPriority, tag, "headers : " + "\n");
                Log.println(logPriority, tag, headers.toString());
            }

            RequestBody requestBody = request.body();
            if (requestBody != null) {
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null) {
                    Log.println(logPriority, tag, "contentType : " + mediaType.toString());
                    if (isReadableType(mediaType)) {
                        Log.println(logPriority, tag, "content : " + bodyToString(request));
                    } else {
                        Log.println(logPriority, tag, "content :  maybe [file part] , too large too print , ignored!");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Log.println(logPriority, tag, "---------------------request log end-----------------------");
        }
    }

    /**
     * The copy built below shares the same body object, so reading it consumes the real body, and
     * a logged body forces a rebuilt response.
     */
    public final Response logResponse(Response response) {
        try {
            Log.println(logPriority, tag, "---------------------response log start---------------------");
            Response rspCopy = response.newBuilder().build();
            Request request = rspCopy.request();
            String url = request.url().toString();
            Log.println(logPriority, tag, "url : " + url);
            Log.println(logPriority, tag, "code : " + rspCopy.code());
            Log.println(logPriority, tag, "protocol : " + rspCopy.protocol());
            // The status message is logged at error level, ignoring logPriority.
            if (!TextUtils.isEmpty(rspCopy.message())) {
                Log.e(tag, "message : " + rspCopy.message());
            }

            if (logBody) {
                ResponseBody body = rspCopy.body();
                if (body != null) {
                    MediaType mediaType = body.contentType();
                    if (mediaType != null) {
                        Log.println(logPriority, tag, "contentType : " + mediaType.toString());
                        if (isReadableType(mediaType)) {
                            // Loads the whole body into memory, which consumes and closes it.
                            byte[] copyBytes = body.bytes();
                            Log.println(logPriority, tag, "content : " + new String(copyBytes));
                            // the body was consumed above, so hand back a fresh copy
                            ResponseBody copyBody = ResponseBody.create(mediaType, copyBytes);
                            return response.newBuilder().body(copyBody).build();
                        } else {
                            Log.println(logPriority, tag, "content :  maybe [file part] , too large too print , ignored!");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Log.println(logPriority, tag, "---------------------response log end-----------------------");
        }
        // Returned unchanged when the body was not logged, missing, untyped or unreadable.
        return response;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logRequest(request);
        Response response = chain.proceed(request);
        return logResponse(response);
    }

}
