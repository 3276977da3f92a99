/*
 * Renders one channel group and keeps it current. bindData rebuilds the channel rows from the
 * group each time and highlights the row whose id equals selectedChannelId. The model keeps the
 * holder it last bound, and the holder keeps its model in boundModel. setSelectedChannel and
 * updateOnlineCount change state and rebind only while that pair still matches, because a reused
 * holder may by then show another model.
 */
package com.d.mobile.gogo.business.discord.home.mvp.model;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordGroupEntity;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.databinding.ItemChannelRoomBinding;
import com.d.mobile.gogo.databinding.ItemDiscordChannelBinding;
import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.BasePresenter;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.talvetra.framework.cement.CementAdapter;

/**
 * One group of a discord: its name, then a row per channel; tapping a row opens that channel.
 */
public class ItemDiscordGroupModel extends BaseCellModel<BasePresenter, ItemDiscordGroupModel.ViewHolder> {

    public final DiscordInfoEntity discordInfo;
    public final DiscordGroupEntity group;
    public final Callback<DiscordChannelEntity> openChannel;
    /**
     * Compared with each channel id by TextUtils.equals on every bind.
     */
    public String selectedChannelId;
    public ViewHolder holder;

    public ItemDiscordGroupModel(DiscordInfoEntity discordInfo, DiscordGroupEntity group, Callback<DiscordChannelEntity> openChannel) {
        this.discordInfo = discordInfo;
        this.group = group;
        this.openChannel = openChannel;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        super.bindData(holder);
        // Both links are written on each bind; boundModel later tells whether this holder has
        // since been bound to a different model.
        this.holder = holder;
        holder.boundModel = this;
        ItemDiscordChannelBinding b = holder.binding;
        b.textGroupName.setText(group.getGroupName());
        // Rows are rebuilt from scratch, so a rebind after a selection or count change shows
        // current data without duplicate rows.
        b.layoutChannels.removeAllViews();
        for (DiscordChannelEntity channel : Cu.nullToEmptyList(group.getChannels())) {
            ItemChannelRoomBinding row = DataBindingUtil.inflate(LayoutInflater.from(b.layoutChannels.getContext()),
                    R.layout.item_channel_room, b.layoutChannels, false);
            row.tvChannelName.setText(channel.getChannelName());
            // Audio channels show their online count, e.g. 12 becomes "12人"; other channels show
            // their type name.
            row.tvChannelType.setText(channel.isAudio() ? channel.getOnlineCount() + "人" : channel.getChannelTypeName());
            row.getRoot().setBackgroundColor(RR.getColor(TextUtils.equals(channel.getChannelId(), selectedChannelId)
                    ? R.color.black_3 : R.color.transparent));
            // The click hands the channel entity to the callback; the highlight is not changed
            // here.
            ClickUtils.setOnClick(row.getRoot(), v -> openChannel.onResult(channel));
            b.layoutChannels.addView(row.getRoot());
        }
    }

    public void setSelectedChannel(DiscordChannelEntity channel) {
        // A null channel clears the highlight.
        selectedChannelId = channel == null ? null : channel.getChannelId();
        if (holder != null && holder.boundModel == this) {
            bindData(holder);
        }
    }

    public void updateOnlineCount(String channelId, int online) {
        for (DiscordChannelEntity channel : Cu.nullToEmptyList(group.getChannels())) {
            if (TextUtils.equals(channel.getChannelId(), channelId)) {
                // The count is written into the group's own entity, so later binds keep it. Every
                // channel with a matching id is updated, and each match triggers a rebind.
                channel.setOnlineCount(online);
                if (holder != null && holder.boundModel == this) {
                    bindData(holder);
                }
            }
        }
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_discord_channel;
    }

    public static class ViewHolder extends BaseViewHolder<ItemDiscordChannelBinding> {
        private ItemDiscordGroupModel boundModel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
