/*
 * Request object for the admin kick path, naming the circle and the user; the builder calls the
 * constructor, whose parameter order matches the fields.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

/**
 * 踢人
 */
@Builder
public class DiscordKickOutApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/discord/admin/kick";
    }

    /**
     * 圈id
     */
    public String discordId;

    /**
     * 用户id
     */
    public String remoteId;

    public DiscordKickOutApi(String discordId, String remoteId) {
        this.discordId = discordId;
        this.remoteId = remoteId;
    }
}
