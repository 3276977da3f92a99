/*
 * Fills the collapsible header of a discord's detail page and wires its join/enter and publish
 * buttons. updateHeader fetches the discord by id, and bindDiscordInfo stores the result, redraws
 * the avatar, title, description and member row, rebuilds the tabs and binds the buttons. Joined
 * state comes from the entity's hasJoinDiscord or from a matching DiscordJoinEvent on the bus,
 * which sets joinedElsewhere. Entering a joined discord, whether at once or after a join call,
 * sets "main" as MainActivity's pending jump target, notifies HomeDiscordMainFragment with the
 * discord id and finishes the activity.
 */
package com.d.mobile.gogo.business.discord.detail.discord;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.common.base.mvp.view.BaseViewHelper;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.detail.activity.DetailActivity;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.publish.activity.PublishToolPreviewActivity;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.event.DiscordJoinEvent;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.ui.HomeDiscordMainFragment;
import com.d.mobile.gogo.business.discord.home.ui.MainActivity;
import com.d.mobile.gogo.databinding.LayoutDetailHeadCommunityBinding;
import com.d.utils.Cu;
import com.d.utils.Metrics;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.detail.base.BaseDetailFragment;
import com.pelrotia.zhiqiu.common.detail.base.ItemTabEntity;
import com.pelrotia.zhiqiu.common.detail.base.RightIconEnum;
import com.pelrotia.zhiqiu.common.detail.base.TitleFloatButtonEvent;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.DrawableBgUtils;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.ImmersionBarUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

import java.util.List;

public class DiscordDetailFragment extends BaseDetailFragment<EmptyPresenter, LayoutDetailHeadCommunityBinding> {

    /**
     * Null until bindDiscordInfo runs. The button and publish handlers read it without a null
     * check, so they depend on a completed bind.
     */
    public DiscordInfoEntity discordInfo;

    /**
     * Set by a DiscordJoinEvent for this discord, so the add button takes the enter path even when
     * the bound entity still reports not joined.
     */
    private boolean joinedElsewhere;

    @Override
    public BaseMVPFragment<?, ?> createTabFragment(ItemTabEntity entity, String hashTag) {
        // Ignores the tab entity and hashTag: every tab is a channel list over the discordInfo
        // held at the time of the call.
        return DiscordDetailListFragment.newInstance(discordInfo);
    }

    @Override
    public void addHeaderView() {
        super.addHeaderView();
        ImmersionBarUtils.setTransparentStatusBar(getHostActivity(), false);
        // Shows the param entity's name until the fetched entity's title replaces it in
        // bindDiscordInfo.
        headBinding.nameText.setText((detailEntity.getName()));
        binding.viewPager.setBackgroundColor(RR.getColor(R.color.white));

        LiveEventBus.get(detailEntity.getId(), TitleFloatButtonEvent.class).observe(this, titleFloatButtonEvent -> {
        });
        // 监听加入Discord事件
        LiveEventBus.get(DiscordJoinEvent.class.getSimpleName(), DiscordJoinEvent.class)
                .observe(this, this::onDiscordJoinEvent);
    }

    @Override
    public boolean isHeaderVisible() {
        return true;
    }

    @Override
    public boolean isCollapsible() {
        return true;
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.layout_detail_head_community;
    }

    @Override
    public void updateHeader() {
        // Without an id nothing is fetched, and the header keeps what addHeaderView set.
        if (detailEntity == null || TextUtils.isEmpty(detailEntity.getId())) return;
        DiscordHelper.getInstance().getDiscordDetail(detailEntity.getId(), this::bindDiscordInfo);
    }

    /**
     * Replaces both detailEntity and discordInfo with the fetched entity, so later calls to
     * updateHeader and every handler use the fresh data.
     */
    public final void bindDiscordInfo(DiscordInfoEntity discordInfoEntity) {
        detailEntity = discordInfoEntity;
        discordInfo = discordInfoEntity;
        FragmentActivity activity = getHostActivity();
        if (activity instanceof DetailActivity) {
            ((DetailActivity) activity).setTitle(discordInfoEntity.getName());
        }

        GlideUtils.loadCenterCropCached(10, headBinding.avatarImage, discordInfoEntity.getAvatar(), true);
        headBinding.nameText.setText(discordInfoEntity.getTitle());
        // The description view is only ever made visible here; an empty description leaves
        // whatever visibility it already had.
        if (!TextUtils.isEmpty(discordInfoEntity.getDesc())) {
            headBinding.infoText.setVisibility(View.VISIBLE);
            headBinding.infoText.setText(discordInfoEntity.getDesc());
        }

        GlideUtils.loadImage(discordInfo.getAvatar(), binding.ivImg);

        List<DiscordMemberListEntity.DiscordUserInfo> members = discordInfoEntity.getMembers();
        // Clears the row first so that a second bind does not add a second set of avatars.
        headBinding.avatarLayout.removeAllViews();
        // Draws at most three member avatars, and a null member list counts as empty; with 5
        // members, only indexes 0 to 2 are drawn.
        for (int i = 0; i < Cu.nullToEmptyList(members).size() && i < 3; i++) {
            ImageView avatarImageView = new ImageView(GlobalConfig.getAppContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Metrics.DP_18, Metrics.DP_18);
            // Each avatar after the first overlaps its left neighbour by 6dp, so three 18dp
            // avatars take 18*3-6*2 = 42dp.
            layoutParams.leftMargin = i == 0 ? 0 : -Metrics.DP_6;
            avatarImageView.setPadding(Metrics.DP_1_5, Metrics.DP_1_5, Metrics.DP_1_5, Metrics.DP_1_5);
            GlideUtils.loadCircleCached(members.get(i).getAvatar(), avatarImageView);
            avatarImageView.setBackground(DrawableBgUtils.createOvalDrawable(Color.WHITE, Color.WHITE, Metrics.DP_1_5));
            headBinding.avatarLayout.addView(avatarImageView, layoutParams);
        }
        // Uses the online count, not the member list size: with 2 members and an online count of
        // 4, the row shows two avatars and then the "more" icon.
        if (discordInfoEntity.getOnlineCount() > 3) {
            ImageView avatarImageView = new ImageView(GlobalConfig.getAppContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Metrics.DP_18, Metrics.DP_18);
            layoutParams.leftMargin = -Metrics.DP_6;
            avatarImageView.setBackgroundResource(R.drawable.ic_avatar_more);
            headBinding.avatarLayout.addView(avatarImageView, layoutParams);
        }
        headBinding.onlineText.setText(discordInfo.generateMembersInfo());
        headBinding.rootLayout.setOnClickListener(this);

        // -1 when there is no adapter yet, so on the first bind the count comparison below fails
        // and no page is restored.
        int previousCount = getPagerAdapter() != null ? getPagerAdapter().getCount() : -1;
        int currentItem = binding.viewPager.getCurrentItem();
        setupTabs();

        // Restores the previous page only when the tab count is unchanged, because with a
        // different count the old index may point to another tab or none.
        if (getPagerAdapter().getCount() == previousCount)
            binding.viewPager.setCurrentItem(currentItem);

        // 设置按钮事件 add discord
        onHeaderButtonBound(binding.textPublish);
        ClickUtils.setOnClickListener(binding.textPublishButton, this::onPublishClick);
    }

    /**
     * 发帖：a new post goes to the discord's first feed channel; with none, nothing opens.
     */
    private void onPublishClick(View view) {
        for (DiscordChannelEntity channel : Cu.nullToEmptyList(discordInfo.getAllChannelsInDiscord())) {
            if (channel.isFeed()) {
                PublishToolPreviewActivity.launchPreview(getHostActivity(), discordInfo.getDiscordId(), channel.getChannelId(), "", null);
                return;
            }
        }
    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
    }

    @Override
    public void onBottomButtonClick() {
        if (detailEntity == null) return;
    }

    @Override
    public List<ItemTabEntity> createTabs() {
        return null;
    }

    @Override
    public String getHashTag() {
        return "";
    }

    @Override
    public void onRightIconClick(RightIconEnum icon) {
        BaseViewHelper.setRightIcon(this, icon);
        switch (icon) {
            case MORE:
                break;
            default:
                break;
        }
    }

    // ---------- Add Discord button ----------

    @Override
    public void onHeaderButtonBound(RadiusTextView textView) {
        super.onHeaderButtonBound(textView);
        // Picks the label from the entity alone; onDiscordJoinEvent later switches it to the enter
        // text.
        textView.setText(discordInfo.hasJoinDiscord()? RR.getString(R.string.text_enter_this_discord): RR.getString(R.string.text_add_discord));
        ClickUtils.setOnClickListener(textView, __ -> onAddDiscordClick(__));
    }

    private void onAddDiscordClick(View view) {
        // Either source of joined state leads straight into the discord instead of calling the
        // join API.
        if (discordInfo.hasJoinDiscord() || joinedElsewhere) {
            // 已经加入，直接进入
            MainActivity.setPendingJumpTarget("main");
            HomeDiscordMainFragment.notifyDiscordUpdate(discordInfo.getDiscordId());
            NavigationUtils.finishActivity(getActivity());
            return;
        }
        // 未加入，调用接口加入
        DiscordHelper.getInstance().joinDiscordDirect(discordInfo.getDiscordId(), this::enterDiscordAfterJoin);
    }

    /**
     * Ignores the returned entity and uses the bound discordInfo id, taking the same three steps
     * as the already-joined branch.
     */
    private void enterDiscordAfterJoin(DiscordInfoEntity entity) {
        MainActivity.setPendingJumpTarget("main");
        HomeDiscordMainFragment.notifyDiscordUpdate(discordInfo.getDiscordId());
        NavigationUtils.finishActivity(getActivity());
    }

    private void onDiscordJoinEvent(DiscordJoinEvent event) {
        // An event that arrives before the first bind is dropped, and joinedElsewhere stays false.
        if (discordInfo == null) return;
        // TextUtils.equals treats two nulls as equal and a single null as unequal.
        if (TextUtils.equals(event.discordId, discordInfo.getDiscordId())) {
            joinedElsewhere = true;
            // textPublish is the button that bindDiscordInfo passed to onHeaderButtonBound, so its
            // label now matches the enter path in onAddDiscordClick.
            binding.textPublish.setText(RR.getString(R.string.text_enter_this_discord));
        }
    }
}
