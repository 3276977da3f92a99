/*
 * Request object carrying a discordId for the channel chatList endpoint; getApi returns its
 * relative endpoint path.
 */
package com.d.mobile.gogo.business.discord.live.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class FetchAllChannelInDiscordApi implements IRequestApi {
    public String discordId;

    public FetchAllChannelInDiscordApi(String discordId) {
        this.discordId = discordId;
    }

    @Override
    public String getApi() {
        return "v2/discord/channel/chatList";
    }
}
