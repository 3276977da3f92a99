package com.talvetra.momo.mulog;

import java.io.File;
import java.util.Map;

/**
 * Sends MULog's requests with the app's own HTTP client.
 */
public interface IMULogRequester {
    /** Posts the content; the reply body, or null on failure. */
    String request(String url, Map<String, String> headers, byte[] content);

    /** Uploads one log file; true when the server took it. */
    boolean uploadFile(String url, Map<String, String> params, File file);
}
