/*
 * List cell that shows one channel, with its icon and name, that the user can invite. The cell
 * binds the ChannelInfoData it was built with. A tap anywhere on the row passes that channel to
 * the AudioRoomPresenter, which does the actual invite. The view holder is created from the
 * item_audio_invite_view layout and exposes its view binding.
 */
package com.d.mobile.gogo.business.discord.live.model;

import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.live.data.ChannelInfoData;
import com.d.mobile.gogo.business.discord.live.presenter.AudioRoomPresenter;
import com.d.mobile.gogo.databinding.ItemAudioInviteViewBinding;
import com.d.mobile.gogo.tools.AppTool;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;

public class InviteItemModel extends BaseCellModel<AudioRoomPresenter, InviteItemModel.ViewHolder> {

    public ChannelInfoData channelInfo;

    public InviteItemModel(ChannelInfoData channelInfo){

        this.channelInfo = channelInfo;
    }
    @Override
    public void bindData(@NonNull ViewHolder holder) {

        // The channel icon is resolved as an avatar-bucket image URL before Glide loads it into
        // the row.
        GlideUtils.loadImage(AppTool.getImageUrl(channelInfo.getIcon(), ImageBucket.AVATAR),holder.binding.groupIcon);

        holder.binding.groupName.setText(channelInfo.getChannelName());
        // The whole row is the click target. ClickUtils wraps the listener, so the handler may be
        // throttled.
        ClickUtils.setOnClick(holder.binding.rootLayout,this::onInviteClick);
    }



    private void onInviteClick(View view) {

        // The presenter receives the exact channel object this cell was bound with.
        presenter.inviteChannel(channelInfo);
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {

        // The adapter builds holders from the inflated item view by calling this constructor
        // reference.
        return ViewHolder::new;
    }
    @Override
    public int getLayoutRes() {
        return R.layout.item_audio_invite_view;
    }

    public static class ViewHolder extends BaseViewHolder<ItemAudioInviteViewBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
