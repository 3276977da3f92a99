/*
 * Renders one member row in team member management: avatar, nickname, and action buttons whose
 * labels depend on tabType. Tabs 1 and 4 show a single appoint/remove-admin button, and tabs 2 and
 * 3 show a mute button and a kick button. The mute time is turned into whole remaining days, used
 * both for the label and for the ButtonActionData sent to DiscordSettingHelper. A click on the
 * first button updates its label and background from the helper's result. A confirmed kick passes
 * this model to kickOutCallback.
 */
package com.d.mobile.gogo.business.discord.home.mvp.model;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.AfterButtonClickData;
import com.d.mobile.gogo.business.discord.entity.ButtonActionData;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.DiscordSettingPresenter;
import com.d.mobile.gogo.business.discord.setting.helper.DiscordSettingHelper;
import com.d.mobile.gogo.business.user.UserRelationUtils;
import com.d.mobile.gogo.databinding.ItemDiscordMemberBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

import java.util.Arrays;
import java.util.Locale;

import lombok.AllArgsConstructor;
import lombok.Builder;

/**
 * 成员管理
 */
@Builder
@AllArgsConstructor
public class ItemMemberModel extends BaseCellModel<DiscordSettingPresenter, ItemMemberModel.ViewHolder> {

    /**
     * 1、4：管理员任命；2、3：禁言与踢出
     */
    public final int tabType;
    /**
     * Supplies the avatar, nickname, uid, permissions and mute time shown and sent by this row.
     */
    public final DiscordMemberListEntity.DiscordUserInfo itemMember;
    public final String discordId;
    /**
     * May be null; onKickOut checks it before calling.
     */
    public final Callback<ItemMemberModel> kickOutCallback;

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void bindData(@NonNull ViewHolder holder) {

        ItemDiscordMemberBinding binding = holder.binding;

        GlideUtils.loadCircleCached(itemMember.getAvatar(), binding.userAvatar);
        binding.nickName.setText(itemMember.getNickname());
        // 86400000 毫秒为一天
        int leftDay = (int) Math.ceil(itemMember.getMuteTime() * 1.0f * 1000.0f / 86400000f);
        // A mute time of zero or less yields 0 days. Any positive mute time shows at least one
        // day.
        if (leftDay <= 0) {
            leftDay = itemMember.getMuteTime() > 0 ? 1 : 0;
        }
        // With 0 days the button reads only "禁言", with no count.
        String muteText = leftDay > 0 ? String.format(Locale.CHINA, "禁言剩余%d天", leftDay) : "禁言";

        // For a tabType outside 1–4, the button texts stay as the layout defines them.
        switch (tabType) {
            case 1:
                setupAdminButtons(binding);
                break;
            case 2:
                binding.buttonFirst.setText(muteText);
                binding.buttonSecond.setText("踢出");
                break;
            case 3:
                binding.buttonFirst.setText(muteText);
                binding.buttonSecond.setText("踢出");
                break;
            case 4:
                setupAdminButtons(binding);
                break;
        }

        LinearLayout buttonLayout = binding.buttonContainer;
        // The current user's own row hides all action buttons.
        int buttonLayoutVisibility = UserRelationUtils.isCurrentUser(itemMember.getUid()) ? View.GONE : View.VISIBLE;
        buttonLayout.setVisibility(buttonLayoutVisibility);
        VdsAgent.onSetViewVisibility(buttonLayout, buttonLayoutVisibility);

        // Built once per bind from the bound values. Click results change the button labels but
        // not this object, so later clicks send the bind-time days and permissions.
        ButtonActionData data = ButtonActionData.builder()
                .discordId(discordId)
                .permissions(itemMember.getPermissions())
                .days(leftDay)
                .remoteId(itemMember.getUid())
                .build();

        // One listener serves both buttons, and onButtonClick tells them apart by view identity.
        ClickUtils.setOnClickListeners(Arrays.asList(new View[]{binding.buttonFirst, binding.buttonSecond}), view -> {
            onButtonClick(binding, data, view);
        });
    }

    private void setupAdminButtons(ItemDiscordMemberBinding binding) {
        // Admin tabs use only the first button. Its label flips on whether the member's
        // permissions count as all permissions.
        binding.buttonSecond.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.buttonSecond, View.GONE);
        String adminButtonText = DiscordSettingHelper.instance.isAllPermissions(itemMember.getPermissions()) ? "取消管理员" : "任命管理员";
        binding.buttonFirst.setText(adminButtonText);
    }
    
    private void onButtonClick(ItemDiscordMemberBinding binding, ButtonActionData data, View view) {
        if (binding.buttonFirst == view) {
            // The helper's result may be null, in which case updateMuteButton leaves the button as
            // it is.
            DiscordSettingHelper.instance.onButtonClick(tabType, data, afterData -> {
                updateMuteButton(data, binding, afterData);
            });
        }

        if (binding.buttonSecond == view) {
            DiscordSettingHelper.instance.confirmKickOut(tabType, data, this::onKickOut);
        }
    }
    
    private void onKickOut(Boolean success) {
        // On a failed kick the row stays and the callback is not called.
        if (!success) {
            return;
        }
        if (kickOutCallback != null) {
            kickOutCallback.onResult(this);
        }
    }
    
    /**
     * The text is refreshed only for tabs 1–4, but the background is set from afterData for every
     * tab.
     */
    private void updateMuteButton(ButtonActionData data, ItemDiscordMemberBinding binding, AfterButtonClickData afterData) {
        if(afterData==null){
            return;
        }
        
        if (tabType == 2 || tabType == 3) {
            String muteText = afterData.days > 0 ? String.format(Locale.CHINA, "禁言剩余%d天", afterData.days) : "禁言";
            binding.buttonFirst.setText(muteText);
        }
        
        if (tabType == 1 || tabType == 4) {
            String adminButtonText = DiscordSettingHelper.instance.isAllPermissions(afterData.permissions) ? "取消管理员" : "任命管理员";
            binding.buttonFirst.setText(adminButtonText);
        }
        
        binding.buttonFirst.setBackgroundResource(afterData.buttonBGRes);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_discord_member;
    }

    public static class ViewHolder extends BaseViewHolder<ItemDiscordMemberBinding> {
        public ViewHolder(View root) {
            super(root);
        }
    }
}
