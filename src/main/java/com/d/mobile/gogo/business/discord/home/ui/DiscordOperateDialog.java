/*
 * Bottom sheet for one discord that shows its avatar, title and description above a set of setting
 * cards and rows. Every card and row stores its SettingEnum in the view tag; a click reads the tag
 * back and calls notifySetting, which closes the sheet and hands the enum to the caller's callback
 * without acting on it. While the sheet is open, a detail request copies fresh membership into
 * discordInfo and then refreshes the manage section's visibility and the row showing the user's
 * own nick and avatar. Margins and row heights switch to smaller metrics on small screens.
 */
package com.d.mobile.gogo.business.discord.home.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.setting.SettingEnum;
import com.d.mobile.gogo.business.discord.setting.helper.DiscordSettingHelper;
import com.d.mobile.gogo.databinding.DialogDiscordOperateBinding;
import com.d.mobile.gogo.tools.AppTool;
import com.d.utils.Metrics;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.DrawableBgUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

public class DiscordOperateDialog extends BaseFullBottomSheetFragment<EmptyPresenter, DialogDiscordOperateBinding>  {

    public DiscordInfoEntity discordInfo;
    /** 回调设置类型 */
    public Callback<SettingEnum> callback;


    public DiscordOperateDialog(DiscordInfoEntity discordInfo, Callback<SettingEnum> callback) {
        this.discordInfo = discordInfo;
        this.callback = callback;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_discord_operate;
    }

    @Override
    public void initView() {
        super.initView();

        GlideUtils.loadCenterCropDefault(10, binding.ivAvatar, discordInfo.getAvatar());
        binding.ivAvatar.setBackground(DrawableBgUtils.createRoundRectDrawableFromRes(R.color.white, R.color.white, 0, Metrics.avatarCornerRadius));

        binding.tvTitle.setText(discordInfo.getTitle());
        binding.tvDesc.setText(discordInfo.getDesc());

        // The cards and the rows share the tag mechanism: onSettingClick and onMenuClick each cast
        // the tag back to SettingEnum.
        bindSettingCard(binding.inviteContainer, binding.ivInvite, SettingEnum.INVITE, binding.tvInvite);
        bindSettingCard(binding.memberContainer, binding.ivMember, SettingEnum.MEMBER, binding.tvMember);
        bindSettingCard(binding.notifyContainer, binding.ivNotify, SettingEnum.NOTIFY_SETTING, binding.tvNotify);

        bindSettingItem(binding.itemChannelManage, SettingEnum.CHANNEL_MANAGE);
        bindSettingItem(binding.itemSubChannelManage, SettingEnum.SUB_CHANNEL_MANAGE);
        bindSettingItem(binding.itemMemberManage, SettingEnum.MEMBER_MANAGE);
        bindSettingItem(binding.itemMessageNotify, SettingEnum.CHANNEL_MESSAGE_NOTIFY);

        ClickUtils.setOnClickListener(binding.tvQuit, this::onQuitClick);

        // Visibility is first judged from the permissions passed in, and again once the detail
        // request returns in onInfoRefreshed.
        refreshPermissionVisibility();
        // This row first shows the nick and avatar from the entity passed in; bindMemberInfo
        // rebinds them after the refresh.
        bindSettingItem(binding.itemAvatarAndNick, SettingEnum.CHANNEL_AVATAR_AND_NICK);

        DiscordHelper.getInstance().getDiscordDetail(discordInfo.getDiscordId(), this::onInfoRefreshed);

        // The quit entry shows only when the user has joined the discord and is not its creator.
        boolean isMe = AppTool.getUserId().equals(discordInfo.getCreator());
        binding.tvQuit.setVisibility(discordInfo.hasJoinDiscord() && !isMe ? View.VISIBLE : View.GONE);

        updateLayoutParams();
    }

    public final void updateLayoutParams() {
        // The cast requires cardsLayout to sit inside a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)binding.cardsLayout.getLayoutParams();
        ViewGroup.LayoutParams itemParams = binding.itemChannelManage.getRoot().getLayoutParams();
        ViewGroup.LayoutParams itemParams1 = binding.itemSubChannelManage.getRoot().getLayoutParams();
        ViewGroup.LayoutParams itemParams2 = binding.itemMemberManage.getRoot().getLayoutParams();
        ViewGroup.LayoutParams itemParams3 = binding.itemAvatarAndNick.getRoot().getLayoutParams();
        ViewGroup.LayoutParams itemParams4 = binding.itemMessageNotify.getRoot().getLayoutParams();

        int bottom = Metrics.cardsBottomMargin;
        int top = Metrics.cardsTopMargin;
        int itemHeight = Metrics.itemHeight;

        // On small screens all three values swap together to their smaller counterparts.
        if (ViewUtils.isSmallScreen()) {
            bottom = Metrics.smallCardsBottomMargin;
            top = Metrics.smallCardsTopMargin;
            itemHeight = Metrics.smallItemHeight;
        }

        params.bottomMargin = bottom;
        params.topMargin = top;

        // The five setting rows always get the same height, taken from the chosen metric.
        itemParams.height = itemHeight;
        itemParams1.height = itemHeight;
        itemParams2.height = itemHeight;
        itemParams3.height = itemHeight;
        itemParams4.height = itemHeight;

    }

    private void onInfoRefreshed(DiscordInfoEntity discordInfoEntity) {
        // Only membership is copied from the fresh entity; every other field of discordInfo keeps
        // the value it was given.
        discordInfo.setMembership(discordInfoEntity.getMembership());
        refreshPermissionVisibility();

        bindMemberInfo(binding.itemAvatarAndNick);
    }

    /**
     * 点击设置
     */
    private void onMenuClick(View v) {
        // The tag was set by bindSettingItem, so this cast holds for every row bound through it.
        notifySetting((SettingEnum) v.getTag());
    }

    /**
     * 点击设置项：邀请，成员，设置消息免打扰
     */
    private void onSettingClick(View v) {
        notifySetting((SettingEnum) v.getTag());
    }

    /**
     * 点击退出
     */
    private void onQuitClick(View v) {
        notifySetting(SettingEnum.CHANNEL_QUIT);
    }

    /**
     * 通知回调设置项
     */
    public final void notifySetting(SettingEnum setting) {
        // The sheet closes first and stays closed even when no callback was supplied.
        dismiss();

        Callback<SettingEnum> cb = callback;
        if (cb == null) {
            return;
        }

        cb.onResult(setting);
    }

    /**
     * 绑定设置项
     */
    public final void bindSettingItem(ItemPreferenceNormalBinding itemView, SettingEnum menu) {

        itemView.titleView.setText(menu.name);
        itemView.getRoot().setTag(menu);

        // Only the avatar-and-nick row and the message-notify row get a summary; every other row
        // shows just its title.
        if (menu == SettingEnum.CHANNEL_AVATAR_AND_NICK) {
            itemView.summaryView.setText(discordInfo.getMyDiscordNick());
            GlideUtils.loadImage(discordInfo.getMyDiscordAvatar(), itemView.iconView);
        } else if (menu == SettingEnum.CHANNEL_MESSAGE_NOTIFY) {
            // The summary defaults to the specified-members text. isAllCanDing is checked before
            // isAllCannotDing, so it wins if both are true.
            String text = "指定成员";
            if (discordInfo.isAllCanDing()) {
                text = "全部成员";
            } else if (discordInfo.isAllCannotDing()) {
                text = "不允许任何人私信我";
            }
            itemView.summaryView.setText(text);
        }
        ClickUtils.setOnClickListener(itemView.getRoot(), this::onMenuClick);
    }

    /**
     * 绑定设置项
     */
    public final void bindSettingCard(RadiusContainer con, ImageView iconView,
                                      SettingEnum setting, TextView titleView) {

        iconView.setImageResource(setting.resId);
        titleView.setText(setting.name);
        con.setTag(setting);

        ClickUtils.setOnClickListener(con, this::onSettingClick);
    }

    /**
     * 刷新是否显示设置管理
     */
    public final void refreshPermissionVisibility() {
        // The whole manage section shows or hides as one unit, based on hasDiscordManage for the
        // current permissions.
        int visibility = DiscordSettingHelper.instance.hasDiscordManage(discordInfo.getPermissions()) ? View.VISIBLE : View.GONE;
        binding.manageLayout.setVisibility(visibility);
    }

    /**
     * 绑定成员信息
     */
    public final void bindMemberInfo(ItemPreferenceNormalBinding itemNoFrame) {
        // This repeats the CHANNEL_AVATAR_AND_NICK branch of bindSettingItem, without touching the
        // title, the tag or the click listener.
        itemNoFrame.summaryView.setText(discordInfo.getMyDiscordNick());
        GlideUtils.loadImage(discordInfo.getMyDiscordAvatar(), itemNoFrame.iconView);
    }
}
