/*
 * Describes a request that likes or unlikes one feed inside a channel. A builder collects the ids
 * and the like flag before creating it, and the flag is read only when the endpoint path is
 * chosen.
 */
package com.d.mobile.gogo.business.discord.feed.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class FeedLikeApi implements IRequestApi {
    public String discordId;
    public String channelId;
    public String feedid;
    private boolean isLike;

    public FeedLikeApi(String discordId, String channelId,String feedId,boolean isLike){
        this.discordId = discordId;
        this.channelId = channelId;
        this.feedid = feedId;
        this.isLike = isLike;
    }

    @Override
    public String getApi() {
        // True gives the like path and false gives the dislike path. A builder that never calls
        // setLike builds a dislike request, because the boolean defaults to false.
        return isLike ? "v1/feed/like/like" : "v1/feed/like/dislike";
    }

    public static FeedLikeApiBuilder builder() {
        return new FeedLikeApiBuilder();
    }

    public static class FeedLikeApiBuilder {
        public String discordId;
        public String channelId;
        public String feedId;
        public boolean isLike;

        public FeedLikeApi build() {
            return new FeedLikeApi(this.discordId, this.channelId, this.feedId, this.isLike);
        }

        public FeedLikeApi.FeedLikeApiBuilder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public FeedLikeApi.FeedLikeApiBuilder setDiscordId(String discordId) {
            this.discordId = discordId;
            return this;
        }

        public FeedLikeApi.FeedLikeApiBuilder setFeedId(String feedId) {
            this.feedId = feedId;
            return this;
        }

        public FeedLikeApi.FeedLikeApiBuilder setLike(boolean like) {
            this.isLike = like;
            return this;
        }

        @Override
        public String toString() {
            // The label uses the request class's field spelling feedid rather than the builder's
            // feedId.
            return "FeedLikeApi.FeedLikeApiBuilder(discordId=" + this.discordId + ", channelId=" + this.channelId + ", feedid=" + this.feedId + ", isLike=" + this.isLike + ")";

        }
    }
}
