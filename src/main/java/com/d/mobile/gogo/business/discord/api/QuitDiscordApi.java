/*
 * Request to quit a discord, holding only discordId, which is set by the constructor or through
 * Lombok's builder.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

@Builder
public class QuitDiscordApi implements IRequestApi {


    @Override
    public String getApi() {
        return "v1/discord/member/quit";
    }

    public String discordId;

    public QuitDiscordApi(String discordId) {
        this.discordId = discordId;
    }


}
