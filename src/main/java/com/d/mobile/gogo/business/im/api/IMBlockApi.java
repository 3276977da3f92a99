package com.d.mobile.gogo.business.im.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class IMBlockApi implements IRequestApi {
    public String remoteId;
    public  int flag;//0:黑名单1:白名单

    public IMBlockApi(String remoteId, int flag) {
        this.remoteId = remoteId;
        this.flag = flag;
    }

    @Override
    public String getApi() {
        return "v1/user/block/index";
    }
}
