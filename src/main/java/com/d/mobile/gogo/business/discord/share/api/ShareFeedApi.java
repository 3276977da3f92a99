/*
 * Request for the inner feed share endpoint, carrying the feed id and the id of the channel it is
 * shared into.
 */
package com.d.mobile.gogo.business.discord.share.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class ShareFeedApi implements IRequestApi {
    public String feedid;
    public String toChannelId;

    public ShareFeedApi(String feedid, String toChannelId) {
        this.feedid = feedid;
        this.toChannelId = toChannelId;
    }

    @Override
    public String getApi() {
        return "v2/share/inner/feed";
    }


}
