/*
 * Reports the progress of a publish to a channel: the fraction done, the media path being
 * processed, the current ItemPublishState and a failure reason. Instances come from the Lombok
 * builder or the full constructor, and the getters read the public fields.
 */
package com.d.mobile.gogo.business.discord.event;

import com.d.mobile.gogo.tools.media.ItemPublishState;

import lombok.Builder;

@Builder
public class PublishProcessEvent {
    public String channelId;

    public float progress = 0.0f;

    public String curMediaPath;

    /**
     * Through the builder, curState defaults to initialState(), which is ItemPublishState.init;
     * the constructor takes whatever value it is given, null included.
     */
    @Builder.Default
    public ItemPublishState curState = initialState();

    public String failReason;

    public static ItemPublishState initialState() {
        return ItemPublishState.init;
    }

    public ItemPublishState getState(){
        return curState;
    }

    public String getFailReason() {
        return failReason;
    }

    public float getProgress() {
        return progress;
    }

    public PublishProcessEvent(String channelId, float progress, String curMediaPath, ItemPublishState curState, String failReason) {
        this.channelId = channelId;
        this.progress = progress;
        this.curMediaPath = curMediaPath;
        this.curState = curState;
        this.failReason = failReason;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCurMediaPath() {
        return curMediaPath;
    }
}
