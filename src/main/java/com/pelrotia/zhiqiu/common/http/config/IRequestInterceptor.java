package com.pelrotia.zhiqiu.common.http.config;

import com.pelrotia.zhiqiu.common.http.model.HttpHeaders;
import com.pelrotia.zhiqiu.common.http.model.HttpParams;
import com.pelrotia.zhiqiu.common.http.model.HttpUrlParams;

/**
 * Sees every request before it is sent: interceptRequest may add headers and URL params,
 * interceptParams may then replace the body params.
 */
public interface IRequestInterceptor {

    void interceptParams(HttpParams params);

    void interceptRequest(IRequestApi api, HttpParams params, HttpHeaders headers, HttpUrlParams urlParams);
}
