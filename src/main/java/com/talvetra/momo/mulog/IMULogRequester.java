package com.talvetra.momo.mulog;

import java.io.File;
import java.util.Map;

/**
 * Sends logs for the log kit. Implement request/uploadFile, or the same calls under their short
 * names a/b: each pair answers for the other.
 */
public interface IMULogRequester {
    default String request(String url, Map<String, String> headers, byte[] content) {
        return a(url, headers, content);
    }

    default boolean uploadFile(String url, Map<String, String> params, File file) {
        return b(url, params, file);
    }

    default String a(String url, Map<String, String> headers, byte[] content) {
        return request(url, headers, content);
    }

    default boolean b(String url, Map<String, String> params, File file) {
        return uploadFile(url, params, file);
    }
}
