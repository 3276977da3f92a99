/*
 * Request object that adds a named group to a circle; the builder calls the two-argument
 * constructor, so its parameters must follow the field order.
 */
package com.d.mobile.gogo.business.discord.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

/**
 * 创建新分组.
 */
@Builder
public class CreateNewGroupApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/discord/channel/addGroup";
    }

    public CreateNewGroupApi(String discordId, String groupName) {
        this.discordId = discordId;
        this.groupName = groupName;
    }

    public String discordId;
    /**
     * 分组名称
     */
    public String groupName;
}
