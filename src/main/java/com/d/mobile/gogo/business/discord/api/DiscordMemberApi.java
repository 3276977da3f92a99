/*
 * Request object for a circle's member list; its constructor takes the cursor start before the
 * circle id.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class DiscordMemberApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/discord/member/members";
    }

    public DiscordMemberApi(String start, String discordId) {
        this.start = start;
        this.discordId = discordId;
    }

    public String start;
    public String discordId;
}
