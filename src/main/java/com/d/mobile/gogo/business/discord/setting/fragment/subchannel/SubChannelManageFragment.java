/*
 * Lists a discord's groups and their sub-channels as rows added by hand to subLayout, with one
 * class serving five modes picked by FragType. In MANAGE mode the page shows a sort icon, a
 * create-group button and per-group add and more buttons, and a channel click opens
 * SubChannelEditFragment; in the other modes a click opens RoleSelectActivity with the mode.
 * Creating, renaming and deleting a group each call DiscordHelper and, on a non-null result,
 * update discordInfo in place, redraw and post the discord id to HomeDiscordMainFragment. The
 * clicked row and channel are remembered so onResume can rewrite that row's summary when the user
 * comes back.
 */
package com.d.mobile.gogo.business.discord.setting.fragment.subchannel;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.create.ui.CreateSubChannelActivity;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordGroupEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.event.CreateSubChannelEvent;
import com.d.mobile.gogo.business.discord.event.UpdateDiscordEvent;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.DiscordSettingPresenter;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMainFragment;
import com.d.mobile.gogo.business.discord.setting.dialog.TextChangeDialog;
import com.d.mobile.gogo.business.discord.setting.fragment.role.ui.RoleSelectActivity;
import com.d.mobile.gogo.common.buttomsheetdialog.CommonSheetDialog;
import com.d.mobile.gogo.business.discord.setting.activity.GroupSortFragment;
import com.pelrotia.zhiqiu.common.detail.base.RightIconEnum;
import com.d.mobile.gogo.databinding.FragmentSubChannelManageBinding;
import com.d.mobile.gogo.databinding.ItemTitleWithOperateBinding;
import com.d.utils.Cu;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.databinding.ItemPreferenceNormalBinding;
import com.pelrotia.zhiqiu.common.ui.widget.CommonAlertDialog;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import java.util.List;

public class SubChannelManageFragment extends BaseMVPFragment<DiscordSettingPresenter, FragmentSubChannelManageBinding> {
    /**
     * Fields are set directly instead of through arguments; onSaveInstanceState and initView carry
     * them across recreation.
     */
    public static SubChannelManageFragment newInstance(DiscordInfoEntity discordInfo, FragType fragType) {
        SubChannelManageFragment fragment = new SubChannelManageFragment();
        fragment.discordInfo = discordInfo;
        fragment.fragType = fragType;
        return fragment;
    }

    /**
     * Each title is resolved by RR.getString once, when the enum class is first used, and then
     * kept as a plain field.
     */
    public enum FragType {
        MANAGE(RR.getString(R.string.text_sub_channel_manage)),
        SEE(RR.getString(R.string.text_sub_channel_permission)),
        SAY(RR.getString(R.string.text_sub_channel_chat_permission)),
        DING(RR.getString(R.string.text_message_notify)),
        ASSIGN(RR.getString(R.string.text_role_assign));

        FragType(String title) {
            this.title = title;
        }

        public String title;
    }

    /**
     * The row binding and channel of the last click; held until the next onResume reads them and
     * sets both back to null.
     */
    public ItemPreferenceNormalBinding preferenceBinding;
    public FragType fragType;
    public DiscordInfoEntity discordInfo;
    public DiscordChannelEntity selectedChannel;

    /**
     * 排序: the manage page's title bar opens the group and channel sort page.
     */
    @Override
    public RightIconEnum getRightIcon() {
        // Modes other than MANAGE fall back to the base class's icon.
        return fragType == FragType.MANAGE ? RightIconEnum.SORT : super.getRightIcon();
    }

    @Override
    public void onRightIconClick(RightIconEnum rightIcon) {
        if (fragType == FragType.MANAGE) {
            GroupSortFragment sortFragment = new GroupSortFragment();
            // The sort page receives discordInfo as a field, so it works on the same object this
            // page shows.
            sortFragment.discordInfo = discordInfo;
            pushFragment(sortFragment);
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Restores from the bundle only when newInstance's fields are gone and a saved state
        // exists.
        if (discordInfo == null && savedInstanceState != null) {
            discordInfo = (DiscordInfoEntity) savedInstanceState.getSerializable("discordInfo");
            fragType = (FragType) savedInstanceState.getSerializable("fragType");
        }
        LiveEventBus.get(CreateSubChannelEvent.class.getSimpleName(), CreateSubChannelEvent.class)
            .observe(this, this::onSubChannelCreated);
        LiveEventBus.get(UpdateDiscordEvent.class.getSimpleName(), UpdateDiscordEvent.class)
            .observe(this, this::onDiscordInfoUpdated);
        // Wired before the early returns; when discordInfo is null or has no groups the list stays
        // empty and the button keeps its visibility from the layout.
        ClickUtils.setOnClickListener(binding.groupCreateContainer,this::showCreateGroupDialog);
        if (null == discordInfo) {
            return;
        }
        List<DiscordGroupEntity> groups = discordInfo.getChannelGroups();
        if (Cu.isNullOrEmpty(groups)) {
            return;
        }
        refreshList(groups);
        // Only the manage page may create groups
        int visibility = fragType == FragType.MANAGE ? View.VISIBLE : View.GONE;
        binding.groupCreateContainer.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(binding.groupCreateContainer, visibility);
    }

    private void onSubChannelCreated(CreateSubChannelEvent event){
        for (DiscordGroupEntity entity : discordInfo.getChannelGroups()) {
            // Groups are matched by id; the channel is added only if the list does not already
            // contain it, and the loop stops at the first match. With no matching group nothing is
            // added but the list is still redrawn.
            if(entity.getGroupId().equals(event.getChannel().getGroupId())){
                if(!entity.getChannels().contains(event.getChannel())){
                    entity.getChannels().add(event.getChannel());
                }
                break;
            }

        }
        refreshList(discordInfo.getChannelGroups());
    }

    private void onDiscordInfoUpdated(UpdateDiscordEvent event){
        // Only the field is replaced; rows on screen stay as they are until something calls
        // refreshList.
        discordInfo = event.getDiscordInfo();
    }

    public final void refreshList(List<DiscordGroupEntity> groups) {
        // Rebuilds everything: a 16 spacer, then per group a header followed by either one empty
        // row or its channel rows and a 24 spacer. For group A with two channels and group B with
        // none: spacer 16, header A, channel, channel, spacer 24, header B, empty row; the empty
        // group gets no trailing spacer because of the continue.
        binding.subLayout.removeAllViews();
        addSpacer(16);
        for (DiscordGroupEntity groupEntity : groups) {
            addGroupHeader(groupEntity);
            List<DiscordChannelEntity> channels = groupEntity.getChannels();
            if (Cu.isNullOrEmpty(channels)) {
                addEmptyView();
                continue;
            }
            for (DiscordChannelEntity channel : channels) {
                // Each channel is stamped with the group it is listed under, which the edit page
                // then shows as its group row.
                channel.setGroupName(groupEntity.getGroupName());
                channel.setGroupId(groupEntity.getGroupId());
                addChannelView(channel);
            }
            addSpacer(24);
        }
    }

    public final void addSpacer(int pt) {
        // The height is the given value passed through ViewUtils.dp2px; the width fills the
        // parent.
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(pt));
        Space space = new Space(getContext());
        binding.subLayout.addView(space, layoutParams);
    }

    public final void addEmptyView() {
        LinearLayoutCompat.LayoutParams layoutParamsCompat = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(56));
        View itemView = ViewUtils.inflate(R.layout.item_preference_normal);
        // If binding fails the empty row is skipped and nothing is added.
        ItemPreferenceNormalBinding preferenceNormalBinding = DataBindingUtil.bind(itemView);
        if (null == preferenceNormalBinding) {
            return;
        }
        preferenceNormalBinding.iconView.setVisibility(View.VISIBLE);
        preferenceNormalBinding.iconView.setImageResource(R.drawable.icon_no_sub_channel);
        preferenceNormalBinding.titleView.setText(R.string.text_no_sub_channel);
        preferenceNormalBinding.titleView.setTextColor(RR.getColor(R.color.black_20));
        preferenceNormalBinding.rightIconView.setVisibility(View.GONE);
        binding.subLayout.addView(itemView,layoutParamsCompat);
    }
    public final void addChannelView(DiscordChannelEntity channel) {
        LinearLayoutCompat.LayoutParams layoutParamsCompat = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, ViewUtils.dp2px(56));
        View itemView = ViewUtils.inflate(R.layout.item_preference_normal);
        ItemPreferenceNormalBinding preferenceNormalBinding = DataBindingUtil.bind(itemView);
        if (null == preferenceNormalBinding) {
            return;
        }
        preferenceNormalBinding.iconView.setVisibility(View.VISIBLE);
        GlideUtils.loadCircleCached(channel.getIcon(),preferenceNormalBinding.iconView, ImageLevel.S);
        preferenceNormalBinding.titleView.setText(channel.getChannelName());
        // The summary text depends on the mode, so the same channel reads differently on the see,
        // say and other pages.
        preferenceNormalBinding.summaryView.setText(channel.getTypeShowNameByFragType(fragType));
        binding.subLayout.addView(itemView, layoutParamsCompat);
        // The lambda captures this row's own binding and channel, which onChannelItemClick stores
        // for onResume.
        ClickUtils.setOnClickListener(itemView,(viewIn)-> onChannelItemClick(preferenceNormalBinding,channel,viewIn));
    }

    private void onChannelItemClick(ItemPreferenceNormalBinding preferenceNBinding, DiscordChannelEntity channel, View viewIn) {
        preferenceBinding = preferenceNBinding;
        selectedChannel = channel;
        if (fragType == FragType.MANAGE){
            // Manage mode stays in this fragment stack; every other mode hands the mode to
            // RoleSelectActivity.
            pushFragment(SubChannelEditFragment.newInstance(discordInfo,channel));
        }else {
            RoleSelectActivity.startForChannel(fragType,channel,discordInfo);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh the summary of the item that was opened before leaving
        if(null != preferenceBinding && null != selectedChannel ){
            preferenceBinding.summaryView.setText(selectedChannel.getTypeShowNameByFragType(fragType));
            preferenceBinding = null;
            selectedChannel = null;
        }
    }

    private void showCreateGroupDialog(View viewIn) {
        TextChangeDialog.TextChangeDialogBuilder builder = TextChangeDialog.builder();
        builder.setHint("");
        // Group names are capped at 10 characters and blank input is refused.
        builder.setMaxNum(10);
        builder.setTitle(RR.getString(R.string.text_create_group));
        builder.setNoBlank(true);
        builder.setEditCallback(this::createGroup);
        DialogFragment dialog = builder.build();
        FragmentManager childFragmentManager = getChildFragmentManager();
        dialog.show(childFragmentManager, "");
        VdsAgent.showDialogFragment(dialog, childFragmentManager, "");
    }

    private void createGroup(String text) {
        // The callback receives the new group as JSON, or null when creation fails.
        DiscordHelper.getInstance().createGroup(discordInfo.getDiscordId(),text,this::addGroupFromJson);

    }

    private void addGroupFromJson(String groupJson) {
        if(null != groupJson){
            // The parsed group is appended at the end of the list, so it is drawn last.
            discordInfo.getChannelGroups().add(GsonUtils.fromJson(groupJson, DiscordGroupEntity.class));
            refreshList(discordInfo.getChannelGroups());
            HomeDiscordMainFragment.postJoinDiscord(discordInfo.getDiscordId());
        }
    }

    public final void addGroupHeader(DiscordGroupEntity groupEntity) {
        LinearLayoutCompat.LayoutParams layoutParamsCompat = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        View itemView = ViewUtils.inflate(R.layout.item_title_with_operate);
        ItemTitleWithOperateBinding groupBinding = DataBindingUtil.bind(itemView);
        if (null == groupBinding) {
            return;
        }
        groupBinding.textTitle.setText(groupEntity.getGroupName());
        binding.subLayout.addView(itemView, layoutParamsCompat);
        // Add and more are hidden outside MANAGE; their listeners are still set, but a GONE view
        // receives no clicks.
        groupBinding.imageAdd.setVisibility(fragType == FragType.MANAGE ? View.VISIBLE : View.GONE);
        groupBinding.imageMore.setVisibility(fragType == FragType.MANAGE ? View.VISIBLE : View.GONE);

        ClickUtils.setOnClickListener(groupBinding.imageAdd, (viewIn) -> openCreateSubChannel(groupEntity, viewIn));
        ClickUtils.setOnClickListener(groupBinding.imageMore, (viewIn) -> showGroupActionSheet(groupEntity, groupBinding, viewIn));
    }

    private void openCreateSubChannel(DiscordGroupEntity groupEntity, View viewIn) {
        CreateSubChannelActivity.start(discordInfo, groupEntity.getGroupId());
    }

    private void showGroupActionSheet(DiscordGroupEntity groupEntity, ItemTitleWithOperateBinding groupBinding, View viewIn) {
        CommonSheetDialog commonSheetDialog = CommonSheetDialog.newInstance();
        // Sheet item callbacks take a Void argument, which the dialog methods accept and ignore.
        commonSheetDialog.addItem(RR.getString(R.string.text_edit_group_name), (view) -> showRenameGroupDialog(groupEntity, groupBinding, view));
        commonSheetDialog.addItem(RR.getString(R.string.text_delete_group), (view) -> showDeleteGroupDialog(groupEntity, view));
        commonSheetDialog.show(getChildFragmentManager(), "");
    }

    private void showDeleteGroupDialog(DiscordGroupEntity groupEntity, Void view) {
        CommonAlertDialog.Builder alertBuilder = new CommonAlertDialog.Builder(GlobalConfig.getCurrentActivity());
        alertBuilder.setCancelable2(false);
        alertBuilder.setContentRes(R.string.text_delete_group_tip);
        alertBuilder.setNegativeTextRes(R.string.text_cancel);
        alertBuilder.setPositiveTextRes(R.string.text_confirm);
        alertBuilder.setPositiveCallback((dialogIn, action) -> onDeleteGroupConfirmed(groupEntity, dialogIn, action));
        Dialog dialog = alertBuilder.create();
        dialog.show();
        VdsAgent.showDialog(dialog);

    }

    private void onDeleteGroupConfirmed(DiscordGroupEntity groupEntity, CommonAlertDialog dialogIn, CommonAlertDialog.Action action) {
        // The alert is closed before the request, so it does not wait for the server's answer.
        dialogIn.dismiss();
        DiscordHelper.getInstance().deleteGroup(groupEntity.getGroupId(),(deletedId)->removeGroup(groupEntity,deletedId));
    }

    private void removeGroup(DiscordGroupEntity groupEntity,String deletedId){
        if(null != deletedId){
            // The group is removed by object from the local list, taking its channels with it, and
            // the whole list is redrawn.
            discordInfo.getChannelGroups().remove(groupEntity);
            refreshList(discordInfo.getChannelGroups());
            HomeDiscordMainFragment.postJoinDiscord(discordInfo.getDiscordId());
        }
    }

    private void showRenameGroupDialog(DiscordGroupEntity groupEntity, ItemTitleWithOperateBinding groupBinding, Void view) {
        TextChangeDialog.TextChangeDialogBuilder builder = TextChangeDialog.builder();
        // Prefilled with the current name; unlike the create dialog, no title is set.
        builder.setDefaultText(groupEntity.getGroupName());
        builder.setMaxNum(10);
        builder.setNoBlank(true);
        builder.setEditCallback((text) -> renameGroup(groupEntity, groupBinding, text));
        DialogFragment dialog = builder.build();
        FragmentManager childFragmentManager = getChildFragmentManager();
        dialog.show(childFragmentManager, "");
        VdsAgent.showDialogFragment(dialog, childFragmentManager, "");

    }

    private void renameGroup(DiscordGroupEntity groupEntity, ItemTitleWithOperateBinding groupBinding, String text) {
        DiscordHelper.getInstance().updateGroup(groupEntity.getGroupId(),text,(updatedId)->onGroupRenamed(groupEntity,text,groupBinding,updatedId));
    }

    private void onGroupRenamed(DiscordGroupEntity groupEntity, String newName, ItemTitleWithOperateBinding groupBinding, String updatedId){
        if(updatedId != null){
            // The entity is renamed only after the server answers with a non-null id, and just
            // that header's text is updated instead of a full rebuild.
            groupEntity.setGroupName(newName);
            groupBinding.textTitle.setText(groupEntity.getGroupName());
            HomeDiscordMainFragment.postJoinDiscord(discordInfo.getDiscordId());
        }
    }

    @Override
    public String getTitle() {
        return fragType.title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sub_channel_manage;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the keys initView reads back; FragType is an enum and so is Serializable.
        outState.putSerializable("discordInfo", discordInfo);
        outState.putSerializable("fragType", fragType);
    }
}
