/*
 * Wraps one MoResponse and copies its body stream, content length and status code into fields when
 * it is constructed, so the getters return those saved values. Header lookups and the request URL
 * are read from the response on each call. close releases the response and swallows any error.
 */
package com.talvetra.downloader.config;

import android.text.TextUtils;

import com.talvetra.http.client.MoResponse;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 响应实例
 * 负责http的连接、长度、状态码、连接流等一些数据的获取
 */

public class ResponseEntity {
    public InputStream stream;
    public long contentLength;
    public int statusCode;
    public MoResponse response;

    //构造器
    public ResponseEntity(MoResponse response) {
        this.response = response;
        // The stream is taken once here and getStream returns this same object every time, so the
        // body can be read through only once.
        stream = response.getByteStream();//返回流信息
        contentLength = response.getContentLength();//返回长度
        statusCode = response.getStatusCode();//返回状态码
    }

    /**
     * 返回响应的内容流。
     */
    public InputStream getStream() {
        return stream;
    }

    /**
     * 返回将要返回实体的行长度。
     */
    public long getContentLength() {
        return contentLength;//返回内容长度
    }

    /**
     * 返回该http响应的网址，无法解析时返回null。
     */
    public URL getUrl() {
        try {
            // A string that java.net.URL cannot parse, such as one with no scheme, throws
            // MalformedURLException and yields null.
            return new URL(response.getRequestUrl());
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /**
     * 返回状态码
     */
    public int getStatusCode() {
        return statusCode;
    }

    //getHeader（）,getIntHeader（）
    public String getHeader(String key) {
        String value = response.getHeader(key);
        // Missing and empty headers both become "", so callers never get null but cannot tell the
        // two cases apart.
        return TextUtils.isEmpty(value) ? "" : value;// 遇到TextUtils.isEmpty 是空则用“” 否则用原值。
    }

    public int getIntHeader(String key, int defaultValue) {
        String value = response.getHeader(key);//根据头部返回
        if (TextUtils.isEmpty(value)) return defaultValue;// 在返回默认参数
        try {
            // For example, "1024" gives 1024, while "abc" or a number beyond int range throws and
            // falls through to defaultValue.
            return Integer.parseInt(value);//否则就解析返回value
        } catch (Exception ignored) {
        }
        return defaultValue;
    }

    public void close() {
        try {
            // Throwable is caught, so not even an Error raised while closing escapes this method.
            response.close();
        } catch (Throwable ignored) {
        }
    }
}
