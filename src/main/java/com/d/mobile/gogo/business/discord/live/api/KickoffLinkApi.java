/*
 * Request object carrying a userId and channelId for the audio kickMic action; getApi returns its
 * relative endpoint path.
 */
package com.d.mobile.gogo.business.discord.live.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class KickoffLinkApi implements IRequestApi {
    public String userId;

    public String channelId;

    public KickoffLinkApi(String userId, String channelId) {
        this.userId = userId;
        this.channelId = channelId;
    }

    @Override
    public String getApi() {
        return "v2/discord/audio/action/kickMic";
    }
}
