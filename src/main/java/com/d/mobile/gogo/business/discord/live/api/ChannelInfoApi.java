/*
 * Request object carrying a channelId for the audio channel info; getApi returns its relative
 * endpoint path.
 */
package com.d.mobile.gogo.business.discord.live.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class ChannelInfoApi implements IRequestApi {

    public String channelId;

    public ChannelInfoApi(String cid) {
        this.channelId = cid;
    }

    @Override
    public String getApi() {
        return "v2/discord/audio/channelInfo";
    }
}
