/*
 * Sets request-server defaults: form-encoded bodies and an empty base URL.
 */
package com.pelrotia.zhiqiu.common.http.config;

import com.pelrotia.zhiqiu.common.http.model.BodyType;

public final class RequestServerHelper {
    public static BodyType getBodyType(IRequestServer iRequestServer) {
        return BodyType.FORM;
    }

    public static String getBaseUrl(IRequestServer iRequestServer) {
        // Empty, so request paths are used without a base prefix.
        return "";
    }
}
