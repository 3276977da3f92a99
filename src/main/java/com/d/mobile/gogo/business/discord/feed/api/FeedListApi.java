/*
 * Describes a request for one page of a channel's feed list at a fixed endpoint. It carries the
 * ids, a sort code and the paging cursor, which a builder sets before creating it.
 */
package com.d.mobile.gogo.business.discord.feed.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class FeedListApi implements IRequestApi {
    public String discordId;
    public String channelId;
    /**
     * A builder that never calls setSort leaves this at 0, which is neither FeedSort value (1 or
     * 2).
     */
    public int sort;
    /**
     * Cursor for the next page, named like the nextString returned in FeedListEntity. It stays
     * null when the builder never sets it.
     */
    public String nextString;

    public FeedListApi(String discordId, String channelId, int sort,String nextString){
        this.discordId = discordId;
        this.channelId = channelId;
        this.sort = sort;
        this.nextString = nextString;
    }

    public static FeedListApi.FeedListApiBuilder builder() {
        return new FeedListApi.FeedListApiBuilder();
    }

    @Override
    public String getApi() {
        return "v1/feed/rec/index";
    }

    public static class FeedListApiBuilder {
        public String discordId;
        public String channelId;
        public int sort;
        public String nextString;

        public FeedListApi build() {
            return new FeedListApi(this.discordId, this.channelId, this.sort, this.nextString);
        }

        public FeedListApiBuilder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public FeedListApiBuilder setDiscordId(String discordId) {
            this.discordId = discordId;
            return this;
        }

        public FeedListApiBuilder setNextString(String nextString) {
            this.nextString = nextString;
            return this;
        }

        public FeedListApiBuilder setSort(int sort) {
            this.sort = sort;
            return this;
        }

        @Override
        public String toString() {
            return "FeedListApi.FeedListApiBuilder(discordId=" + this.discordId + ", channelId=" + this.channelId + ", sort=" + this.sort + ", nextString=" + this.nextString + ")";

        }
    }
}
