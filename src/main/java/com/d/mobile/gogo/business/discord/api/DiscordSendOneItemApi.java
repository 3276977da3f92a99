/*
 * Request object for the discordSendOneIm path, holding only the circle id from the constructor.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * @description: 圈欢迎.
 */

public class DiscordSendOneItemApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/discord/im/discordSendOneIm";
    }

    public DiscordSendOneItemApi(String discordId) {
        this.discordId = discordId;
    }

    /**
     * 圈id
     */
    public String discordId;

}
