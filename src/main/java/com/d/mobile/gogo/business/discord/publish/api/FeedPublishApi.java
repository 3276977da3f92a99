/*
 * Describes the request that publishes a new feed post in a channel: discord and channel ids,
 * title, content, address info and an images string, sent to the path getApi returns. Callers
 * chain the builder setters and call build, which passes the fields to the constructor in
 * declaration order.
 */
package com.d.mobile.gogo.business.discord.publish.api;

import com.pelrotia.zhiqiu.common.http.config.IRequestApi;

public class FeedPublishApi implements IRequestApi {
    public String discordId;
    public String channelId;
    public String title;
    public String content;
    public String addressInfo;
    public String images;

    public FeedPublishApi(String discordId, String channelId, String title, String content, String addressInfo, String images) {
        this.discordId = discordId;
        this.channelId = channelId;
        this.title = title;
        this.content = content;
        this.addressInfo = addressInfo;
        this.images = images;
    }


    /**
     * Each call returns a new builder with every field null.
     */
    public static FeedPublishApiBuilder builder() {
        return new FeedPublishApiBuilder();
    }

    @Override
    public String getApi() {
        return "v1/feed/upload/index";
    }


    /**
     * Fields left unset stay null and reach the constructor as null.
     */
    public static class FeedPublishApiBuilder {
        public String discordId;
        public String channelId;
        public String title;
        public String content;
        public String addressInfo;
        public String images;

        public FeedPublishApiBuilder discordId(String discordId) {
            this.discordId = discordId;
            return this;
        }

        public FeedPublishApiBuilder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public FeedPublishApiBuilder title(String title) {
            this.title = title;
            return this;
        }

        public FeedPublishApiBuilder content(String content) {
            this.content = content;
            return this;
        }

        public FeedPublishApiBuilder images(String images) {
            this.images = images;
            return this;
        }

        /**
         * Argument order must match the constructor's parameter order exactly, since all six are
         * Strings and a swap would still compile.
         */
        public FeedPublishApi build() {
            return new FeedPublishApi(discordId, channelId, title, content, addressInfo, images);
        }

        /**
         * Prints every builder field, including addressInfo.
         */
        @Override
        public String toString() {
            return "FeedPublishApi.FeedPublishApiBuilder(discordId=" + discordId + ", channelId=" + channelId
                    + ", title=" + title + ", content=" + content + ", addressInfo=" + addressInfo
                    + ", images=" + images + ")";
        }
    }
}
