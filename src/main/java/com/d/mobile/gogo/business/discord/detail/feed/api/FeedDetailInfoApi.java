/*
 * Describes fetching a feed's details from a v2 profile path. It holds feedId, discordId and
 * channelId, each set once through the Lombok builder constructor.
 */
package com.d.mobile.gogo.business.discord.detail.feed.api;

import com.pelrotia.zhiqiu.common.http.annotation.HttpRename;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

import lombok.Builder;

public class FeedDetailInfoApi implements IRequestApi {
    
    @HttpRename("feedid")
    public String feedId;

    public String discordId;
    public String channelId;
    @Builder
    public FeedDetailInfoApi(String feedId, String discordId, String channelId) {
        this.feedId = feedId;
        this.discordId = discordId;
        this.channelId = channelId;
    }

    @Override
    public String getApi() {
        // This is the only v2 path in these requests; all the others use v1.
        return "v2/feed/index/profile";
    }
}
