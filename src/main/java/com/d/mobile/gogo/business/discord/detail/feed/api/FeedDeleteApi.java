/*
 * Describes deleting a feed by its discordId, channelId and feedid, always returning one fixed
 * upload/delete path.
 */
package com.d.mobile.gogo.business.discord.detail.feed.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

public class FeedDeleteApi implements IRequestApi {

    public String discordId;
    public String channelId;
    /**
     * This field is spelled feedid directly and carries no rename annotation.
     */
    public String feedid;


    @Builder
    public FeedDeleteApi(String discordId, String channelId, String feedid) {
        this.discordId = discordId;
        this.channelId = channelId;
        this.feedid = feedid;
    }

    @Override
    public String getApi() {
        return "v1/feed/upload/delete";
    }
}
