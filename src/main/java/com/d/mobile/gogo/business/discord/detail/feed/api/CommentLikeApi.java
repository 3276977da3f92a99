/*
 * Describes a like or unlike request on a feed comment. The isLike flag set at construction makes
 * getApi return one of two comment paths. The Lombok builder and the chained setters fill the same
 * id fields.
 */
package com.d.mobile.gogo.business.discord.detail.feed.api;

import com.pelrotia.zhiqiu.common.http.annotation.HttpIgnore;
import com.pelrotia.zhiqiu.common.http.annotation.HttpRename;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

public class CommentLikeApi implements IRequestApi {

    @HttpIgnore
    private boolean isLike;

    public String discordId;
    public String channelId;
    @HttpRename("feedid")
    public String feedId;

    public String cid;
    public String beReplyCid;

    @Override
    public String getApi() {
        // Through the builder, isLike stays false unless it is set, so an unset flag yields the
        // dislike path.
        return isLike ? "v1/feed/comment/like" : "v1/feed/comment/dislike";
    }


    @Builder
    public CommentLikeApi(boolean isLike, String feedId, String discordId, String channelId, String cid, String beReplyCid) {
        this.isLike = isLike;
        this.feedId = feedId;
        this.discordId = discordId;
        this.channelId = channelId;
        this.cid = cid;
        this.beReplyCid = beReplyCid;
    }

    /**
     * Returns this so that calls can be chained. No setter exists for isLike, so the path cannot
     * change after construction.
     */
    public CommentLikeApi setFeedId(String feedId) {
        this.feedId = feedId;
        return this;
    }

    public CommentLikeApi setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public CommentLikeApi setBeReplyCid(String beReplyCid) {
        this.beReplyCid = beReplyCid;
        return this;
    }
}
