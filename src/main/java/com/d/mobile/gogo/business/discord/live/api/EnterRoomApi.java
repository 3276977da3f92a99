/*
 * Request object carrying a discordId and channelId for the audio join endpoint; getApi returns
 * its relative path.
 */
package com.d.mobile.gogo.business.discord.live.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class EnterRoomApi implements IRequestApi {
    public String discordId;
    public String channelId;

    public EnterRoomApi(String discordId, String channelId) {
        this.discordId = discordId;
        this.channelId = channelId;
    }

    @Override
    public String getApi() {
        return "v2/discord/audio/join";
    }
}
