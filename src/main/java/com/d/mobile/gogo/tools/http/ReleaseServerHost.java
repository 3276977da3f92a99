/*
 * Chooses the API base URL. A non-empty local-server system property wins; otherwise the dev flag
 * picks between the development host and the production host.
 */
package com.d.mobile.gogo.tools.http;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.common.http.HttpsConfig;
import com.pelrotia.zhiqiu.common.http.config.IRequestServer;

public class ReleaseServerHost implements IRequestServer {

    /**
     * Fixed at construction, so an instance switches hosts only through the local-server property.
     */
    public final boolean dev;

    public ReleaseServerHost(boolean dev) {
        this.dev = dev;
    }

    @Override
    public String getBaseUrl() {
        // The local-server setting, when given, replaces both hosts.
        String localServer = System.getProperty(HttpsConfig.LOCAL_SERVER_PROPERTY);
        if (!TextUtils.isEmpty(localServer)) {
            return localServer;
        }
        if (dev) {
            return "https://d-api.app.example/";
        } else {
            return "https://api.app.example/";
        }
    }


}
