/*
 * Request descriptor naming the endpoint path for fetching the area data.
 */
package com.d.mobile.gogo.business.user.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * 获取中，国，以及其他国家省份城市 接口
 */
public final class AreaDataApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/app/getCity";
    }
}
