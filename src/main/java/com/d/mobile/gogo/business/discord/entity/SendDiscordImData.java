/*
 * Holds a chat message being drafted for a channel: the text, an optional reply target, images,
 * the target channel, the mentioned users and channels, and atType. Callers create it with
 * builder(channel) so that curChannel is set, and add mentions with appendAtUser and
 * appendChannel. They then call convertCustomMessageData to turn the draft into the IM payload.
 * reset clears the draft for reuse but keeps the channel, and getServerAtIds lists the mentioned
 * user IDs on their own.
 */
package com.d.mobile.gogo.business.discord.entity;

import com.d.mobile.gogo.business.im.IMMessageUtils;
import com.d.mobile.gogo.business.im.entity.CustomShareMessageData;
import com.d.mobile.gogo.business.im.entity.ItemFullMessageData;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.tools.utils.CommentUtils;
import com.d.utils.Cu;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 暂存数据
 */
@Getter
@Setter
@Builder(builderMethodName = "hiddenBuilder")
@ToString
public class SendDiscordImData implements Serializable {
    private String content;
    private ItemFullMessageData replyInfo;
    private List<ItemCommonFeedEntity.ItemMedia> images;
    // 当前频道
    private DiscordChannelEntity curChannel;
    // @ 的用户
    @Builder.Default
    private List<SimpleUserInfo> atUserList = new ArrayList();

    /**
     * Channels mentioned in the text; together with atUserList it is passed to the mention
     * encoder.
     */
    @Builder.Default
    private List<DiscordChannelEntity> channelList = new ArrayList<>();

    /**
     * When zero, convertCustomMessageData drops every user mention before encoding; any other
     * value keeps them.
     */
    @Builder.Default
    private int atType = 0;

    /**
     * Clears the draft but leaves curChannel, so the same object can compose the next message in
     * that channel. The lists are replaced rather than cleared, so lists read out earlier keep
     * their items.
     */
    public void reset() {
        content = "";
        replyInfo = null;
        images = new ArrayList<>();
        atUserList = new ArrayList<>();
        channelList = new ArrayList<>();
        atType = 0;
    }

    public SendDiscordImData(String content, ItemFullMessageData replyInfo, List<ItemCommonFeedEntity.ItemMedia> images, DiscordChannelEntity curChannel, List<SimpleUserInfo> atUserList, List<DiscordChannelEntity> channelList, int atType) {
        this.content = content;
        this.replyInfo = replyInfo;
        this.images = images;
        this.curChannel = curChannel;
        this.atUserList = atUserList;
        this.channelList = channelList;
        this.atType = atType;
    }

    /**
     * Presets curChannel, which convertCustomMessageData reads without a null check.
     */
    public static SendDiscordImDataBuilder builder(DiscordChannelEntity currentChannel) {
        return hiddenBuilder().curChannel(currentChannel);
    }

    public static SendDiscordImDataBuilder hiddenBuilder() {
        return new SendDiscordImDataBuilder();
    }
    /**
     * Lombok adds the per-field methods and build() to this declared class.
     */
    public static class SendDiscordImDataBuilder {

    }

    /**
     * Builds the IM payload from the draft. Images are set as they are, and reply text and reply
     * ID are added only when replying. Group and channel IDs come from curChannel, and the text
     * goes out with its mentions encoded. The call changes this object: when atType is 0, the user
     * mention list is emptied.
     */
    public CustomShareMessageData convertCustomMessageData() {
        CustomShareMessageData data = new CustomShareMessageData();
        data.setImages(images);
        if (replyInfo != null) {
            data.putReplyText(getReplyText(replyInfo));
            data.putReplyID(replyInfo.getCurrentMessage().id);
        }

        data.putDiscordGroupId(curChannel.getGroupId());
        data.putDiscordChannelId(curChannel.getChannelId());
        if(atType == 0) {
            // Clears the shared list in place, so the draft loses its user mentions and
            // getServerAtIds returns null afterwards.
            atUserList.clear();
        }
        data.setContent(CommentUtils.encodeMentions(this.content, atUserList, channelList).toString());
        return data;
    }

    /**
     * Formats the quoted line as nickname, colon, space, summary; for example, nickname "kai" and
     * summary "hi" give "kai: hi".
     */
    public static String getReplyText(ItemFullMessageData replyInfo) {
        return MessageFormat.format("{0}: {1}", replyInfo.getUserInfo().getNickname(), IMMessageUtils.buildShareSummary(replyInfo));
    }

    /**
     * Returns null rather than an empty list when nobody is mentioned; otherwise returns the uids
     * in mention order, duplicates kept.
     */
    public List<String> getServerAtIds(){
        if(Cu.isNullOrEmpty(atUserList))return null;
        List<String> atList = Cu.newArrayListOf(new String[0]);
        for(SimpleUserInfo user : atUserList) {
            atList.add(user.getUid());
        }
        return atList;
    }

    public void appendAtUser(SimpleUserInfo user) {
        this.atUserList.add(user);
    }

    public void appendChannel(DiscordChannelEntity channel) {
        this.channelList.add(channel);
    }


    /**
     * Two drafts are equal when canEqual agrees and every field from content through atType
     * matches, with null matching only null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SendDiscordImData)) return false;
        final SendDiscordImData other = (SendDiscordImData) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$content = this.getContent();
        final Object other$content = other.getContent();
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
        final Object this$replyInfo = this.getReplyInfo();
        final Object other$replyInfo = other.getReplyInfo();
        if (this$replyInfo == null ? other$replyInfo != null : !this$replyInfo.equals(other$replyInfo)) return false;
        final Object this$images = this.getImages();
        final Object other$images = other.getImages();
        if (this$images == null ? other$images != null : !this$images.equals(other$images)) return false;
        final Object this$curChannel = this.getCurChannel();
        final Object other$curChannel = other.getCurChannel();
        if (this$curChannel == null ? other$curChannel != null : !this$curChannel.equals(other$curChannel))
            return false;
        final Object this$atUserList = this.getAtUserList();
        final Object other$atUserList = other.getAtUserList();
        if (this$atUserList == null ? other$atUserList != null : !this$atUserList.equals(other$atUserList))
            return false;
        final Object this$channelList = this.getChannelList();
        final Object other$channelList = other.getChannelList();
        if (this$channelList == null ? other$channelList != null : !this$channelList.equals(other$channelList))
            return false;
        if (this.getAtType() != other.getAtType()) return false;
        return true;
    }

    public boolean canEqual(final Object other) {
        return other instanceof SendDiscordImData;
    }

    /**
     * Folds each field in the same order as equals, starting at 1 and multiplying by 59. A null
     * field counts as 43, and atType is added as its raw int.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $content = this.getContent();
        result = result * PRIME + ($content == null ? 43 : $content.hashCode());
        final Object $replyInfo = this.getReplyInfo();
        result = result * PRIME + ($replyInfo == null ? 43 : $replyInfo.hashCode());
        final Object $images = this.getImages();
        result = result * PRIME + ($images == null ? 43 : $images.hashCode());
        final Object $curChannel = this.getCurChannel();
        result = result * PRIME + ($curChannel == null ? 43 : $curChannel.hashCode());
        final Object $atUserList = this.getAtUserList();
        result = result * PRIME + ($atUserList == null ? 43 : $atUserList.hashCode());
        final Object $channelList = this.getChannelList();
        result = result * PRIME + ($channelList == null ? 43 : $channelList.hashCode());
        result = result * PRIME + this.getAtType();
        return result;
    }
}
