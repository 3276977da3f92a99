/*
 * Describes a request for a feed's comment list at one fixed path. It holds the feed, discordId
 * and channelId values plus an int start, all set once through the Lombok-built constructor.
 */
package com.d.mobile.gogo.business.discord.detail.feed.api;

import com.pelrotia.zhiqiu.common.http.annotation.HttpRename;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

public class CommentListApi implements IRequestApi {

    public String discordId;
    public String channelId;

    @HttpRename("feedid")
    public String feedId;

    /**
     * 偏移量
     */
    public int start;

    @Override
    public String getApi() {
        return "v1/feed/comment/commentList";
    }
    /**
     * Builder calls that omit start leave it at 0.
     */
    @Builder
    public CommentListApi(String feedId, String discordId, String channelId, int start) {
        this.feedId = feedId;
        this.discordId = discordId;
        this.channelId = channelId;
        this.start = start;
    }
}
