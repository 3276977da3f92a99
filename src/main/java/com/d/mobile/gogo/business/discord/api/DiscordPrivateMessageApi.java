/*
 * Request object for a circle's allow-private-message setting. It holds an int switch,
 * allowPrivateMsg, and a single string of role ids, allowPrivateMsgRoleIds.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

/**
 * @description: 是否允许私信.
 */

public class DiscordPrivateMessageApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/discord/setting/allowPrivateMsg";
    }

    /**
     * Parameters arrive as switch, circle id, role ids; swapping the two strings would compile
     * without error.
     */
    public DiscordPrivateMessageApi(int allowPrivateMsg, String discordId, String allowPrivateMsgRoleIds) {
        this.allowPrivateMsg = allowPrivateMsg;
        this.discordId = discordId;
        this.allowPrivateMsgRoleIds = allowPrivateMsgRoleIds;
    }

    public int allowPrivateMsg;
    /**
     * 圈id
     */
    public String discordId;

    public String allowPrivateMsgRoleIds;

}
