/*
 * Describes the create-sub-channel request: getApi gives the path, and the Lombok builder fills
 * the public fields that hold its parameters.
 */
package com.d.mobile.gogo.business.discord.create.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

/**
 * 创建子频道
 */
@Builder
public class SubChannelCreateApi implements IRequestApi {
    @Override
    public String getApi() {
        return "v1/discord/channel/create";
    }

    public String discordId;
    /**
     * 所属分组
     */
    public String groupId;
    public String title;
    /**
     * 子频道类型 1 群聊 2 帖子 3 语音
     */
    public int categoryId;
    /**
     * 人数上限
     */
    public int level;
    public int viewType;
    public String viewRoles;
    public int sendType;
    public String sendRoles;
}
