/*
 * Describes one share request: the content in shareInfo, an optional local image path and the
 * target channel. WeChatClient shares the local image when localImageUrl is set and decodable,
 * otherwise the web page from shareInfo, and picks the chat or timeline scene from shareChannel.
 */
package com.d.mobile.gogo.business.discord.share.entity;

public class ShareDataEntity {
    public ShareDataEntity(String id) {
        this.id = id;
    }

    private String id;

    /**
     * Defaults to every ThirdSDKType constant until a narrower set is assigned.
     */
    private ThirdSDKType[] canBeSharedChannels = ThirdSDKType.values();

    private String localImageUrl;

    private String shareType;

    /**
     * Null until set; WeChatClient treats null like any channel other than WECHAT.
     */
    private ThirdSDKType shareChannel;

    private ShareInfo shareInfo;

    public ThirdSDKType[] getCanBeSharedChannels() {
        return canBeSharedChannels;
    }

    public void setCanBeSharedChannels(ThirdSDKType[] canBeSharedChannels) {
        this.canBeSharedChannels = canBeSharedChannels;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getLocalImageUrl() {
        return localImageUrl;
    }

    public void setLocalImageUrl(String localImageUrl) {
        this.localImageUrl = localImageUrl;
    }

    public ThirdSDKType getShareChannel() {
        return shareChannel;
    }

    public void setShareChannel(ThirdSDKType shareChannel) {
        this.shareChannel = shareChannel;
    }
}
