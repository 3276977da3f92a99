/*
 * Serializable model of one channel inside a discord, carrying its group, display data, channel
 * type and the view and send permission settings. Identity rests only on channelId through equals
 * and hashCode. Permission settings are turned into display strings through string resources and
 * into comma-joined role id strings, and getTypeShowNameByFragType picks which of the two settings
 * a management screen shows.
 */
package com.d.mobile.gogo.business.discord.entity;

import android.text.TextUtils;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.setting.fragment.subchannel.SubChannelManageFragment;
import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.utils.RR;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DiscordChannelEntity implements Serializable {
    /**
     * 频道所属的部落
     */
    private String discordId;
//    所属分组的id
    private String groupId;
//    所属分组的名称
    private String groupName;
    /**
     * 频道id
     */
    private String channelId;
    /**
     * 频道名称
     */
    private String channelName;
    /**
     * 频道icon，为空时取头像
     */
    private String icon;
    /**
     * 频道头像
     */
    private String avatar;

    /**
     * 能否发言
     */
    private boolean canPublish;
    /**
     * 频道类型
     */
    private int channelType;
    /**
     * 查看权限 0 所有人可见 其他 部分角色可见
     */
    private int viewType;
    /**
     * 发言权限 0 所有人可发言 其他 部分角色可发言
     */
    private int sendType;
    /**
     * 可查看的角色ID列表
     */
    private List<String> viewRoles=new ArrayList<>();
    /**
     * 可发言的角色ID列表
     */
    private List<String> sendRoles=new ArrayList<>();
    private int limitCount;
    /**
     * 该频道在线成员数量
     */
    private int onlineCount;

    /**
     * Hashes only channelId so the hash agrees with equals; Objects.hash accepts a null channelId
     * without throwing.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getChannelId());
    }

    /**
     * Two entities are equal when their channel ids match, whatever their names, roles or counts
     * differ, so list lookups and de-duplication treat a refreshed copy of a channel as the same
     * channel.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiscordChannelEntity)) {
            return false;
        }
        DiscordChannelEntity info = (DiscordChannelEntity) obj;
        return getChannelId().equals(info.getChannelId());
    }

    public String getDiscordId() {
        return discordId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * Falls back to avatar when icon is null or empty, so callers get an image without checking
     * both fields; getAvatar still returns the raw avatar.
     */
    public String getIcon() {
        return TextUtils.isEmpty(icon)?avatar:icon;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isCanPublish() {
        return canPublish;
    }

    public int getChannelType() {
        return channelType;
    }

    /**
     * Only feed channels get the first label; chat, audio and any other type value all get the
     * second.
     */
    public String getChannelTypeName() {
     return    isFeed() ? "帖子" : "群聊";
    }

    public int getViewType() {
        return viewType;
    }

    public List<String> getViewRoles() {
        return viewRoles;
    }

    public int getSendType() {
        return sendType;
    }

    public List<String> getSendRoles() {
        return sendRoles;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * up here; passing null replaces the empty-list default set at declaration.
     */
    public void setViewRoles(List<String> viewRoles) {
        this.viewRoles = viewRoles;
    }

    public void setSendRoles(List<String> sendRoles) {
        this.sendRoles = sendRoles;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public boolean isAllCanSee() {
        return viewType == 0;
    }

    public boolean isAllCanSay() {
        return sendType == 0;
    }

    /**
     * Each type check compares channelType with the value of one ChannelTypeEnum constant, so a
     * type value matching none of them makes isAudio, isChat and isFeed all false.
     */
    public boolean isAudio() {
        return channelType == ChannelTypeEnum.AUDIO.value;
    }

    public boolean isChat() {
        return channelType == ChannelTypeEnum.CHAT.value;
    }
    public boolean isFeed() {
        return channelType == ChannelTypeEnum.FEED.value;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public void setDiscordId(String discordId) {
        this.discordId = discordId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCanPublish(boolean canPublish) {
        this.canPublish = canPublish;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    /**
     * Joins sendRoles into one comma-separated string in list order; the guard branch returns an
     * empty string instead of building one.
     */
    public String getServerSendRoles(){
        if (Cu.isNullOrEmpty(sendRoles)) {
            return "";
        }
        StringBuilder str = new StringBuilder();
        for (String item : sendRoles) {
            str.append(item).append(",");
        }
        // The loop leaves a comma after every id, so the last character is always a comma and is
        // dropped here: for ["3","7"] the builder holds "3,7," and the result is "3,7", while a
        // single "5" gives "5".
        str.deleteCharAt(str.length() - 1);
        return str.toString();
    }

    public String getSendTypeShowName() {
        // sendType 0 selects the all-can-say resource and any other value selects the some-can-say
        // one, matching isAllCanSay.
        return RR.getString(sendType == 0 ? R.string.text_all_can_say : R.string.text_some_can_say);
    }

    public String getViewTypeShowName() {
        return RR.getString(viewType == 0 ? R.string.text_all_can_see : R.string.text_some_can_see);
    }

    /**
     * Same join as getServerSendRoles but over viewRoles, so both role strings share one format.
     */
    public String getSeverViewRoles() {
        if (Cu.isNullOrEmpty(viewRoles)) {
            return "";
        }
        StringBuilder str = new StringBuilder();
        for (String item : viewRoles) {
            str.append(item).append(",");
        }
        str.deleteCharAt(str.length() - 1);
        return str.toString();
    }

    /**
     * SEE shows the view setting; every other FragType value falls through to the send setting.
     */
    public String getTypeShowNameByFragType(SubChannelManageFragment.FragType type) {
        if (type == SubChannelManageFragment.FragType.SEE) {
            return getViewTypeShowName();
        }else {
            return getSendTypeShowName();
        }
    }

    @Override
    public String toString() {
        // Icon is printed through getIcon, so the output shows the avatar whenever the raw icon is
        // empty.
        return "DiscordChannelEntity(discordId=" + this.getDiscordId() + ", groupId=" + this.getGroupId() + ", groupName=" + this.getGroupName() + ", channelId=" + this.getChannelId() + ", channelName=" + this.getChannelName() + ", icon=" + this.getIcon() + ", avatar=" + this.getAvatar() + ", canPublish=" + this.isCanPublish() + ", channelType=" + this.getChannelType() + ", viewType=" + this.getViewType() + ", sendType=" + this.getSendType() + ", viewRoles=" + this.getViewRoles() + ", sendRoles=" + this.getSendRoles() + ", limitCount=" + this.getLimitCount() + ", onlineCount=" + this.getOnlineCount() + ")";
    }
}
