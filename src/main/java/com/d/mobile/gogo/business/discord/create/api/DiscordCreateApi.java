/*
 * Describes the create-discord request. getApi gives the path, and the public fields, filled
 * through the Lombok builder, hold its parameters; fields left unset stay null or 0.
 */
package com.d.mobile.gogo.business.discord.create.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

/**
 * 创建频道
 */
@Builder
public class DiscordCreateApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/discord/create";
    }

    /**
     * 头像 guid
     */
    public String avatar;
    public String title;
    public String siteJson;
    public int templateId;
    /**
     * 加入条件: 2 同校及其他, 1 同校, 0 任何人
     */
    public int joinCate;
}
