/*
 * A chat message row that shows a shared invite as a card with an icon, a title, a subtitle and a
 * description. The constructor takes the current message and its parsed share data from
 * ItemFullMessageData and sets which side the row aligns to. bindData fills the avatar, the name
 * and both timestamps through base-class helpers, and then the card fields and its width. Tapping
 * the row parses the raw message body again and calls DiscordHelper.joinDiscordDirect; once that
 * reports back, it opens the target schema.
 */
package com.d.mobile.gogo.business.discord.home.mvp.model;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.galravan.photon.im.messagebody.PhotonIMCustomBody;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.business.im.entity.CustomShareMessageData;
import com.d.mobile.gogo.business.im.entity.ItemFullMessageData;
import com.d.mobile.gogo.business.im.model.BaseItemMessageModel;
import com.d.mobile.gogo.business.im.presenter.BaseIMChatMsgPresenter;
import com.d.mobile.gogo.databinding.ItemImDiscordInviteChatBinding;
import com.d.mobile.gogo.tools.schema.AppGotoUtils;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

public class IMChatDiscordInviteModel extends BaseItemMessageModel<BaseIMChatMsgPresenter, IMChatDiscordInviteModel.ViewHolder> {

    public CustomShareMessageData messageData;

    public ItemFullMessageData imData;

    public IMChatDiscordInviteModel(ItemFullMessageData itemMessageData) {
        imData = itemMessageData;
        itemMessage = itemMessageData.getCurrentMessage();
        messageData = itemMessageData.customShareMessageData();
        // isReceive keeps any true value it already has and also becomes true when
        // isDiscordMessage() returns true, which puts the card on the start side.
        isReceive = (isReceive || isDiscordMessage());
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_im_discord_invite_chat;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        ItemImDiscordInviteChatBinding binding = holder.binding;
        // With no share data the method returns early, so a recycled view keeps its previous
        // content.
        if (messageData == null) {
            return;
        }
        //头像昵称
        bindCommonUserInfo(binding.selfAvatar, binding.receiveAvatar, binding.targetUserName, binding.marginLeft, binding.marginRight);
        //时间戳
        bindChatTimestamp(binding.chatTimestamp);
        bindDiscordTitleTimestamp(binding.discordTimestamp);

        // Only the first picture is used, and the icon is cleared when the list is null or
        // empty.
        if (!Cu.isNullOrEmpty(messageData.getPictures())) {
            GlideUtils.loadCenterCropDefault(13, holder.binding.discordIcon, messageData.getPictures().get(0));
        } else {
            holder.binding.discordIcon.setImageDrawable(null);
        }
        holder.binding.discordName.setText(messageData.getTitle());
        holder.binding.discordGroupInfo.setText(messageData.getSubTitle());
        holder.binding.discordDesc.setText(messageData.getContent());

        // Received messages align to the start, and others align to the end.
        binding.itemView.setGravity(isReceive ? Gravity.START : Gravity.END);

        ViewGroup.LayoutParams params = binding.itemCard.getLayoutParams();
        // The card width is 58% of ViewUtils.getScreenWidth(), cut down to a whole number. For example, 1080
        // gives 626.
        params.width = (int) (ViewUtils.getScreenWidth() * 0.58f);
        binding.itemCard.setLayoutParams(params);

        // The cast assumes the message carries a custom body, and the tap target comes from
        // decoding those raw bytes, not from messageData; new String uses the platform charset,
        // which is UTF-8 on Android.
        PhotonIMCustomBody body = (PhotonIMCustomBody) itemMessage.body;
        CustomShareMessageData shareMessageData = GsonUtils.fromJson(new String(body.data), CustomShareMessageData.class);

        ClickUtils.setOnClick(holder.itemView , view -> {
            // Navigation runs only inside the join callback, and it serializes gotoX back to JSON
            // for AppGotoUtils, so it depends on gotoX and its prm being present in the payload.
            DiscordHelper.getInstance().joinDiscordDirect(shareMessageData.getGotoX().getPrm().getDiscordId(), discordInfoEntity -> AppGotoUtils.gotoSchemaDefault(GsonUtils.toJson(shareMessageData.getGotoX())));
        });

    }

    public static class ViewHolder extends BaseViewHolder<ItemImDiscordInviteChatBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
