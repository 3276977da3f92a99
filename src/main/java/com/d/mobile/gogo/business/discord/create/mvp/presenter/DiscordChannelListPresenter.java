/*
 * Shows a discord's channel groups in a vertical list. Each group is wrapped in an
 * ItemDiscordGroupModel that gets the view's DiscordInfoEntity and a callback for opening
 * channels. Opening a channel joins an audio room for audio channels and launches
 * ChatOrFeedChannelActivity for all others.
 */
package com.d.mobile.gogo.business.discord.create.mvp.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.d.mobile.gogo.business.discord.create.mvp.view.DiscordChannelListView;
import com.d.mobile.gogo.business.discord.detail.ChatOrFeedChannelActivity;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordGroupEntity;
import com.d.mobile.gogo.business.discord.home.mvp.model.ItemDiscordGroupModel;
import com.d.mobile.gogo.business.discord.live.LiveFloatViewCtl;
import com.pelrotia.zhiqiu.common.base.RecyclerViewAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;

import java.util.List;

/**
 * 子房间列表
 *
 */
public class DiscordChannelListPresenter extends BasePresenter<DiscordChannelListView> {

    private final RecyclerViewAdapter adapterDiscordDetail = new RecyclerViewAdapter();

    /**
     * Needs an attached view, because view.getDiscordInfo() is called for every entity without a
     * null check. It clears the adapter before adding the new groups.
     */
    public void bindGroupModels(List<DiscordGroupEntity> entities) {
        adapterDiscordDetail.clearModels();
        for (DiscordGroupEntity entity : entities) {

            BaseCellModel cellModel = new ItemDiscordGroupModel(view.getDiscordInfo(), entity, this::openChannel);

            adapterDiscordDetail.addModel(cellModel);
        }
    }

    /**
     * Guards against a detached view, since the click can arrive after the page is gone.
     */
    private void openChannel(DiscordChannelEntity channelEntity) {
        if(view == null) {
            return;
        }
        // Audio channels join through LiveFloatViewCtl instead of opening a page, and return
        // early.
        if (channelEntity.isAudio()) {
            LiveFloatViewCtl.getInstance().joinAudioRoomSimple(channelEntity, view.getDiscordInfo());
            return;
        }
        ChatOrFeedChannelActivity.launch(view.getDiscordInfo(), channelEntity, false);
    }

    /**
     * Attaches the presenter's own adapter, so models bound before or after this call end up in
     * the same list.
     */
    public void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapterDiscordDetail);
    }
}
