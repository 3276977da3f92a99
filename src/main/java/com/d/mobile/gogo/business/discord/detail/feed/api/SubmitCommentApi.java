/*
 * Describes posting a comment's text to a feed at one fixed path. The feed ids, content and cid
 * are all set once through the Lombok builder constructor.
 */
package com.d.mobile.gogo.business.discord.detail.feed.api;

import com.pelrotia.zhiqiu.common.http.annotation.HttpRename;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

public class SubmitCommentApi implements IRequestApi {

    public String discordId;
    public String channelId;
    @HttpRename("feedid")
    public String feedId;

    /**
     * 文本内容
     */
    public String content;

    /**
     * Builder calls that omit cid leave it null.
     */
    public String cid;


    @Override
    public String getApi() {
        return "v1/feed/comment/comment";
    }

    @Builder
    public SubmitCommentApi(String feedId, String discordId, String channelId, String content, String cid) {
        this.feedId = feedId;
        this.discordId = discordId;
        this.channelId = channelId;
        this.content = content;
        this.cid = cid;
    }
}
