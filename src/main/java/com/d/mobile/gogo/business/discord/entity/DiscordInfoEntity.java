/*
 * Detail model of one discord: counts, images, location, the current user's membership and the
 * grouped channel list. Lombok @Data supplies accessors, and @EqualsAndHashCode adds the
 * superclass fields to equals and hashCode, while the hand-written getAvatar and getCover replace
 * the generated getters to return processed image URLs. Role checks all read one permissions int
 * taken from membership, which enterDiscord and exitDiscord change in place; channel lookups walk
 * channelGroups and then each group's channels.
 */
package com.d.mobile.gogo.business.discord.entity;

import android.text.TextUtils;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.setting.helper.DiscordPermission;
import com.d.mobile.gogo.business.discord.setting.helper.DiscordSettingHelper;
import com.d.mobile.gogo.business.user.AddressInfoEntity;
import com.d.mobile.gogo.tools.AppTool;
import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.detail.base.BaseDetailEntity;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DiscordInfoEntity extends BaseDetailEntity {

    private String discordId;
    private String creator;
    private int joinType;
    private int state;
    private String createTimeStr;
    private int memberCount;
    private int onlineCount;
    private String avatar;
    private String cover;
    private int muteCount;
    private int adminCount;
    private AddressInfoEntity site;
    private float distance;
    private String background;
    private DiscordMemberListEntity.DiscordUserInfo membership;
    private boolean editJoinCate;
    private int joinCate;
    private boolean createAudioChannel;
    private boolean showInviteBtn;
    private String schoolIcon;
    private List<DiscordMemberListEntity.DiscordUserInfo> members;
    private boolean isTest;
    private int notifySetting;

    private List<DiscordGroupEntity> channelGroups;

    /**
     * A channel counts as checked only when its entry in the membership's open-notify map exists
     * and is non-zero; a missing map or a missing channel id gives false.
     */
    public boolean channelNotifySettingIsChecked(String channelId) {
        if (membership.getOpenChannelNotify() == null) {
            return false;
        }
        Integer notify = membership.getOpenChannelNotify().get(channelId);
        return notify != null && notify != 0;
    }

    /**
     * Flattens every group's channels into one new list in group order. The guard branch returns
     * null rather than an empty list, unlike getChannelById, which never returns null.
     */
    public List<DiscordChannelEntity> getAllChannelsInDiscord() {
        if (Cu.isNullOrEmpty(channelGroups)) {
            return null;
        }
        List<DiscordChannelEntity> resultList=new ArrayList<>();
        for (DiscordGroupEntity itemGroup:channelGroups) {
            resultList.addAll(itemGroup.getChannels());
        }
        return resultList;
    }

    /**
     * Returns the first channel whose id matches, searching groups in order, and otherwise a new
     * empty entity.
     */
    public DiscordChannelEntity getChannelById(String channelId) {
        List<DiscordGroupEntity> channelGroups = getChannelGroups();
        if (Cu.isNullOrEmpty(channelGroups)) {
            return new DiscordChannelEntity();
        }
        for (DiscordGroupEntity itemGroup : channelGroups) {
            List<DiscordChannelEntity> channels = itemGroup.getChannels();
            if (Cu.isNullOrEmpty(channels)) {
                continue;
            }
            for (DiscordChannelEntity itemChannel : channels) {
                if (itemChannel.getChannelId().equals(channelId)) {
                    // The match is the same object stored in the group, so this writes the group's
                    // id and name onto that stored channel as well as onto the result.
                    itemChannel.setGroupId(itemGroup.getGroupId());
                    itemChannel.setGroupName(itemGroup.getGroupName());
                    return itemChannel;
                }
            }
        }
        return new DiscordChannelEntity();
    }

    /**
     * Overrides the generated getter to build a URL through AppTool with the AVATAR bucket;
     * getRealAvatar returns the stored value unchanged.
     */
    public String getAvatar() {
        return AppTool.getImageUrl(avatar, ImageBucket.AVATAR);
    }

    /**
     * The cover is processed with the AVATAR bucket as well.
     */
    public String getCover() {
        return AppTool.getImageUrl(cover, ImageBucket.AVATAR);
    }

    /**
     * 未经拼接处理的原始封面
     */
    public String getRealCover() {
        return cover;
    }

    public String getRealAvatar() {
        return avatar;
    }

    /**
     * All three role checks pass getPermissions() to DiscordSettingHelper, so a discord with no
     * membership is judged with permissions 0.
     */
    public boolean hasJoinDiscord() {
        return DiscordSettingHelper.instance.hasAnyPermission(getPermissions());
    }

    public boolean isAdmin() {
        return DiscordSettingHelper.instance.hasDiscordManage(getPermissions());
    }

    public boolean isNormalMember() {
        return DiscordSettingHelper.instance.isNormal(getPermissions());
    }

    /**
     * Only allowPrivateMsg 1 or 0 makes one of these two true; any other value, or no membership,
     * makes both false.
     */
    public boolean isAllCanDing() {
        return membership != null && membership.allowPrivateMsg == 1;
    }

    public boolean isAllCannotDing() {
        return membership != null && membership.allowPrivateMsg == 0;
    }

    public boolean needRequestBeforeEnter() {
        return joinType == 1;
    }

    /**
     * Changes the field rather than going through getMembership(), because that getter hands back
     * a fresh object when membership is null and a change to it would not be kept; with no
     * membership this does nothing.
     */
    public void enterDiscord() {
        if (membership == null) {
            return;
        }
        membership.permissions = DiscordPermission.changePermission(membership.permissions, 1, 1);
    }

    /**
     * Mirror of enterDiscord: the same changePermission call with 0 as its last argument instead
     * of 1.
     */
    public void exitDiscord() {
        if (membership == null) {
            return;
        }
        membership.permissions = DiscordPermission.changePermission(membership.permissions, 1, 0);
    }

    public DiscordMemberListEntity.DiscordUserInfo getMembership() {
        // Never returns null, but the fallback object is new on each call and is not stored in the
        // field.
        return membership == null ? new DiscordMemberListEntity.DiscordUserInfo() : membership;
    }

    public String generateMembersInfo() {
        // Online count is passed before member count, and the format string's placeholders receive
        // them in that order.
        return RR.getFormattedString(R.string.text_discord_member_info, onlineCount, memberCount);
    }

    public String getMyDiscordNick() {
        // Prefers the nickname set within this discord and falls back to the user's own nickname
        // from AppTool when there is no membership or its nickname is empty.
        if (membership != null && !TextUtils.isEmpty(membership.getNickname())) {
            return membership.getNickname();
        } else {
            return AppTool.getUserInfo().getNickname();
        }
    }

    /**
     * Falls back to getAvatar(), the discord's own processed avatar, not the user's profile
     * avatar.
     */
    public String getMyDiscordAvatar() {
        if (membership != null && !TextUtils.isEmpty(membership.getAvatar())) {
            return membership.getAvatar();
        } else {
            return getAvatar();
        }
    }

    public int getPermissions() {
        return membership == null ? 0 : membership.permissions;
    }
}
