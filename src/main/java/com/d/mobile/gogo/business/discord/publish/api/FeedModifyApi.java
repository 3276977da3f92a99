/*
 * Describes the request that edits an existing feed post: discord id, channel id, feed id and a
 * params string, sent to the path getApi returns. The nested builder collects the four values in
 * any order and build passes them to the constructor. Any value never set stays null.
 */
package com.d.mobile.gogo.business.discord.publish.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class FeedModifyApi implements IRequestApi {
    public String discordId;
    public String channelId;
    public String feedid;
    public String params;

    public FeedModifyApi(String discordId, String channelId, String feedid, String params) {
        this.discordId = discordId;
        this.channelId = channelId;
        this.feedid = feedid;
        this.params = params;
    }

    /**
     * Each call returns a fresh builder, so values never carry over between requests.
     */
    public static FeedModifyApiBuilder builder() {
        return new FeedModifyApiBuilder();
    }

    @Override
    public String getApi() {
        return "v1/feed/upload/modify";
    }

    public static class FeedModifyApiBuilder {
        public String discordId;
        public String channelId;
        public String feedid;
        public String params;

        public FeedModifyApiBuilder discordId(String discordId) {
            this.discordId = discordId;
            return this;
        }

        public FeedModifyApiBuilder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public FeedModifyApiBuilder feedid(String feedid) {
            this.feedid = feedid;
            return this;
        }

        public FeedModifyApiBuilder params(String params) {
            this.params = params;
            return this;
        }

        /**
         * Argument order must match the constructor's, since all four are Strings and a swap would
         * still compile.
         */
        public FeedModifyApi build() {
            return new FeedModifyApi(discordId, channelId, feedid, params);
        }

        /**
         * Prints all four builder fields, params included.
         */
        @Override
        public String toString() {
            return "FeedModifyApi.FeedModifyApiBuilder(discordId=" + discordId + ", channelId=" + channelId
                    + ", feedid=" + feedid + ", params=" + params + ")";
        }
    }
}
