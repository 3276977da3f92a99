package com.d.mobile.gogo.business.discord.home.mvp.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.d.mobile.gogo.business.discord.api.DiscordListApi;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordGroupEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordListEntity;
import com.d.mobile.gogo.business.discord.event.UpdateDiscordEvent;
import com.d.mobile.gogo.business.discord.event.UpdateDiscordInfoEvent;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.discord.home.DiscordDetailAdapter;
import com.d.mobile.gogo.business.discord.home.mvp.model.ItemDiscordAvatarModel;
import com.d.mobile.gogo.business.discord.home.mvp.model.ItemDiscordGroupModel;
import com.d.mobile.gogo.business.discord.home.mvp.model.ItemDiscordInfoHeadModel;
import com.d.mobile.gogo.business.discord.home.mvp.view.DiscordSubPageView;
import com.d.mobile.gogo.business.discord.live.LiveFloatViewCtl;
import com.d.mobile.gogo.business.discord.share.Share;
import com.d.mobile.gogo.business.discord.share.entity.ShareDataEntity;
import com.d.mobile.gogo.business.im.IMMessageUtils;
import com.d.mobile.gogo.business.im.entity.AudioMsgOnlineCountData;
import com.d.mobile.gogo.common.model.CommonImageViewModel;
import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.http.Https;
import com.pelrotia.zhiqiu.common.http.callback.HttpCallback;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.talvetra.framework.cement.CementModel;

import java.util.List;

/**
 * The discord list (avatar column, joined discords page by page) and the detail list of the
 * selected discord (head card, then its groups with their channels). Selecting a discord loads its
 * info and picks a channel: the one asked for (setNeedToggleChannelId), else the first chat
 * channel; the view is told of both.
 */
public class BaseDiscordDetailPresenter<V extends DiscordSubPageView> extends BasePresenter<V> {

    public final RecyclerViewAdapter adapterDiscordList = new RecyclerViewAdapter();
    public final DiscordDetailAdapter adapterDiscordDetail = new DiscordDetailAdapter();

    /** Cursor of the discord list page being bound; "" for the first. */
    public String joinsNextStart = "";
    public boolean hasRemain;
    /** Adapter position of the selected avatar; 0 is the discover entry, -1 nothing. */
    public int selectIndex = -1;
    public DiscordChannelEntity currentDiscordChannel;
    public DiscordInfoEntity currentDiscordInfoData;

    private String needToggleDiscordId;
    private String needToggleChannelId;
    private boolean fromNotification;
    private String lastDiscordId;

    public void initView(CommonRecyclerView discordList, CommonRecyclerView discordDetail, View inviteButton) {
        discordList.setLayoutManager(new LinearLayoutManager(discordList.getContext()));
        discordList.setAdapter(adapterDiscordList);
        discordDetail.setLayoutManager(new LinearLayoutManager(discordDetail.getContext()));
        discordDetail.setAdapter(adapterDiscordDetail);
        discordDetail.setLoadMoreListener(this::loadRecommendData);
        ClickUtils.setOnClick(inviteButton, v -> {
            if (currentDiscordInfoData != null) {
                Share.getInstance().share(new ShareDataEntity(currentDiscordInfoData.getDiscordId()));
            }
        });
    }

    public void saveLastDiscord(String discordId) {
        lastDiscordId = discordId;
    }

    public String getNeedToggleDiscordId() {
        return needToggleDiscordId;
    }

    public void setNeedToggleDiscordId(String needToggleDiscordId) {
        this.needToggleDiscordId = needToggleDiscordId;
    }

    public void setNeedToggleChannelId(String needToggleChannelId) {
        this.needToggleChannelId = needToggleChannelId;
    }

    public void setFromNotification(boolean fromNotification) {
        this.fromNotification = fromNotification;
        // A notification only marks the target; it is selected here if it is already listed.
        if (fromNotification && !TextUtils.isEmpty(needToggleDiscordId)) {
            toggleIfListed();
        }
    }

    public DiscordInfoEntity getCurrentDiscordInfoData() {
        return currentDiscordInfoData;
    }

    /**
     * Loads the page of joined discords starting at start ("" reloads from the first page).
     */
    public void loadAndBindDiscordList(String start) {
        Https.post(this).api(new DiscordListApi(start)).request(new HttpCallback<ResponseData<DiscordListEntity>>() {
            @Override
            public void onSucceed(ResponseData<DiscordListEntity> result) {
                DiscordListEntity entity = result.getData();
                if (view == null || entity == null) {
                    return;
                }
                joinsNextStart = start;
                if (isRefresh(start)) {
                    adapterDiscordList.clearModels();
                    selectIndex = -1;
                    view.setLoadMoreListener(() -> loadAndBindDiscordList(joinsNextStart));
                }
                hasRemain = entity.isRemain();
                bindDiscordList(Cu.nullToEmptyList(entity.getList()));
                joinsNextStart = entity.getNextStart();
                view.updateLoadMoreState(hasRemain);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                if (view != null) {
                    view.updateLoadMoreState(false);
                }
            }
        });
    }

    public void bindDiscordList(List<DiscordInfoEntity> list) {
        for (DiscordInfoEntity entity : list) {
            adapterDiscordList.addModel(new ItemDiscordAvatarModel(entity).setPresenter(this));
        }
        toggleIfListed();
    }

    /** Selects the discord asked for by setNeedToggleDiscordId when its avatar is listed. */
    private void toggleIfListed() {
        if (TextUtils.isEmpty(needToggleDiscordId)) {
            return;
        }
        List<CementModel> models = adapterDiscordList.getModels();
        for (int i = 0; i < models.size(); i++) {
            CementModel<?> model = models.get(i);
            if (model instanceof ItemDiscordAvatarModel
                    && needToggleDiscordId.equals(((ItemDiscordAvatarModel) model).getInfo().getDiscordId())) {
                needToggleDiscordId = null;
                onDiscordItemSelected(i, ((ItemDiscordAvatarModel) model).getInfo());
                return;
            }
        }
    }

    /** Adds a newly joined discord's avatar after the listed ones and selects it. */
    public void addItemOnly(DiscordInfoEntity entity) {
        List<CementModel> models = adapterDiscordList.getModels();
        int index = models.size();
        if (index > 0 && !(models.get(index - 1) instanceof ItemDiscordAvatarModel) && !hasRemain) {
            index--;
        }
        adapterDiscordList.insertModel(index, new ItemDiscordAvatarModel(entity).setPresenter(this));
        onDiscordItemSelected(index, entity, true);
    }

    public void clearSelect() {
        for (CementModel<?> model : adapterDiscordList.getModels()) {
            if (model instanceof ItemDiscordAvatarModel) {
                ((ItemDiscordAvatarModel) model).setSelected(false);
            } else if (model instanceof CommonImageViewModel) {
                ((CommonImageViewModel) model).setVisible(false);
            }
        }
    }

    public void onDiscordItemSelected(int position, DiscordInfoEntity entity) {
        onDiscordItemSelected(position, entity, false);
    }

    /**
     * scroll: the list is scrolled to the avatar (it was selected from elsewhere than the list).
     */
    public void onDiscordItemSelected(int position, DiscordInfoEntity entity, boolean scroll) {
        clearSelect();
        if (position >= 0 && position < adapterDiscordList.getItemCount()
                && adapterDiscordList.getModel(position) instanceof ItemDiscordAvatarModel) {
            ((ItemDiscordAvatarModel) adapterDiscordList.getModel(position)).setSelected(true);
        }
        selectIndex = position;
        saveLastDiscord(entity.getDiscordId());
        if (scroll) {
            view.onPageChanged(position, true);
        }
        bindDiscordInfo(entity.getDiscordId());
    }

    /** Discover page: nothing is selected. */
    public void onRecommendSelect() {
        selectIndex = 0;
        saveLastDiscord("");
    }

    public void loadRecommendData() {
    }

    /**
     * Loads the discord's info and shows it in the detail list; reloads the one shown when it is
     * the same discord.
     */
    public void bindDiscordInfo(String discordId) {
        if (TextUtils.isEmpty(discordId)) {
            return;
        }
        DiscordHelper.getInstance().getDiscordDetail(discordId, info -> {
            if (view == null || info == null) {
                return;
            }
            // Dropped when another discord (or the discover page) was selected meanwhile.
            if (!TextUtils.equals(discordId, lastDiscordId)) {
                return;
            }
            showDiscordInfo(info);
        });
    }

    private void showDiscordInfo(DiscordInfoEntity info) {
        String oldChannel = currentDiscordChannel == null || currentDiscordInfoData == null
                || !TextUtils.equals(currentDiscordInfoData.getDiscordId(), info.getDiscordId())
                ? null : currentDiscordChannel.getChannelId();
        currentDiscordInfoData = info;
        for (CementModel<?> model : adapterDiscordList.getModels()) {
            if (model instanceof ItemDiscordAvatarModel
                    && TextUtils.equals(((ItemDiscordAvatarModel) model).getInfo().getDiscordId(), info.getDiscordId())) {
                ((ItemDiscordAvatarModel) model).setInfo(info);
            }
        }
        view.onInfoUpdated(info);
        bindDetailModels(info);

        String channelId = TextUtils.isEmpty(needToggleChannelId) ? oldChannel : needToggleChannelId;
        needToggleChannelId = null;
        DiscordChannelEntity channel = TextUtils.isEmpty(channelId) ? null : findChannel(info, channelId);
        if (channel == null) {
            channel = firstChatChannel(info);
        }
        currentDiscordChannel = channel;
        if (channel != null) {
            view.onChannelChanged(channel, true);
        }
        if (fromNotification) {
            fromNotification = false;
            view.onPageRefresh();
        }
    }

    private void bindDetailModels(DiscordInfoEntity info) {
        adapterDiscordDetail.clearModels();
        adapterDiscordDetail.setCurrentKey(info.getDiscordId());
        adapterDiscordDetail.addModel(new ItemDiscordInfoHeadModel(info).setPresenter(this));
        for (DiscordGroupEntity group : Cu.nullToEmptyList(info.getChannelGroups())) {
            adapterDiscordDetail.addModel(new ItemDiscordGroupModel(info, group, this::onChannelItemClicked).setPresenter(this));
        }
        view.onVisibilityChanged(false);
    }

    private DiscordChannelEntity findChannel(DiscordInfoEntity info, String channelId) {
        List<DiscordChannelEntity> all = info.getAllChannelsInDiscord();
        for (DiscordChannelEntity channel : Cu.nullToEmptyList(all)) {
            if (TextUtils.equals(channel.getChannelId(), channelId)) {
                return info.getChannelById(channelId);
            }
        }
        return null;
    }

    private DiscordChannelEntity firstChatChannel(DiscordInfoEntity info) {
        for (DiscordChannelEntity channel : Cu.nullToEmptyList(info.getAllChannelsInDiscord())) {
            if (channel.isChat()) {
                return info.getChannelById(channel.getChannelId());
            }
        }
        return null;
    }

    /** A channel row was tapped: it becomes the current channel and the chat page is shown; an audio channel opens its room. */
    public void onChannelItemClicked(DiscordChannelEntity channel) {
        if (channel == null || currentDiscordInfoData == null) {
            return;
        }
        if (channel.isAudio()) {
            LiveFloatViewCtl.getInstance().joinAudioRoomSimple(channel, currentDiscordInfoData);
            return;
        }
        currentDiscordChannel = currentDiscordInfoData.getChannelById(channel.getChannelId());
        view.onChannelChanged(currentDiscordChannel, true);
        view.onPageRefresh();
    }

    /** The page was told of a channel change: the rows show it as current. */
    public void notifyChannelSelected(DiscordChannelEntity channel) {
        currentDiscordChannel = channel;
        for (CementModel<?> model : adapterDiscordDetail.getModels()) {
            if (model instanceof ItemDiscordGroupModel) {
                ((ItemDiscordGroupModel) model).setSelectedChannel(channel);
            }
        }
    }

    public void notifyNewChannelAdd(DiscordChannelEntity channel) {
        if (channel == null || currentDiscordInfoData == null
                || !TextUtils.equals(channel.getDiscordId(), currentDiscordInfoData.getDiscordId())) {
            return;
        }
        needToggleChannelId = channel.getChannelId();
        bindDiscordInfo(currentDiscordInfoData.getDiscordId());
    }

    public void notifyChannelDelete(List<DiscordChannelEntity> channels) {
        if (currentDiscordInfoData == null) {
            return;
        }
        if (currentDiscordChannel != null && channels.contains(currentDiscordChannel)) {
            currentDiscordChannel = null;
        }
        bindDiscordInfo(currentDiscordInfoData.getDiscordId());
    }

    public void notifyGroupUpdate(List<DiscordGroupEntity> groups) {
        if (currentDiscordInfoData == null || groups == null) {
            return;
        }
        currentDiscordInfoData.setChannelGroups(groups);
        bindDetailModels(currentDiscordInfoData);
        // The new rows keep the current channel marked.
        notifyChannelSelected(currentDiscordChannel);
    }

    public void updateDiscordHeadInfo(UpdateDiscordInfoEvent event) {
        DiscordInfoEntity info = event.getDiscordInfo();
        if (currentDiscordInfoData != null && (info == null
                || TextUtils.equals(info.getDiscordId(), currentDiscordInfoData.getDiscordId()))) {
            bindDiscordInfo(currentDiscordInfoData.getDiscordId());
        }
    }

    public void updateDiscord(UpdateDiscordEvent event) {
        DiscordInfoEntity info = event.getDiscordInfo();
        if (info != null && currentDiscordInfoData != null
                && TextUtils.equals(info.getDiscordId(), currentDiscordInfoData.getDiscordId())) {
            showDiscordInfo(info);
        }
    }

    public void updateAudioOnlineCount(String roomId, AudioMsgOnlineCountData data) {
        if (currentDiscordInfoData == null || data == null) {
            return;
        }
        for (CementModel<?> model : adapterDiscordDetail.getModels()) {
            if (model instanceof ItemDiscordGroupModel) {
                ((ItemDiscordGroupModel) model).updateOnlineCount(roomId, data.online);
            }
        }
    }

    public void refreshAllDot() {
        for (CementModel<?> model : adapterDiscordList.getModels()) {
            if (model instanceof ItemDiscordAvatarModel) {
                ((ItemDiscordAvatarModel) model).updateUnreadBadge();
            }
        }
    }

    public void notifyNewMessageReceived(IMMessageUtils.DiscordSession session) {
        for (CementModel<?> model : adapterDiscordList.getModels()) {
            if (model instanceof ItemDiscordAvatarModel
                    && TextUtils.equals(((ItemDiscordAvatarModel) model).getInfo().getDiscordId(), session.discordId)) {
                ((ItemDiscordAvatarModel) model).updateUnreadBadge();
            }
        }
    }

    /** The user left the discord: its avatar goes; when it was shown, the discover page is. */
    public void onQuit(String discordId) {
        for (CementModel<?> model : adapterDiscordList.getModels()) {
            if (model instanceof ItemDiscordAvatarModel
                    && TextUtils.equals(((ItemDiscordAvatarModel) model).getInfo().getDiscordId(), discordId)) {
                adapterDiscordList.removeModel(model);
                break;
            }
        }
        if (currentDiscordInfoData != null && TextUtils.equals(currentDiscordInfoData.getDiscordId(), discordId)) {
            currentDiscordInfoData = null;
            currentDiscordChannel = null;
            onRecommendSelect();
        }
    }
}
