/*
 * Request object that opens one channel, identified by a circle id and a channel id, both set in
 * the only constructor.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * @description:  获取频道信息.
 */
public class DiscordChannelApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v2/discord/channel/open";
    }

    public DiscordChannelApi(String discordId, String channelId) {
        this.discordId = discordId;
        this.channelId = channelId;
    }

    public String discordId;
    public String channelId;

}
