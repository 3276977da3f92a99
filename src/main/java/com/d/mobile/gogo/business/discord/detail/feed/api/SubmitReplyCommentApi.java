/*
 * Describes posting a reply at one fixed path. Besides the feed ids and the text, it carries
 * replyId, cid, beReplyUid, beReplyCid and beReplyReplyId. The Lombok builder constructor sets all
 * nine fields, and any field not given to the builder stays null.
 */
package com.d.mobile.gogo.business.discord.detail.feed.api;

import com.pelrotia.zhiqiu.common.http.annotation.HttpRename;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

public class SubmitReplyCommentApi implements IRequestApi {

    public String discordId;
    public String channelId;
    @HttpRename("feedid")
    public String feedId;

    /**
     * 文本内容
     */
    public String content;

    public String replyId;

    public String cid;

    public String beReplyUid;

    public String beReplyCid;

    public String beReplyReplyId;


    @Override
    public String getApi() {
        return "v1/feed/comment/reply";
    }

    @Builder
    public SubmitReplyCommentApi(String feedId, String discordId, String channelId, String content, String replyId, String cid, String beReplyUid, String beReplyCid, String beReplyReplyId) {
        this.feedId = feedId;
        this.discordId = discordId;
        this.channelId = channelId;
        this.content = content;
        this.replyId = replyId;
        this.cid = cid;
        this.beReplyUid = beReplyUid;
        this.beReplyCid = beReplyCid;
        this.beReplyReplyId = beReplyReplyId;
    }


}
