package com.pelrotia.zhiqiu.common.http.config;

/**
 * A request: getApi() is a path relative to the server's base URL, or an absolute URL. The
 * instance fields are sent as the request parameters.
 */
public interface IRequestApi {
    String getApi();
}
