package com.d.mobile.gogo.business.im.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 *  互动消息
 */
public class IMInteractiveApi implements IRequestApi {

    @Override
    public String getApi() {
        return "v2/notify/index/entry";
    }
}
