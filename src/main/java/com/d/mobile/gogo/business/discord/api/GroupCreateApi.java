/*
 * Request object for the group create path; its constructor takes the group name before the circle
 * id.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class GroupCreateApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/discord/group/create";
    }

    public GroupCreateApi(String groupName, String discordId) {
        this.groupName = groupName;
        this.discordId = discordId;
    }

    public String groupName;

    /**
     * 圈id
     */
    public String discordId;

}
