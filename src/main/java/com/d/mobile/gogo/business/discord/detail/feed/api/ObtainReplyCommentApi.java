/*
 * Describes fetching the replies to one comment, identified by cid and feedId, beginning at start.
 * There is no builder or explicit constructor, so callers create it empty and fill it with the
 * chained setters, and start is 0 unless set.
 */
package com.d.mobile.gogo.business.discord.detail.feed.api;

import com.pelrotia.zhiqiu.common.http.annotation.HttpRename;
import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class ObtainReplyCommentApi implements IRequestApi {

    public String cid;

    @HttpRename("feedid")
    public String feedId;

    public int start;

    @Override
    public String getApi() {
        return "v1/feed/comment/replyList";
    }

    public ObtainReplyCommentApi setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public ObtainReplyCommentApi setFeedId(String feedId) {
        this.feedId = feedId;
        return this;
    }

    public ObtainReplyCommentApi setStart(int start) {
        this.start = start;
        return this;
    }
}
