/*
 * A pager sub-page that shows a discord list and a detail list, driven by
 * HomeDiscordDetailPresenter. In onCreate it subscribes to LiveEventBus channels keyed by each
 * event class's simple name, and the observers are tied to this fragment's lifecycle. The static
 * post helpers publish on the same keys, so any code can trigger a discord reload, a join or an
 * info refresh in live instances. Event handlers mostly forward to the presenter, while presenter
 * callbacks are relayed to the host through pageChangeCallback, which newInstance sets and which
 * may be null. onResume applies channel deletions that are queued in static presenter state.
 */
package com.d.mobile.gogo.business.discord.home.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.event.ChannelSelectEvent;
import com.d.mobile.gogo.business.discord.event.CreateSubChannelEvent;
import com.d.mobile.gogo.business.discord.event.DiscordKickOutEvent;
import com.d.mobile.gogo.business.discord.event.DiscordUpdateEvent;
import com.d.mobile.gogo.business.discord.event.DragChannelCompleteEvent;
import com.d.mobile.gogo.business.discord.event.JoinDiscordEvent;
import com.d.mobile.gogo.business.discord.event.UpdateDiscordEvent;
import com.d.mobile.gogo.business.discord.event.UpdateDiscordInfoEvent;
import com.d.mobile.gogo.business.discord.home.HomeDiscordViewPageAdapter;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.HomeDiscordDetailPresenter;
import com.d.mobile.gogo.business.discord.home.mvp.view.DiscordSubPageView;
import com.d.mobile.gogo.business.discord.live.messages.RoomOnlineCountEvent;
import com.d.mobile.gogo.business.im.IMMessageUtils;
import com.d.mobile.gogo.business.im.event.UnreadEvent;
import com.d.mobile.gogo.databinding.FragmentHomeDiscordSub1Binding;
import com.d.mobile.gogo.tools.AppTool;
import com.d.utils.Cu;
import com.d.utils.Metrics;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mm.rifle.Rifle;
import com.pelrotia.zhiqiu.common.ui.recyclerview.RecyclerViewInterface;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.RR;

public class HomeDiscordMainFragment extends HomeDiscordBaseSubFragment<HomeDiscordDetailPresenter, FragmentHomeDiscordSub1Binding> implements DiscordSubPageView {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_discord_sub1;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        binding.layoutRoot.setTag(1);
        presenter.initView(binding);
    }

    // 仅当 id 为 1 时设置当前会话, 否则清空
    public void updateImSession(int id) {
        // With no current discord or channel nothing changes, so the previously set session stays
        // in place whatever id is passed.
        if (discordInfo != null && discordChannel != null) {
            IMMessageUtils.setCurrentSession(id == 1 ? new IMMessageUtils.DiscordSession(discordInfo.getDiscordId(), discordChannel.getChannelId()) : null, false);
        }
    }

    @Override
    public void initData() {
        // The list load starts with an empty argument; onDiscordUpdateEvent re-enters here after
        // storing its toggle targets on the presenter.
        presenter.loadAndBindDiscordList("");
    }

    @Override
    public void onChannelChanged(DiscordChannelEntity channel, boolean needReshowFloating) {
        // The host is told about the channel only when needReshowFloating is true, but the local
        // selection below always runs.
        if (pageChangeCallback != null && needReshowFloating) {
            pageChangeCallback.onChannelChanged(channel);
        }
        // Posted to the main thread, so the selection runs after the current work finishes,
        // whichever thread calls this.
        MainThreadUtils.post(() -> onChannelSelect(channel));
    }

    @Override
    public void onRefresh() {
        // Opens a DiscordCreateDialog in the child fragment manager with an empty tag, then
        // reports that dialog display to VdsAgent.
        DiscordCreateDialog createDialog = new DiscordCreateDialog();
        FragmentManager childFragmentManager = getChildFragmentManager();
        createDialog.show(childFragmentManager, "");
        VdsAgent.showDialogFragment(createDialog, childFragmentManager, "");
    }

    @Override
    public void setLoadMoreListener(RecyclerViewInterface.OnLoadMoreListener loadMoreListener) {
        binding.recyclerDiscordList.setLoadMoreListener(loadMoreListener);
    }

    @Override
    public void updateLoadMoreState(boolean hasNext) {
        // Ends the pending load-more, then sets manual and automatic loading to hasNext; when
        // hasNext is false the listener is also removed, so setLoadMoreListener must be called
        // again before paging can resume.
        binding.recyclerDiscordList.loadMoreComplete();
        binding.recyclerDiscordList.setCanLoadMore(hasNext);
        binding.recyclerDiscordList.setTriggerLoadMoreAuto(hasNext);
        binding.recyclerDiscordList.checkLoadMore();
        if (!hasNext) {
            binding.recyclerDiscordList.setLoadMoreListener(null);
        }
    }

    @Override
    public void onLoadStateChanged(boolean isLoadSuccess) {
        // Only a successful load sets the 12dp right padding, but chat mode is enabled after any
        // load as long as a callback exists.
        if(isLoadSuccess){
            binding.layoutRecycler.setPadding(0, 0, Metrics.DP_12, 0);
        }
        if (pageChangeCallback == null) return;
        pageChangeCallback.onChatEnabledChanged(true);
    }

    @Override
    public void onInfoUpdated(DiscordInfoEntity info) {
        if (pageChangeCallback == null) return;
        pageChangeCallback.onInfoChanged(info);
        // Swaps the 12dp padding set by onLoadStateChanged for page_transformer_offset, in step
        // with the host reinstalling the transformer; with no callback the padding is left as it
        // is.
        binding.layoutRecycler.setPadding(0, 0, RR.getDimensionPixelSize(R.dimen.page_transformer_offset), 0);
    }

    @Override
    public void onPageRefresh() {
        if (pageChangeCallback == null) return;
        pageChangeCallback.onRefreshRequested();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key must match the one used by the static post helpers below, or posts and
        // observers miss each other.
        LiveEventBus.get(DiscordUpdateEvent.class.getSimpleName(), DiscordUpdateEvent.class)
            .observe(this, this::onDiscordUpdateEvent);
        LiveEventBus.get(CreateSubChannelEvent.class.getSimpleName(), CreateSubChannelEvent.class)
            .observe(this, this::onSubChannelCreated);
        LiveEventBus.get(DragChannelCompleteEvent.class.getSimpleName(), DragChannelCompleteEvent.class)
            .observe(this, this::onDragChannelComplete);
        LiveEventBus.get(UnreadEvent.class.getSimpleName(), UnreadEvent.class)
            .observe(this, this::onUnreadChanged);
        LiveEventBus.get(IMMessageUtils.DiscordSession.class.getSimpleName(), IMMessageUtils.DiscordSession.class)
            .observe(this, this::onNewMessageReceived);
        LiveEventBus.get(JoinDiscordEvent.class.getSimpleName(), JoinDiscordEvent.class)
            .observe(this,this::onJoinDiscordBind);
        LiveEventBus.get(UpdateDiscordInfoEvent.class.getSimpleName(), UpdateDiscordInfoEvent.class)
            .observe(this,this::onDiscordInfoUpdated);
        LiveEventBus.get(UpdateDiscordEvent.class.getSimpleName(), UpdateDiscordEvent.class)
            .observe(this,this::onDiscordUpdated);
        LiveEventBus.get(DiscordKickOutEvent.class.getSimpleName(), DiscordKickOutEvent.class)
            .observe(this,this::onKickedOut);
        LiveEventBus.get(ChannelSelectEvent.class.getSimpleName(), ChannelSelectEvent.class)
            .observe(this,this::onChannelSelected);
        LiveEventBus.get(RoomOnlineCountEvent.class.getSimpleName(), RoomOnlineCountEvent.class)
            .observe(this,this::onRoomOnlineCount);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 获取外部设置的需要删除的频道列表, 删除后将列表置空
        if (!Cu.isNullOrEmpty(HomeDiscordDetailPresenter.getDelChannelEntities())) {
            presenter.notifyChannelDelete(HomeDiscordDetailPresenter.getDelChannelEntities());
            HomeDiscordDetailPresenter.clearDelChannelEntities();
        }
    }

    @Override
    public void onPageChanged(int position, boolean isChangedSuccess) {
        // Scrolls the list when the change succeeded, or when the presenter reports that the last
        // discord has not changed.
        if (isChangedSuccess || !presenter.isHasChangeLastDiscord()) {
            binding.recyclerDiscordList.getRecyclerView().scrollToPosition(position);
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // Any pending load-more on the detail list is finished, and further loading stays off
        // until the page is visible again.
        binding.recyclerDiscordDetail.loadMoreComplete();
        binding.recyclerDiscordDetail.setCanLoadMore(isVisible);
    }

    private void onJoinDiscordBind(JoinDiscordEvent event){
        presenter.bindDiscordInfo(event.getDiscordId());
    }

    private void onDiscordInfoUpdated(UpdateDiscordInfoEvent event){
        presenter.updateDiscordHeadInfo(event);
    }

    private void onDiscordUpdated(UpdateDiscordEvent event){
        presenter.updateDiscord(event);
    }

    private void onKickedOut(DiscordKickOutEvent event) {
        String discordId = event.getDiscordId();
        String userId = event.getUserId();
        rebindDiscordIfCurrent(discordId, userId);
    }

    /**
     * Rebinds only when the event names the discord shown now and the affected user is the
     * logged-in user; every other combination is ignored.
     */
    public final void rebindDiscordIfCurrent(String discordId, String userId) {
        // Events can arrive before the presenter exists, and those are ignored.
        if (presenter == null) return;
        DiscordInfoEntity info = presenter.getCurrentDiscordInfoData();
        if (info == null || !TextUtils.equals(discordId, info.getDiscordId())) return;
        String uid = AppTool.getUserId();
        if (!TextUtils.equals(uid, userId)) return;
        presenter.bindDiscordInfo(discordId);
    }

    /**
     * Posts with both flags false, so each observing instance reloads through initData unless the
     * channel is already the one shown.
     */
    public static void notifyDiscordUpdateWithChannel(String discordId, String channelId) {
        postDiscordUpdate(discordId, channelId, false, false);
    }

    public static void notifyDiscordUpdate(String discordId) {
        // A null channel makes onDiscordUpdateEvent skip both the same-channel check and the
        // discord id fill-in.
        notifyDiscordUpdateWithChannel(discordId, null);
    }

    public static HomeDiscordMainFragment newInstance(HomeDiscordViewPageAdapter.PageChangeCallback pageChangeCallback) {
        HomeDiscordMainFragment f = new HomeDiscordMainFragment();
        f.pageChangeCallback = pageChangeCallback;
        return f;
    }

    public static void postDiscordUpdate(String discordId, String channelId, boolean isFromNotification, boolean isFromDeeplink) {
        // Every live instance observing this key receives the event, not only the one that posted
        // it.
        LiveEventBus.get(DiscordUpdateEvent.class.getSimpleName(), DiscordUpdateEvent.class)
            .post(
                DiscordUpdateEvent.builder()
                    .discordId(discordId)
                    .channelId(channelId)
                    .isFromNotification(isFromNotification)
                    .isFromDeeplink(isFromDeeplink)
                    .build());
    }

    public static void postJoinDiscord(String discordId) {
        // Observers rebind through presenter.bindDiscordInfo using this id.
        LiveEventBus.get(JoinDiscordEvent.class.getSimpleName(), JoinDiscordEvent.class).post(new JoinDiscordEvent(discordId));
    }

    public static void postUpdateDiscordInfo() {
        LiveEventBus.get(UpdateDiscordInfoEvent.class.getSimpleName(), UpdateDiscordInfoEvent.class).post(new UpdateDiscordInfoEvent());
    }

    // region 外部事件处理
    private void onChannelSelect(DiscordChannelEntity channel) {
        // With no presenter, the selection is reported through Rifle.reportThrowable and dropped.
        if (presenter == null) {
            Rifle.reportThrowable(new NullPointerException("HomeDiscordMainFragment onChannelSelect presenter is null"));
            return;
        }
        presenter.notifyChannelSelected(channel);
    }

    // 外部事件处理
    private void onDiscordUpdateEvent(DiscordUpdateEvent event) {
        // An update naming the channel that is already shown is ignored entirely, and none of the
        // presenter targets change.
        if (!TextUtils.isEmpty(event.channelId) && discordChannel != null && TextUtils.equals(event.channelId, discordChannel.getChannelId())) {
            return;
        }
        // A channel without a discord is taken to belong to the current discord, so {discordId "",
        // channelId "c"} becomes the current discord id with channel c.
        if (TextUtils.isEmpty(event.discordId) && !TextUtils.isEmpty(event.channelId) && discordInfo != null) {
            event.discordId = discordInfo.getDiscordId();
        }
        presenter.setNeedToggleDiscordId(event.discordId);
        presenter.setNeedToggleChannelId(event.channelId);
        presenter.setFromNotification(event.isFromNotification);
        // initData runs for deeplink events and for any event not from a notification, so
        // notification=true with deeplink=false only records the targets, while true/true and
        // false/false both reload.
        if (event.isFromDeeplink) {
            initData();
        } else if (!event.isFromNotification) {
            initData();
        }
    }

    private void onSubChannelCreated(CreateSubChannelEvent event) {
        // The new channel comes from the event and is added by the presenter without a reload.
        presenter.notifyNewChannelAdd(event.getChannel());
    }

    private void onChannelSelected(ChannelSelectEvent event) {
        presenter.onChannelItemClicked(event.channel);
    }

    private void onRoomOnlineCount(RoomOnlineCountEvent event) {
        // The room id and count data are passed through to the presenter as received.
        presenter.updateAudioOnlineCount(event.roomId, event.onlineCountData);
    }

    private void onDragChannelComplete(DragChannelCompleteEvent event) {
        presenter.notifyGroupUpdate(event.getGroups());
    }

    private void onUnreadChanged(UnreadEvent event) {
        // Any unread change triggers a full red-dot refresh rather than an update for a single
        // session.
        presenter.refreshAllDot();
    }

    private void onNewMessageReceived(IMMessageUtils.DiscordSession session) {
        presenter.notifyNewMessageReceived(session);
    }
    // endregion
}
