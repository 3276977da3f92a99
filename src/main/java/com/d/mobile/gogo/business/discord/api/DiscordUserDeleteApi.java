/*
 * Request object that removes a user from a circle; it uses the same admin kick path as
 * DiscordKickOutApi but is built only through its constructor.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * @description: 删除用户.
 */

public class DiscordUserDeleteApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/discord/admin/kick";
    }

    public DiscordUserDeleteApi(String discordId, String remoteId) {
        this.discordId = discordId;
        this.remoteId = remoteId;
    }

    /**
     * 圈id
     */
    public String discordId;

    public String remoteId;

}
