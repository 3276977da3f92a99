/*
 * Request object whose path depends on groupId, so one class serves both deleting a channel and
 * deleting a whole group.
 */
package com.d.mobile.gogo.business.discord.api;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

/**
 * 删除分组/删除频道.
 */
@Builder
public class DeleteGroupOrChannelApi implements IRequestApi {
    @Override
    public String getApi() {
        // A null or empty groupId picks delChannel; a groupId of "g1" picks delGroup even when
        // channelId is also set.
        return TextUtils.isEmpty(groupId) ? "v1/discord/channel/delChannel" : "v1/discord/channel/delGroup";
    }

    public DeleteGroupOrChannelApi(String discordId, String groupId, String channelId) {
        this.discordId = discordId;
        this.groupId = groupId;
        this.channelId = channelId;
    }

    public String discordId;
    /**
     * 存在时删除分组，反之则删除频道
     */
    public String groupId;
    public String channelId;
}
