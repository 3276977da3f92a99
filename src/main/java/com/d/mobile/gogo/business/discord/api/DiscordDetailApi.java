/*
 * Request object for a circle's info path, keyed only by the circle id passed to the constructor.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class DiscordDetailApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/discord/info";
    }

    public DiscordDetailApi(String discordId) {
        this.discordId = discordId;
    }

    /**
     * 圈id
     */
    public String discordId;

}
