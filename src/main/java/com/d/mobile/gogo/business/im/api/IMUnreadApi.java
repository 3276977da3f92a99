package com.d.mobile.gogo.business.im.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

/**
 * IM-获取频道未读数
 */
public class IMUnreadApi implements IRequestApi {
    public String channelId;

    @Builder
    public IMUnreadApi(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public String getApi() {
        return "v2/channel/unread";
    }

}
