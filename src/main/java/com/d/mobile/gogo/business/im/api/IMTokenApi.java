package com.d.mobile.gogo.business.im.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * IM-获取Token
 */
public class IMTokenApi implements IRequestApi {
    public String deviceId;

    public IMTokenApi(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String getApi() {
        return "v1/im/index/getToken";
    }

}
