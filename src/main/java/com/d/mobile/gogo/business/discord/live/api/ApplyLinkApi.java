/*
 * Request object carrying a channelId for the audio apply action; getApi returns its relative
 * endpoint path.
 */
package com.d.mobile.gogo.business.discord.live.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class ApplyLinkApi implements IRequestApi {
    public String channelId;

    public ApplyLinkApi(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public String getApi() {
        return "v2/discord/audio/action/apply";
    }
}
