/*
 * Describes one request to the v1/discord/member/inviteList endpoint, holding a Discord id, a
 * paging start value and a keyword kw as public fields.
 */
package com.d.mobile.gogo.tools.search.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class DiscordInviteFriendApi implements IRequestApi {
    public String discordId;
    public String start;
    public String kw;

    public DiscordInviteFriendApi(String discordId, String start, String kw) {
        this.discordId = discordId;
        this.start = start;
        this.kw = kw;
    }

    @Override
    public String getApi() {
        return "v1/discord/member/inviteList";
    }
}
