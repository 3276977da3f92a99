/*
 * Request object carrying a channelId for the audio downMic action; getApi returns its relative
 * endpoint path.
 */
package com.d.mobile.gogo.business.discord.live.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class CloseLinkSelfApi implements IRequestApi {
    public String channelId;

    public CloseLinkSelfApi(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public String getApi() {
        return "v2/discord/audio/action/downMic";
    }
}
