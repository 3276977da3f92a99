/*
 * Supplies default base URL and body type lookups, both delegated to RequestServerHelper with the
 * server itself.
 */
package com.pelrotia.zhiqiu.common.http.config;

import com.pelrotia.zhiqiu.common.http.model.BodyType;

public interface IRequestServer {

    default String getBaseUrl() {
        return RequestServerHelper.getBaseUrl(this);
    }

    default BodyType getBodyType() {
        return RequestServerHelper.getBodyType(this);
    }
}
