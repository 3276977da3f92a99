/*
 * Renders the header cell of a team detail list: cover, title, member summary, school-icon
 * visibility and a row of member avatars. bindData subscribes to avatar-update events on
 * LiveEventBus with the presenter as the lifecycle owner, draws the header through refreshHead,
 * and wires the member, share and more buttons. The more button opens DiscordOperateDialog, and
 * the SettingEnum it reports is routed by handleSettingAction to sharing, the member list, a
 * settings screen or the quit flow. Quitting goes through DiscordHelper and, on success, clears
 * this team's drafts before telling the presenter. discordInfo is the shared state that every
 * handler reads when it runs.
 */
package com.d.mobile.gogo.business.discord.home.mvp.model;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.event.UpdateSimpleUserInfoEvent;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.BaseDiscordDetailPresenter;
import com.d.mobile.gogo.business.discord.home.ui.DiscordOperateDialog;
import com.d.mobile.gogo.business.discord.home.ui.MemberActivity;
import com.d.mobile.gogo.business.discord.setting.SettingEnum;
import com.d.mobile.gogo.business.discord.setting.activity.DiscordAdminSettingActivity;
import com.d.mobile.gogo.business.discord.setting.activity.DiscordNickSettingActivity;
import com.d.mobile.gogo.business.discord.setting.activity.DiscordNotifySettingActivity;
import com.d.mobile.gogo.business.discord.setting.fragment.role.ui.RoleSelectActivity;
import com.d.mobile.gogo.business.discord.share.Share;
import com.d.mobile.gogo.business.discord.share.entity.ShareDataEntity;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.databinding.ItemDiscordInfoHeadBinding;
import com.d.mobile.gogo.tools.AppTool;
import com.d.utils.Metrics;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvetra.framework.cement.CementAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.DrawableBgUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;
import com.pelrotia.zhiqiu.common.utils.glide.transform.GlideRoundCenterCropTransform;

/**
 * Discord小队信息
 *
 */
public class ItemDiscordInfoHeadModel extends BaseCellModel<BaseDiscordDetailPresenter, ItemDiscordInfoHeadModel.ViewHolder> {
    
    /**
     * Handlers read this field when they are clicked, not when they are bound, so replacing it
     * through setDiscordInfo changes what later clicks act on even before the header is redrawn.
     */
    public DiscordInfoEntity discordInfo;

    /**
     * Null until the first bind; it is kept so the next bind can unregister it before registering
     * a new one, which leaves at most one observer per model.
     */
    private Observer<UpdateSimpleUserInfoEvent> userInfoObserver;
    
    public ItemDiscordInfoHeadModel(DiscordInfoEntity discordInfo) {
        this.discordInfo = discordInfo;
    
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    /**
     * Matches members by uid and copies the new avatar, then redraws the whole header for each
     * match, so a uid listed twice causes two redraws.
     */
    private void updateMemberInfo(ViewHolder viewHolder, UpdateSimpleUserInfoEvent updateSimpleUserInfoEvent) {
        for(SimpleUserInfo user : discordInfo.getMembers()){
            if(user.getUid().equals(updateSimpleUserInfoEvent.getUserInfo().getUid())){
                user.setAvatar(updateSimpleUserInfoEvent.getUserInfo().getAvatar());

                refreshHead(viewHolder, discordInfo);
            }
                
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_discord_info_head;
    }
    
    @Override
    public void bindData(@NonNull ViewHolder holder) {
        super.bindData(holder);

        // Observes avatar updates with the presenter as lifecycle owner, so delivery stops with
        // it; each bind replaces the previous observer with one bound to this holder.
        if (userInfoObserver != null) {
            LiveEventBus.get(UpdateSimpleUserInfoEvent.class.getSimpleName(), UpdateSimpleUserInfoEvent.class).removeObserver(userInfoObserver);
        }
        userInfoObserver = updateSimpleUserInfoEvent -> {
            updateMemberInfo(holder, updateSimpleUserInfoEvent);
        };
        LiveEventBus.get(UpdateSimpleUserInfoEvent.class.getSimpleName(), UpdateSimpleUserInfoEvent.class).observe(presenter, userInfoObserver);

        // Drawn before the click listeners are set; all three listeners use method references that
        // read discordInfo when clicked.
        refreshHead(holder, discordInfo);
        
        // 打开成员列表
        ClickUtils.setOnClickListener(holder.binding.memberLayout, this::openMemberList);
        // 分享小队
        ClickUtils.setOnClickListener(holder.binding.iconShare, this::shareDiscord);
        // 操作小队（设置）
        ClickUtils.setOnClickListener(holder.binding.iconMore, this::showOperateDialog);
    }
    
    // 打开成员列表
    private void openMemberList(View view) {
        MemberActivity.start(discordInfo);
    }
    
    // 分享小队
    private void shareDiscord(View view) {
        Share.getInstance().share(new ShareDataEntity(discordInfo.getDiscordId()));
    }
    
    // 小队操作弹窗
    private void showOperateDialog(View view) {
        FragmentActivity activity = GlobalConfig.getCurrentActivity();
        // Without a live activity there is no FragmentManager to host the dialog, so the click is
        // ignored.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The dialog reports the chosen action back through handleSettingAction, which runs
        // against this model's discordInfo.
        DiscordOperateDialog dialog = new DiscordOperateDialog(discordInfo, this::handleSettingAction);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        dialog.show(fragmentManager, "DiscordOperateDialog");
        // Reports the dialog to the GrowingIO tracking SDK under the same tag that was passed to
        // show.
        VdsAgent.showDialogFragment(dialog, fragmentManager,"DiscordOperateDialog");
    }
    
    // 小队设置
    private void handleSettingAction(SettingEnum settingEnum) {
        // INVITE and MEMBER take the same paths as the share button and the member area. The three
        // admin cases open one activity and pass their own enum to choose the page. Any value not
        // listed here does nothing.
        switch (settingEnum){
            case INVITE:
                // 邀请
                Share.getInstance().share(new ShareDataEntity(discordInfo.getDiscordId()));
                break;
            case MEMBER:
                MemberActivity.start(discordInfo);
                break;
            case NOTIFY_SETTING:
                DiscordNotifySettingActivity.start(discordInfo);
                break;
            case MEMBER_MANAGE:
                DiscordAdminSettingActivity.start(discordInfo, SettingEnum.MEMBER_MANAGE);
                break;
            case CHANNEL_MANAGE:
                DiscordAdminSettingActivity.start(discordInfo, SettingEnum.CHANNEL_MANAGE);
                break;
            case SUB_CHANNEL_MANAGE:
                DiscordAdminSettingActivity.start(discordInfo, SettingEnum.SUB_CHANNEL_MANAGE);
                break;
            case CHANNEL_QUIT:
                quitDiscord(discordInfo);
                break;
            case CHANNEL_AVATAR_AND_NICK:
                DiscordNickSettingActivity.start(discordInfo);
                break;
            case CHANNEL_MESSAGE_NOTIFY:
                RoleSelectActivity.startDing(discordInfo);
                break;
        }
    }

    public DiscordInfoEntity getDiscordInfo() {
        return discordInfo;
    }

    /**
     * 退出小队
     */
    public final void quitDiscord(DiscordInfoEntity discordInfo) {
        // The parameter shadows the field, so the quit acts on the entity passed in. The result
        // arrives later through the callback.
        DiscordHelper.getInstance().quitDiscord(discordInfo.getDiscordId(), success -> {
            onQuitFinished(discordInfo, success);
        });
    }

    // 退出成功后通知 presenter
    private void onQuitFinished(DiscordInfoEntity discordInfo, Boolean success) {
        // On failure, drafts and presenter state are left untouched.
        if (!success) {
            return;
        }
        // Drafts for the team are removed before the presenter is told, so they are already gone
        // when it reacts to the quit.
        AppTool.getPreferenceProvider().getDraftFeedProvider().removeDraftsOfDiscord(discordInfo);
        presenter.onQuit(discordInfo.getDiscordId());
    }

    
    public final void refreshHead(ViewHolder holder, DiscordInfoEntity discordInfoEntity) {
        
        // The avatar row is rebuilt on every bind and every avatar event, so the old avatars are
        // removed first. Without this step they would pile up.
        holder.binding.avatarLayout.removeAllViews();
        GlideUtils.loadRoundedCorners(10, holder.binding.discordIcon,discordInfoEntity.getCover(), GlideRoundCenterCropTransform.CornerType.TOP,
                true, false);
        holder.binding.discordName.setText(discordInfoEntity.getTitle());
        holder.binding.groupInfoText.setText(discordInfoEntity.generateMembersInfo());

        // Visibility depends only on whether the icon string is empty. No image is loaded into the
        // view here.
        holder.binding.schoolIcon.setVisibility(TextUtils.isEmpty(discordInfoEntity.getSchoolIcon()) ? View.GONE : View.VISIBLE);
        
        // 成员列表为空时展示 membership 的头像
        if (discordInfoEntity.getMembers().size() == 0) {
            addMemberAvatar(holder, discordInfoEntity.getMembership());
        }
        for (int i = 0; i < discordInfoEntity.getMembers().size() && i < 3; i++) {
            DiscordMemberListEntity.DiscordUserInfo user = discordInfoEntity.getMembers().get(i);
            addMemberAvatar(holder, user);
        }
        // The "more" badge depends on onlineCount, not on the size of the member list. For
        // example, 2 members with onlineCount 10 shows two avatars followed by the badge.
        if (discordInfoEntity.getOnlineCount() > 3) {
            ImageView avatarImg = new ImageView(GlobalConfig.getAppContext());
            LinearLayout.LayoutParams params = new LinearLayoutCompat.LayoutParams(Metrics.DP_18, Metrics.DP_18);
            avatarImg.setBackgroundResource(R.drawable.ic_avatar_more);
            // Each 18dp item has a -6dp right margin, so neighbours overlap by 6dp and form a
            // stacked row.
            params.rightMargin = -Metrics.DP_6;
            holder.binding.avatarLayout.addView(avatarImg, params);
        }
    }
    
    /**
     * Builds an 18dp circular avatar with 1.5dp padding over a white oval background, which leaves
     * a white ring around the image. It is appended to the end of avatarLayout.
     */
    public final void addMemberAvatar(@NonNull ViewHolder holder, DiscordMemberListEntity.DiscordUserInfo user) {
        ImageView avatarImg = new ImageView(GlobalConfig.getAppContext());
        LinearLayout.LayoutParams params = new LinearLayoutCompat.LayoutParams(Metrics.DP_18, Metrics.DP_18);
        GlideUtils.loadCircleCached(user.getAvatar(), avatarImg, ImageLevel.S);
        avatarImg.setPadding(Metrics.DP_1_5, Metrics.DP_1_5, Metrics.DP_1_5, Metrics.DP_1_5);
        avatarImg.setBackground(DrawableBgUtils.createOvalDrawable(Color.WHITE, -1, Metrics.DP_1_5));
        params.rightMargin = -Metrics.DP_6;
        holder.binding.avatarLayout.addView(avatarImg, params);
    }

    /**
     * Does not redraw. The new entity shows only after the next bind or refreshHead call.
     */
    public void setDiscordInfo(DiscordInfoEntity discordInfo) {
        this.discordInfo = discordInfo;
    }
    
    public static class ViewHolder extends BaseViewHolder<ItemDiscordInfoHeadBinding> {
        public ViewHolder(View root) {
            super(root);
        }
    }
}
