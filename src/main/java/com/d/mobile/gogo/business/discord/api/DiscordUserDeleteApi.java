package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * @description: 删除用户.
 */

public class DiscordUserDeleteApi implements IRequestApi {
    @Override
    public String getApi() {
        // This is the same path GrantOrCancelAdminApi uses when isGrant is false.
        return "v1/discord/admin/remove";
    }

    public DiscordUserDeleteApi(String discordId, String remoteIds) {
        this.discordId = discordId;
        this.remoteIds = remoteIds;
    }

    /**
     * 圈id
     */
    public String discordId;

    public String remoteIds;

}
