/*
 * Request object for adding a channel with a name and an icon under a target group of a circle.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

@Builder
public class CreateItemChannelApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/discord/channel/addChannel";
    }

    public CreateItemChannelApi(String discordId, String groupId, String channelName, String icon) {
        this.discordId = discordId;
        this.groupId = groupId;
        this.channelName = channelName;
        this.icon = icon;
    }

    /**
     * 圈id
     */
    public String discordId;
    /**
     * 目标分组id
     */
    public String groupId;
    /**
     * 频道名称
     */
    public String channelName;
    /**
     * 频道icon
     */
    public String icon;
}
