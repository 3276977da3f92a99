/*
 * Request object carrying a userId and channelId for the audio closeMic action; getApi returns its
 * relative endpoint path.
 */
package com.d.mobile.gogo.business.discord.live.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class CloseLinkMicApi implements IRequestApi {
    public String userId;

    public String channelId;

    public CloseLinkMicApi(String userId, String channelId) {
        this.userId = userId;
        this.channelId = channelId;
    }

    @Override
    public String getApi() {
        return "v2/discord/audio/action/closeMic";
    }
}
