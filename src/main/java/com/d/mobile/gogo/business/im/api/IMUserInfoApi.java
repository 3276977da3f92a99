package com.d.mobile.gogo.business.im.api;

import com.pelrotia.zhiqiu.common.http.annotation.HttpRename;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * IM-获取用户基础数据信息
 */
public class IMUserInfoApi implements IRequestApi {
    public IMUserInfoApi(String uid) {
        this.uid = uid;
    }

    @HttpRename(value = "t_uid")
    public String uid;
    @Override
    public String getApi() {
        return "v1/im/index/simpleProfile";
    }

}
