/*
 * Shows one sub-channel's settings as rows built in code from the channel entity, and rebuilds
 * them whenever an UpdateDiscordEvent or UpdateChannelEvent arrives. Renaming goes from a text
 * dialog to DiscordHelper.updateSubChannel; a non-null result repaints the name row and posts the
 * discord id to HomeDiscordMainFragment. The group, see and say rows open other activities, and
 * their outcome comes back only through those events, which replace the fields and redraw.
 * Deleting goes through dismissSubChannel, then takes the channel out of every group in
 * discordInfo, hands it to HomeDiscordDetailPresenter and pops this page.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.subchannel;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordGroupEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.event.UpdateChannelEvent;
import com.d.mobile.gogo.business.discord.event.UpdateDiscordEvent;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.DiscordSettingPresenter;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.HomeDiscordDetailPresenter;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMainFragment;
import com.d.mobile.gogo.business.discord.setting.activity.GroupSelectActivity;
import com.d.mobile.gogo.business.discord.setting.dialog.TextChangeDialog;
import com.d.mobile.gogo.business.discord.setting.fragment.role.ui.RoleSelectActivity;
import com.d.mobile.gogo.databinding.FragmentChannelEditBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceBinding;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.RR;

/**
 * Settings page for one sub-channel: its name, its group, who can see it, who can speak in it, and
 * deleting it. newInstance sets discordInfo and channel as plain fields, not as arguments;
 * onSaveInstanceState keeps both, so a page the system recreates gets them back in initView.
 */
public class SubChannelEditFragment extends BaseMVPFragment<DiscordSettingPresenter, FragmentChannelEditBinding> {
    /**
     * Owns the channel groups that removeChannel edits; replaced whole by onDiscordUpdated.
     */
    public DiscordInfoEntity discordInfo;
    /**
     * The entity every row reads from; each update event swaps it for a new object before the rows
     * are rebuilt.
     */
    public DiscordChannelEntity channel;
    /**
     * Binding of the name row, kept so a rename can repaint that one row; refreshViews assigns it
     * again on each rebuild.
     */
    public ItemPreferenceBinding preferenceBinding;

    public static SubChannelEditFragment newInstance(DiscordInfoEntity discordInfo, DiscordChannelEntity channel) {
        SubChannelEditFragment fragment = new SubChannelEditFragment();
        fragment.channel = channel;
        fragment.discordInfo = discordInfo;
        return fragment;
    }

    @Override
    public String getTitle() {
        return RR.getString(R.string.text_group_chat_manage);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // A null channel means the fields set by newInstance were lost, so both entities are read
        // back from the bundle written in onSaveInstanceState.
        if (channel == null) {
            discordInfo = (DiscordInfoEntity) savedInstanceState.getSerializable("discordInfo");
            channel = (DiscordChannelEntity) savedInstanceState.getSerializable("channel");
        }
        // Both observers use this fragment as lifecycle owner, so they are bound to its lifecycle
        // rather than added to a global list.
        LiveEventBus.get(UpdateDiscordEvent.class.getSimpleName(), UpdateDiscordEvent.class)
            .observe(this, this::onDiscordUpdated);
        LiveEventBus.get(UpdateChannelEvent.class.getSimpleName(), UpdateChannelEvent.class)
            .observe(this, this::onChannelUpdated);
        refreshViews();
    }

    public final void refreshViews(){
        // Clearing first lets the event handlers call this repeatedly without stacking duplicate
        // rows.
        binding.layoutContent.removeAllViews();
        addCategoryView(binding.layoutContent, RR.getString(R.string.text_sub_channel));
        preferenceBinding = addPreferenceItem(binding.layoutContent,getString(R.string.text_sub_channel_name), channel.getChannelName(),this::showChannelNameDialog);
        addPreferenceItem(binding.layoutContent, getString(R.string.text_sub_channel_group), channel.getGroupName(),this::openGroupSelect);
        addCategoryView(binding.layoutContent, RR.getString(R.string.text_permission_manage));
        addPreferenceItem(binding.layoutContent, getString(R.string.text_who_can_see), channel.getViewTypeShowName(),this::openSeePermission);
        addPreferenceItem(binding.layoutContent, getString(R.string.text_who_can_say), channel.getSendTypeShowName(),this::openSayPermission);

        ClickUtils.setOnClickListener(binding.radiusContainer,this::deleteChannel);
    }

    private void showChannelNameDialog(View view) {
        TextChangeDialog.TextChangeDialogBuilder builder = TextChangeDialog.builder();
        builder.setTitle(RR.getString(R.string.text_sub_channel_name));
        // The dialog caps the name at 20 characters and refuses blank input.
        builder.setMaxNum(20);
        builder.setDefaultText(channel.getChannelName());
        builder.setNoBlank(true);
        builder.setEditCallback(this::renameChannel);
        DialogFragment dialog = builder.build();
        FragmentManager childFragmentManager = getChildFragmentManager();
        dialog.show(childFragmentManager, "");
        VdsAgent.showDialogFragment(dialog, childFragmentManager, "");
    }

    private void renameChannel(String text) {
        // The request copies the entity's fields when it is built, so the old name is put back at
        // once and the new one is kept only on a non-null result, which also repaints the row.
        String oldName = channel.getChannelName();
        channel.setChannelName(text);
        DiscordHelper.getInstance().updateSubChannel(channel, entity -> {
            if (null != entity) {
                channel.setChannelName(text);
            }
            // Called for both outcomes; onChannelNameUpdated does nothing when the result is null.
            onChannelNameUpdated(entity);
        });
        channel.setChannelName(oldName);
    }

    private void onChannelNameUpdated(DiscordChannelEntity entity) {
        if(null != entity){
            // By now the callback has set the channel's name to the new text, so the row shows
            // what the server accepted.
            preferenceBinding.titleText.setText(channel.getChannelName());
            HomeDiscordMainFragment.postJoinDiscord(discordInfo.getDiscordId());
        }
    }

    private void openGroupSelect(View view) {
        GroupSelectActivity.start(discordInfo,channel);
    }

    private void openSeePermission(View view) {
        RoleSelectActivity.startForChannel(SubChannelManageFragment.FragType.SEE,channel,discordInfo);
    }

    private void openSayPermission(View view) {
        RoleSelectActivity.startForChannel(SubChannelManageFragment.FragType.SAY,channel,discordInfo);
    }

    private void deleteChannel(View view) {
    DiscordHelper.getInstance().dismissSubChannel(this, channel,this::removeChannel);
    }

    private void removeChannel(DiscordChannelEntity entity) {
        // Every group is searched because the channel's own group is not looked up here;
        // List.remove drops the first element equal to channel in each list.
        for (DiscordGroupEntity groupEntity : discordInfo.getChannelGroups()) {
            groupEntity.getChannels().remove(channel);
        }
        HomeDiscordDetailPresenter.setDelChannelEntity(channel);
        // Pops synchronously, so the previous page is on screen when this returns.
        getHostActivity().getSupportFragmentManager().popBackStackImmediate();
    }

    private void onDiscordUpdated(UpdateDiscordEvent event){
        discordInfo = event.getDiscordInfo();
        // Looked up by id in the new discordInfo so channel is the object held inside the new
        // groups, not the stale one.
        channel = discordInfo.getChannelById(channel.getChannelId());
        refreshViews();
    }

    private void onChannelUpdated(UpdateChannelEvent event){
        channel = event.getChannel();
        refreshViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel_edit;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both entities are stored as Serializable under the same keys that initView reads.
        outState.putSerializable("discordInfo", discordInfo);
        outState.putSerializable("channel", channel);
    }
}
