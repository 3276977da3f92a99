/*
 * Request object for the channel list path, carrying a circle id, a channel id and a keyword kw,
 * all set by the only constructor.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class ChannelListApi implements IRequestApi {

    public ChannelListApi(String discordId, String channelId, String kw) {
        this.discordId = discordId;
        this.channelId = channelId;
        this.kw = kw;
    }

    @Override
    public String getApi() {
        return "v2/discord/channel/list";
    }

    public String discordId;
    public String channelId;
    public String kw;
}
