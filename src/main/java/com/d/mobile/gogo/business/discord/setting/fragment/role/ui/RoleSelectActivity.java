/*
 * Lets the user tick roles for the mode chosen by fragType: a channel's SAY or SEE lists, a
 * member's roles under ASSIGN, or the DING private-message roles. Each start method fills the
 * static fields that the presenter reads back through the view getters, then launches the screen.
 * Those fields keep their values between launches, so a later start only overwrites what it sets.
 * On the complete icon, onRightClick has the presenter build the updated object for the current
 * mode and sends it through RoleHelper or DiscordHelper. A channel without an id is not sent; it
 * is handed back through UpdateChannelEvent instead.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.role.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.event.UpdateChannelEvent;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.setting.fragment.role.RoleHelper;
import com.d.mobile.gogo.business.discord.setting.fragment.subchannel.SubChannelManageFragment;
import com.d.mobile.gogo.business.discord.setting.mvp.presenter.RoleSelectPresenter;
import com.d.mobile.gogo.business.discord.setting.mvp.view.RoleSelectView;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.common.BaseSampleListCheckActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.detail.base.RightIconEnum;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;

public class RoleSelectActivity extends BaseSampleListCheckActivity<RoleSelectPresenter>
        implements RoleSelectView {

    /**
     * Static, so it outlives this activity; getLeftTitleRes and the presenter's type checks both
     * branch on it.
     */
    public static SubChannelManageFragment.FragType fragType;

    public static String discordId;

    public static DiscordInfoEntity discordInfo;
    /**
     * Only startAssign sets this field, and getUserInfo returns an empty object when it was never
     * set.
     */
    public static DiscordMemberListEntity.DiscordUserInfo userInfo;

    public static DiscordChannelEntity channelEntity;

    /**
     * A null result keeps the screen open; hideLoading runs in either case.
     */
    private void onAssignDone(String data) {
        hideLoading();
        if (data == null) return;
        finish();
    }

    /**
     * Same handling as onAssignDone, for the private-message request.
     */
    private void onDingDone(String data) {
        hideLoading();
        if (data == null) return;
        finish();
    }

    /**
     * Unlike the other callbacks, this one closes the screen even when the update returns null;
     * only a non-null channel is stored and broadcast.
     */
    private void onChannelUpdated(DiscordChannelEntity newChannel) {
        if (newChannel != null){
            channelEntity = newChannel;
            LiveEventBus.get(UpdateChannelEvent.class.getSimpleName(), UpdateChannelEvent.class)
                    .post(new UpdateChannelEvent(newChannel));
        }
        hideLoading();
        finish();
    }

    /**
     * The caller picks fragType. discordId is copied from discordInfo, so discordInfo must not be
     * null here.
     */
    public static void startForChannel(SubChannelManageFragment.FragType fragType, DiscordChannelEntity channelEntity, DiscordInfoEntity discordInfo) {
        RoleSelectActivity.fragType = fragType;
        RoleSelectActivity.channelEntity = channelEntity;
        RoleSelectActivity.discordInfo = discordInfo;
        RoleSelectActivity.discordId = discordInfo.getDiscordId();
        NavigationUtils.startNoAnim(RoleSelectActivity.class);
    }

    /**
     * Leaves discordInfo and channelEntity as any earlier start set them.
     */
    public static void startAssign(String discordId, DiscordMemberListEntity.DiscordUserInfo userInfo) {
        RoleSelectActivity.fragType = SubChannelManageFragment.FragType.ASSIGN;
        RoleSelectActivity.discordId = discordId;
        RoleSelectActivity.userInfo = userInfo;
        NavigationUtils.startNoAnim(RoleSelectActivity.class);
    }

    /**
     * channelEntity and userInfo keep whatever an earlier start stored.
     */
    public static void startDing(DiscordInfoEntity discordInfo) {
        RoleSelectActivity.fragType = SubChannelManageFragment.FragType.DING;
        RoleSelectActivity.discordInfo = discordInfo;
        RoleSelectActivity.discordId = discordInfo.getDiscordId();
        NavigationUtils.startNoAnim(RoleSelectActivity.class);
    }

    @Override
    public SubChannelManageFragment.FragType getFragType() {
        return fragType;
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadData(0);
    }

    @Override
    public int getLeftTitleRes() {
        // DING and any type not listed fall through to the message-notify title.
        switch (fragType) {
            case SAY:
                return R.string.text_who_can_say;
            case SEE:
                return R.string.text_who_can_see;
            case ASSIGN:
                return R.string.text_role_assign;
            default:
                return R.string.text_message_notify;
        }
    }

    @Override
    public DiscordMemberListEntity.DiscordUserInfo getUserInfo() {
        return userInfo == null ? new DiscordMemberListEntity.DiscordUserInfo() : userInfo;
    }

    @Override
    public DiscordInfoEntity getDiscordInfo() {
        return discordInfo;
    }

    @Override
    public String getDiscordId() {
        return discordId;
    }

    @Override
    public DiscordChannelEntity getChannel() {
        // Returns an empty channel instead of null; onRightClick checks the static field itself,
        // not this getter.
        return channelEntity == null ? new DiscordChannelEntity() : channelEntity;
    }

    @Override
    public RightIconEnum getRightIcon() {
        return RightIconEnum.COMPLETE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.initHead();
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // Loading is shown before branching, and each path hides it, either in its callback or
        // just before finishing.
        showLoading();
        // ASSIGN is checked first, then DING; every other type is treated as a channel edit.
        if (presenter.isAssignType()) {
            SimpleUserInfo info = presenter.updateMember();
            // Sends the uid and the chosen role ids from the SimpleUserInfo the presenter builds.
            RoleHelper.getInstance().assignRoles(this, getDiscordId(), info.getUid(), info.getSeverRoleIds(), this::onAssignDone);
        } else if (presenter.isDingType()) {
            DiscordInfoEntity discord = presenter.updateDiscord();
            // Passes the entity's allow flag together with its list of allowed roles.
            DiscordHelper.getInstance().sendPrivateMessage(
                    this, discord.getMembership().getAllowPrivateMsg(), discord.getDiscordId(),
                    discord.getMembership().getServerAllowPrivateMsgRoles(),
                    this::onDingDone
            );
        } else {
            DiscordChannelEntity newChannel = presenter.updateChannel();
            // A channel that is null or has an empty channelId is not submitted; the new settings
            // go to listeners through the event and the screen closes.
            if (channelEntity == null || TextUtils.isEmpty(channelEntity.getChannelId())){
                LiveEventBus.get(UpdateChannelEvent.class.getSimpleName(), UpdateChannelEvent.class)
                        .post(new UpdateChannelEvent(newChannel));
                hideLoading();
                finish();
                return;
            }
            // 提交编辑
            DiscordHelper.getInstance().updateSubChannel(newChannel, this::onChannelUpdated);
        }
    }
}
