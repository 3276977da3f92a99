package com.d.mobile.gogo.business.discord.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.SendDiscordImData;
import com.d.mobile.gogo.business.discord.event.PublishProcessEvent;
import com.d.mobile.gogo.business.discord.event.UpdateAvatarEvent;
import com.d.mobile.gogo.business.discord.event.UpdateSingleFeedEvent;
import com.d.mobile.gogo.business.discord.feed.adapter.FeedListViewPagerAdapter;
import com.d.mobile.gogo.business.discord.home.HomeDiscordViewPageAdapter;
import com.d.mobile.gogo.business.discord.publish.activity.PublishToolPreviewActivity;
import com.d.mobile.gogo.business.im.entity.IMBusinessExtra;
import com.d.mobile.gogo.business.im.entity.ItemFullMessageData;
import com.d.mobile.gogo.business.im.entity.SendImageListMessageEntity;
import com.d.mobile.gogo.business.im.model.KeyboardModel;
import com.d.mobile.gogo.business.user.UserRelationUtils;
import com.d.mobile.gogo.databinding.FragmentHomeDiscordSub2Binding;
import com.d.mobile.gogo.tools.media.ItemPublishState;
import com.galravan.photon.im.PhotonIMMessage;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.HomeDiscordIMPagePresenter;
import com.pelrotia.zhiqiu.common.ui.base.BaseActivity;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

/**
 * Page 1 of the home discord pager: the selected channel's chat (or feed). Its root is tagged 2
 * for DiscordPageTransformer. The chat itself is driven by HomeDiscordIMPagePresenter.
 */
public class HomeDiscordIMChatFragment extends HomeDiscordBaseSubFragment<HomeDiscordIMPagePresenter, FragmentHomeDiscordSub2Binding> {

    /** The user's profile changed: the chat shows the users' names and avatars again. */
    public static boolean userInfoChanged;
    /** The user's discord nickname or avatar changed: the chat shows them again. */
    public static boolean needRefresh;

    public KeyboardModel keyboardModel;

    public static HomeDiscordIMChatFragment newInstance(HomeDiscordViewPageAdapter.PageChangeCallback pageChangeCallback) {
        HomeDiscordIMChatFragment f = new HomeDiscordIMChatFragment();
        f.pageChangeCallback = pageChangeCallback;
        return f;
    }

    /** Tells the chat that a member's avatar or nickname changed. */
    public static void postAvatarUpdate() {
        LiveEventBus.get(UpdateAvatarEvent.class.getSimpleName(), UpdateAvatarEvent.class).post(new UpdateAvatarEvent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_discord_sub2;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        binding.getRoot().setTag(2);
        presenter.initChatMsgRecyclerView(binding.recyclerView, PhotonIMMessage.CHANNEL, IMBusinessExtra.discordChannel);
        presenter.registerEventObserver();
        LiveEventBus.get(UpdateAvatarEvent.class.getSimpleName(), UpdateAvatarEvent.class)
                .observe(this, event -> presenter.notifyAvatarChanged());
        // Feed changes made elsewhere (comments, likes, deletes, a finished post) show in the lists.
        LiveEventBus.get("feed_list_refresh").observe(this, this::onFeedListRefresh);
        LiveEventBus.get("feed_delete_success").observe(this, event -> onFeedListRefresh(null));
        LiveEventBus.get(PublishProcessEvent.class.getSimpleName(), PublishProcessEvent.class)
                .observe(this, this::onPublishProcess);
        ClickUtils.setOnClickListener(binding.textSendNotes, v -> PublishToolPreviewActivity.launchPreview(
                getHostActivity(), discordChannel.getDiscordId(), discordChannel.getChannelId(), "", null));
        binding.titleBar.setOnLeftClickListener(v -> finishHostActivity());
        showChannel();
    }

    /** Back on the channel page returns to the channel list, as the member page goes back to it. */
    @Override
    public void finishHostActivity() {
        if (pageChangeCallback == null) {
            super.finishHostActivity();
        } else {
            pageChangeCallback.onPageChanged(1, 0);
        }
    }

    /** A like updates its row in each list; any other change reloads them. */
    private void onFeedListRefresh(Object event) {
        FeedListViewPagerAdapter adapter = (FeedListViewPagerAdapter) binding.viewpager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (event instanceof UpdateSingleFeedEvent) {
                adapter.updateFeed(i, (UpdateSingleFeedEvent) event);
            } else {
                adapter.refreshFragment(i);
            }
        }
    }

    /** The strip shows while this channel's post uploads; once it is published the lists reload. */
    private void onPublishProcess(PublishProcessEvent event) {
        if (discordChannel == null || !TextUtils.equals(event.getChannelId(), discordChannel.getChannelId())) {
            return;
        }
        binding.layoutSendState.getRoot().setVisibility(event.getState() == ItemPublishState.sending ? View.VISIBLE : View.GONE);
        binding.layoutSendState.progressBar.setProgress((int) (event.getProgress() * 100));
        if (event.getState() == ItemPublishState.finish) {
            onFeedListRefresh(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A profile or discord nickname changed elsewhere: the rows show the new names and avatars.
        if (userInfoChanged || needRefresh) {
            userInfoChanged = false;
            needRefresh = false;
            presenter.notifyAvatarChanged();
        }
    }

    @Override
    public void initData() {
    }

    /** The channel picked in the list (or handed in by the host) is the one chatted in. */
    @Override
    public void setChannelEntity(DiscordChannelEntity channel) {
        super.setChannelEntity(channel);
        showChannel();
    }

    /**
     * The input (made once a channel is known, so its @-hook is wired) sends to the current
     * channel, and the chat is reset to it: its history is pulled.
     */
    private void showChannel() {
        if (binding == null || presenter == null || discordChannel == null) {
            return;
        }
        if (keyboardModel == null) {
            keyboardModel = KeyboardModel.builder()
                    .setActivity((BaseActivity) getHostActivity())
                    .setDiscordInfoEntity(discordInfo)
                    .setChannelEntity(discordChannel)
                    .setKeyboardOpenCallback(presenter::onKeyboardStateChanged)
                    .build();
            keyboardModel.attachPresenter(presenter);
            keyboardModel.bindData(keyboardModel.getViewHolderCreator()
                    .create(binding.layoutKeyboard.getRoot()));
        }
        keyboardModel.discordInfoEntity = discordInfo;
        keyboardModel.channelEntity = discordChannel;
        // A feed channel shows its feed part, any other its chat and input.
        boolean feed = discordChannel.isFeed();
        binding.layoutFeed.setVisibility(feed ? View.VISIBLE : View.GONE);
        binding.layoutChat.setVisibility(feed ? View.GONE : View.VISIBLE);
        binding.layoutKeyboard.getRoot().setVisibility(feed ? View.GONE : View.VISIBLE);
        binding.textSendNotes.setVisibility(feed ? View.VISIBLE : View.GONE);
        if (feed && binding.viewpager.getAdapter() != null) {
            ((FeedListViewPagerAdapter) binding.viewpager.getAdapter()).updateParams(discordChannel.getDiscordId(), discordChannel.getChannelId());
        } else if (feed) {
            binding.viewpager.setAdapter(new FeedListViewPagerAdapter(getChildFragmentManager(), discordChannel.getDiscordId(), discordChannel.getChannelId()));
            binding.tabLayout.setViewPager(binding.viewpager);
        }
        presenter.reset();
    }

    @Override
    public KeyboardModel getInputPanel() {
        return keyboardModel;
    }

    /** The long-press sheet's reply: the input shows the message and the next send carries it. */
    @Override
    public void replyMessage(ItemFullMessageData message) {
        if (keyboardModel != null) {
            keyboardModel.bindReplyInfo(SendDiscordImData.builder(discordChannel).replyInfo(message).build());
        }
    }

    @Override
    public void finishLoadMore(int count) {
        binding.recyclerView.refreshComplete();
    }

    @Override
    public void scrollToBottom(boolean smooth) {
        int count = presenter.getAdapter().getItemCount();
        if (count > 0) {
            binding.recyclerView.getRecyclerView().scrollToPosition(count - 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择之后的发送操作: the picked images go out in one channel message
        if (requestCode != 4096 || data == null || keyboardModel == null) {
            return;
        }
        SendImageListMessageEntity selected = GsonUtils.fromJson(data.getStringExtra("key_select_data_list"),
                SendImageListMessageEntity.class);
        keyboardModel.sendMediaMessage(SendDiscordImData.builder(discordChannel).images(selected.getMediaList()).build());
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        return binding == null ? null : binding.recyclerView;
    }

    /** A ban notice in this discord naming the signed-in user (the kick-out's rule): it is told. */
    @Override
    public void onUserBanned(String discordId, String uid, int type) {
        if (discordInfo != null && TextUtils.equals(discordId, discordInfo.getDiscordId()) && UserRelationUtils.isCurrentUser(uid)) {
            ToastUtils.show("你已被禁言");
        }
    }
}
