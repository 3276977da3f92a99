/*
 * Describes deleting either a comment or a reply to one. The deleteReplyComment flag makes getApi
 * pick between two delete paths. The id fields are set only through the Lombok builder
 * constructor, since there are no setters.
 */
package com.d.mobile.gogo.business.discord.detail.feed.api;

import com.pelrotia.zhiqiu.common.http.annotation.HttpRename;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

public class DeleteCommentApi implements IRequestApi {

    private boolean deleteReplyComment;

    public String discordId;
    public String channelId;
    @HttpRename("feedid")
    public String feedId;

    public String cid;

    //当删除评论的时候，不用传入这个字段，当删除回复评论的时候必传
    public String beReplyCid;

    @Override
    public String getApi() {
        // Leaving deleteReplyComment unset in the builder makes it false, which selects
        // delComment.
        return deleteReplyComment ? "v1/feed/comment/delReply" : "v1/feed/comment/delComment";
    }

    @Builder
    public DeleteCommentApi(boolean deleteReplyComment, String feedId, String discordId, String channelId, String cid, String beReplyCid) {
        this.deleteReplyComment = deleteReplyComment;
        this.feedId = feedId;
        this.discordId = discordId;
        this.channelId = channelId;
        this.cid = cid;
        this.beReplyCid = beReplyCid;
    }
}
