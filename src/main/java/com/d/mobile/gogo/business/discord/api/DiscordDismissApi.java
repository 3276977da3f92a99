/*
 * Request object that dismisses a circle, holding just the circle id set by the constructor.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * @description: 解散圈.
 */

public class DiscordDismissApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/discord/dismiss";
    }

    public DiscordDismissApi(String discordId) {
        this.discordId = discordId;
    }

    /**
     * 圈id
     */
    public String discordId;

}
