/*
 * Shows a channel's name in a share list row. The model holds the channel data and binds only its
 * name into the item_share_discord_channel layout, with an EmptyPresenter as its presenter type.
 */
package com.d.mobile.gogo.business.discord.feed.mvp.model;

import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.live.data.ChannelInfoData;
import com.d.mobile.gogo.databinding.ItemShareDiscordChannelBinding;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;

import org.jetbrains.annotations.NotNull;

public class ItemShareDiscordChannelModel extends BaseCellModel<EmptyPresenter, ItemShareDiscordChannelModel.ViewHolder> {

    /**
     * Read on each bind; only channelName is used.
     */
    public ChannelInfoData channelInfo;

    public ItemShareDiscordChannelModel(ChannelInfoData channelInfo) {
        this.channelInfo = channelInfo;
    }

    @Override
    public void bindData(@NotNull @NonNull ViewHolder holder) {
        super.bindData(holder);
        // Only the channel name is written to the row; no other channel fields are shown.
        holder.binding.nameText.setText(channelInfo.channelName);
    }

    @NonNull
    @NotNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_share_discord_channel;
    }

    /**
     * Holder that exposes the generated binding for the row layout.
     */
    public static class ViewHolder extends BaseViewHolder<ItemShareDiscordChannelBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
