package com.d.mobile.gogo.business.discord.home.mvp.model;

import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordChannelEntity;
import com.d.mobile.gogo.databinding.ItemChannelRoomBinding;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;

public class ItemChannelRoomModel extends BaseCellModel<EmptyPresenter, ItemChannelRoomModel.ViewHolder> {

    public DiscordChannelEntity channel;
    public Callback<DiscordChannelEntity> callback;

    public ItemChannelRoomModel(DiscordChannelEntity channel, Callback<DiscordChannelEntity> submit) {
        this.channel = channel;
        this.callback = submit;
    }

    private void onRoomClicked(View view) {
        callback.onResult(channel);
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        super.bindData(holder);
        ItemChannelRoomBinding b = holder.binding;
        b.tvChannelName.setText(channel.getChannelName());
        b.tvChannelType.setText(channel.getChannelTypeName());
        ClickUtils.setOnClick(holder.binding.getRoot(), v -> onRoomClicked(v));
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_channel_room;
    }

    public static class ViewHolder extends BaseViewHolder<ItemChannelRoomBinding> {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
