/*
 * Runs the channel settings screen as a preference fragment whose layout is picked from
 * settingEnum and whose clicks open editors, sub-pages, dialogs or web pages for the current
 * discordInfo. Both fields are set by newInstance, written to the bundle in onSaveInstanceState,
 * and read back by restoreState only where still null, which onCreate calls first. Text edits go
 * through TextChangeDialog, then a check method, then presenter.updateDiscordInfo, whose callback
 * updates the row summary. A LiveEventBus subscription replaces discordInfo whenever an
 * UpdateDiscordEvent arrives, so later clicks use the newest entity.
 */
package com.d.mobile.gogo.business.discord.setting.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.event.UpdateDiscordEvent;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.DiscordSettingPresenter;
import com.d.mobile.gogo.business.discord.home.mvp.view.DiscordSettingView;
import com.d.mobile.gogo.business.discord.setting.SettingEnum;
import com.d.mobile.gogo.business.discord.setting.activity.DiscordImagePreviewActivity;
import com.d.mobile.gogo.business.discord.setting.dialog.TextChangeDialog;
import com.d.mobile.gogo.business.discord.setting.fragment.role.ui.RoleJoinChannelFragment;
import com.d.mobile.gogo.business.discord.setting.fragment.role.ui.RoleListActivity;
import com.d.mobile.gogo.business.discord.setting.fragment.subchannel.SubChannelManageFragment;
import com.d.mobile.gogo.business.im.IMMessageUtils;
import com.d.mobile.gogo.common.Constants;
import com.d.mobile.gogo.webview.mk.MKWebActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.base.BasePreferenceFragment;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;

public class DiscordManageFragment extends BasePreferenceFragment<DiscordSettingPresenter> implements DiscordSettingView {

    /**
     * Every click handler and update method reads and changes this same instance, and its setters
     * are called before presenter.updateDiscordInfo is invoked.
     */
    public DiscordInfoEntity discordInfo;
    /**
     * Picks the preference XML, and whether onCreate fills the name and description summaries.
     */
    public SettingEnum settingEnum;

    /**
     * 频道简介
     */
    private void updateDesc(Preference preference, String value) {
        // Input made only of whitespace, such as "   ", trims to empty and is rejected with a
        // toast, but the untrimmed value is what gets stored.
        if (TextUtils.isEmpty(value.trim())) {
            ToastUtils.show("频道简介不能为空");
        } else {
            discordInfo.setDesc(value);
            // The summary changes only inside the presenter callback, so the row keeps its old
            // text until the presenter calls back.
            presenter.updateDiscordInfo(discordInfo, updateObservable -> preference.setSummary(value));
        }
    }

    /**
     * 离开频道
     */
    private void leaveChannel(String discordId) {
        // Clears unread IM counts for this channel's id, then pops the host screen; it is the
        // callback handed to dismissDiscord.
        IMMessageUtils.clearUnreadByDiscord(discordInfo.getDiscordId());
        getHostActivity().onBackPressed();
    }

    /**
     * 确定解散频道
     */
    private void confirmDismissChannel(CommonAlertDialog dismisser, CommonAlertDialog.Action action) {
        // The dialog is built with auto-dismiss disabled, so it must be closed here before the
        // request goes to DiscordHelper.
        dismisser.dismiss();
        DiscordHelper.getInstance().dismissDiscord(this, discordInfo, this::leaveChannel);
    }


    public static DiscordManageFragment newInstance(DiscordInfoEntity discordInfo, SettingEnum settingEnum) {
        DiscordManageFragment fragment = new DiscordManageFragment();
        fragment.discordInfo = discordInfo;
        fragment.settingEnum = settingEnum;
        return fragment;
    }

    private void handleDiscordUpdate(UpdateDiscordEvent event) {
        // Swaps in the event's entity as a whole; summaries already on screen are not refreshed
        // here.
        discordInfo = event.getDiscordInfo();
    }

    private void updateTitleSummary(Preference preference, DiscordInfoEntity info) {
        // Handler for the first updateDiscordInfo callback: copies the title from the returned
        // entity into discordInfo and into the row summary.
        discordInfo.setTitle(info.getTitle());
        preference.setSummary(info.getTitle());
    }

    private void updateTitle(String oldTitle, String info) {
        // Handler for the second updateDiscordInfo callback: puts back the title captured when the
        // dialog opened, undoing the setTitle in updateChannelName; the second parameter is not
        // read.
        discordInfo.setTitle(oldTitle);
    }

    private void updateChannelName(Preference preference, String oldTitle, String value) {
        if (TextUtils.isEmpty(value.trim())) {
            ToastUtils.show("频道名称不能为空");
        } else {
            discordInfo.setTitle(value);
            // Renaming "A" to "B" leaves "B" in discordInfo until a callback runs: the first
            // copies the returned title, the second restores "A".
            presenter.updateDiscordInfo(discordInfo, info -> updateTitleSummary(preference, info), data -> updateTitle(oldTitle, data));
        }
    }

    @Override
    public int getPreferenceXmlRes() {
        // Each of the three cases maps to its own XML; any other value falls through to 0.
        switch (settingEnum) {
            case CHANNEL_MANAGE:
                return R.xml.setting_discord_manager_main_1;
            case SUB_CHANNEL_MANAGE:
                return R.xml.setting_discord_manager_main_2;
            case MEMBER_MANAGE:
                return R.xml.setting_discord_manager_main_3;
        }
        return 0;
    }

    /**
     * 从保存的状态中恢复数据
     */
    public final void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // Only null fields are restored, so values set by newInstance win over the bundle.
        if (settingEnum == null) {
            settingEnum = (SettingEnum) savedInstanceState.getSerializable("settingEnum");
        }
        if (discordInfo == null) {
            discordInfo = (DiscordInfoEntity) savedInstanceState.getSerializable("discordInfo");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so both fields are set before the base setup and the code
        // below read them.
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Only the channel-manage layout fills the name and description rows, with "" as the
        // name's fallback and a not-set text for the description.
        if (settingEnum == SettingEnum.CHANNEL_MANAGE) {
            setSummaryOrDefault("channel_name", discordInfo.getTitle(), "");
            setSummaryOrDefault("channel_desc", discordInfo.getDesc(), "未设置");
        }

        // Bound to this fragment as lifecycle owner and keyed by the event class's simple name.
        LiveEventBus.get(UpdateDiscordEvent.class.getSimpleName(), UpdateDiscordEvent.class).observe(this, updateDiscordEvent -> handleDiscordUpdate(updateDiscordEvent));

        // When isEditJoinCate is true, the join-setting title, row and spacer and the
        // member-setting title are hidden.
        if (discordInfo.isEditJoinCate()) {
            setPreferenceVisible("channel_join_setting_title", false);
            setPreferenceVisible("channel_join_setting", false);
            setPreferenceVisible("channel_join_setting_space", false);
            setPreferenceVisible("channel_member_setting_title", false);
        }
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // Without an entity nothing is handled and super is skipped.
        if (discordInfo == null) {
            return false;
        }
        switch (preference.getKey()) {
            // 消息发言子频道设置
            case "sub_channel_chat_permission":
                pushFragment(SubChannelManageFragment.newInstance(discordInfo, SubChannelManageFragment.FragType.SAY));
                break;
            // 子频道查看权限设置
            case "sub_channel_permission":
                pushFragment(SubChannelManageFragment.newInstance(discordInfo, SubChannelManageFragment.FragType.SEE));
                break;
            // 频道子频道管理
            case "sub_channel_manage":
                pushFragment(SubChannelManageFragment.newInstance(discordInfo, SubChannelManageFragment.FragType.MANAGE));
                break;

            // 频道简介
            case "channel_desc":
                // The description editor allows up to 50 characters, and its callback checks and
                // saves through updateDesc.
                TextChangeDialog.TextChangeDialogBuilder descBuilder = TextChangeDialog.builder();
                descBuilder.setTitle(preference.getTitle().toString());
                descBuilder.setDefaultText(discordInfo.getDesc());
                descBuilder.setMaxNum(50);
                descBuilder.setHint("输入简介");
                descBuilder.setEditCallback(data -> updateDesc(preference, data));
                DialogFragment desc = descBuilder.build();

                FragmentManager descChildFragmentManager = getChildFragmentManager();
                desc.show(descChildFragmentManager, "TextChangeDialog");
                // The same dialog and tag that were just shown are also passed to VdsAgent.
                VdsAgent.showDialogFragment(desc, descChildFragmentManager, "TextChangeDialog");

                break;
            // 频道名称
            case "channel_name":
                // Captured before editing so the second callback can restore it after
                // updateChannelName has overwritten the title.
                String oldTitle = discordInfo.getTitle();
                TextChangeDialog.TextChangeDialogBuilder builder = TextChangeDialog.builder();
                builder.setTitle(preference.getTitle().toString());
                builder.setDefaultText(discordInfo.getTitle());
                builder.setHint(RR.getString(R.string.text_hint_add_discord_name));
                // Names are capped at 15 characters and the dialog is set to refuse blanks, while
                // updateChannelName repeats the empty check.
                builder.setMaxNum(15);
                builder.setNoBlank(true);
                builder.setEditCallback(data -> updateChannelName(preference, oldTitle, data));
                DialogFragment dialog = builder.build();

                FragmentManager childFragmentManager = getChildFragmentManager();
                dialog.show(childFragmentManager, "TextChangeDialog");
                VdsAgent.showDialogFragment(dialog, childFragmentManager, "TextChangeDialog");
                break;
            // 设置频道头像
            case "channel_avatar":
                // The entity goes over through a static setter before start, whose argument is 0
                // for the avatar and 1 for the cover below.
                DiscordImagePreviewActivity.setDiscordInfo(discordInfo);
                DiscordImagePreviewActivity.start(0);
                break;
            // 设置频道封面
            case "channel_cover":
                DiscordImagePreviewActivity.setDiscordInfo(discordInfo);
                DiscordImagePreviewActivity.start(1);
                break;

            // 申请加入设置
            case "channel_join_setting":
                pushFragment(RoleJoinChannelFragment.newInstance(discordInfo));
                break;

            // 管理员管理
            case "channel_admin_manage":
                RoleListActivity.start(discordInfo);
                break;

            case "channel_dismiss":
                // 点解散频道
                CommonAlertDialog.Builder alertBuilder = new CommonAlertDialog.Builder(getHostActivity(), CommonAlertDialog.Type.NORMAL);
                alertBuilder.setCancelable2(false);
                alertBuilder.setContent("确认解散该频道？");
                alertBuilder.disableAutoDismiss();
                alertBuilder.setNegativeTextRes(R.string.text_cancel);
                alertBuilder.setPositiveTextRes(R.string.text_confirm);
                alertBuilder.setHorizontalMargin(37);
                alertBuilder.setNegativeCallback((dismisser, action) -> dismisser.dismiss());
                alertBuilder.setPositiveCallback(this::confirmDismissChannel);
                Dialog d = alertBuilder.create();
                d.show();
                VdsAgent.showDialog(d);
                break;
            // 机器人
            case "channel_robot":
                // Constants.robotUrl is used as a format string, with the channel id as its
                // argument.
                String url = String.format(Constants.robotUrl, discordInfo.getDiscordId());
                MKWebActivity.start(getHostActivity(), url, "", null);
                break;
        }
        // Reached by handled keys too, so the base class still gets every click.
        return super.onPreferenceTreeClick(preference);
    }

    /**
     * 保存数据以便恢复
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // These keys must match the ones restoreState reads.
        outState.putSerializable("settingEnum", settingEnum);
        outState.putSerializable("discordInfo", discordInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onMemberCountChanged(int totalCount, int type) {
        DiscordSettingView.super.onMemberCountChanged(totalCount, type);
    }

    @Override
    public void onSuccess() {
        DiscordSettingView.super.onSuccess();
    }
}
