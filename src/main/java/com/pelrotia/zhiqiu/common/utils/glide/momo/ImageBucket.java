/*
 * Maps each image category to two names: an upload name and a download path prefix that ends in a
 * slash. The URL builder puts the download prefix straight after the CDN host, and getBucketByName
 * turns an upload name back into its constant.
 */
package com.pelrotia.zhiqiu.common.utils.glide.momo;

public enum ImageBucket {
    NONE("", ""),
    FEED("feed", "channelfeed/"),
    IM("im", "channelim/"),
    REPORT("report", "channelreport/"),
    STATICS("static", "channelstatic/"),
    AVATAR("avatar", "channelavatar/"),
    COMMENT("comment", "channelcomment/");

    private String upBucketName;
    private String downBucketName;

    ImageBucket(String upBucketName, String downBucketName) {
        this.upBucketName = upBucketName;
        this.downBucketName = downBucketName;
    }

    public String getUpBucketName() {
        return upBucketName;
    }

    public String getDownBucketName() {
        return downBucketName;
    }

    /**
     * Only exact upload names match, so any other string falls to NONE. A null argument throws
     * NullPointerException, because a String switch dereferences its value.
     */
    public static ImageBucket getBucketByName(String bucketName) {
        ImageBucket bucket;

        switch (bucketName) {
            case "feed":
                bucket = FEED;
                break;
            case "im":
                bucket = IM;
                break;
            case "report":
                bucket = REPORT;
                break;
            case "static":
                bucket = STATICS;
                break;
            case "avatar":
                bucket = AVATAR;
                break;
            case "comment":
                bucket = COMMENT;
                break;
            default:
                bucket = NONE;
                break;
        }
        return bucket;
    }
}
