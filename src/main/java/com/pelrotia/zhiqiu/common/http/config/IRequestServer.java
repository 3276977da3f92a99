package com.pelrotia.zhiqiu.common.http.config;

import com.pelrotia.zhiqiu.common.http.model.BodyType;

import c.j.b.a.d.d.http.RequestServerHelper;

public interface IRequestServer {

    default String getBaseUrl() {
        return RequestServerHelper.getBaseUrl(this);
    }

    default BodyType getBodyType() {
        return RequestServerHelper.getBodyType(this);
    }
}
