package com.d.mobile.gogo.business.im.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class IMBlockInfoApi implements IRequestApi {
    public String remoteId;

    public IMBlockInfoApi(String remoteId) {
        this.remoteId = remoteId;
    }

    @Override
    public String getApi() {
        return "v1/user/block/info";
    }
}
