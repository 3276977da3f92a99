package com.mm.rifle.http;

import android.text.TextUtils;

/**
 * Hosts reached over https by name: their certificates name the host, so the referee must not
 * swap them for an address.
 */
public class HttpsUtil {
    private static final String[] HTTPS_HOSTS = {"report-api.example"};

    public static boolean isHttpsHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String httpsHost : HTTPS_HOSTS) {
            if (host.equals(httpsHost)) {
                return true;
            }
        }
        return false;
    }
}
