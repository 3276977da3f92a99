/*
 * Renders a one-line system notice in the chat list, such as the "new messages" divider or a
 * channel event. A newMsg notice shows plain text with the divider line. Every other type is
 * parsed for mentions and made tappable, and joinChannel also shows a leading icon.
 */
package com.d.mobile.gogo.business.discord.home.mvp.model;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;

import com.galravan.photon.im.PhotonIMMessage;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.home.entity.ChatNoticeType;
import com.d.mobile.gogo.business.im.model.BaseItemMessageModel;
import com.d.mobile.gogo.business.im.presenter.BaseIMChatMsgPresenter;
import com.d.mobile.gogo.databinding.ItemImDiscordChatNoticeBinding;
import com.d.mobile.gogo.tools.utils.CommentUtils;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.RR;

public class IMChatDiscordNoticeModel extends BaseItemMessageModel<BaseIMChatMsgPresenter, IMChatDiscordNoticeModel.ViewHolder> {

    /**
     * Raw notice text. For types other than newMsg it goes through the mention parser before being
     * shown.
     */
    public String notice;

    public ChatNoticeType type;

    public IMChatDiscordNoticeModel(PhotonIMMessage message, String notice, ChatNoticeType type) {
        this.itemMessage = message;
        this.notice = notice;
        this.type = type;
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    /**
     * Each branch sets the icon and the line visibility explicitly, because holders are reused
     * across notice types and would otherwise keep the previous row's state.
     */
    @Override
    public void bindData(@NonNull ViewHolder holder) {
        super.bindData(holder);
        if (type == ChatNoticeType.newMsg) {
            holder.binding.notice.setText(notice);
            holder.binding.notice.setCompoundDrawables(null, null, null, null);
            holder.binding.line.setVisibility(View.VISIBLE);
        } else {
            // Mention markup in the notice becomes styled spans. The movement method set below is
            // what makes them respond to taps.
            SpannableStringBuilder stringBuilder = CommentUtils.parseAtText(notice);
            holder.binding.notice.setText(stringBuilder);
            if (type == ChatNoticeType.joinChannel) {
                holder.binding.notice.setCompoundDrawablesRelativeWithIntrinsicBounds(RR.getDrawable(R.drawable.ic_join_channel), null, null, null);
            } else {
                holder.binding.notice.setCompoundDrawables(null, null, null, null);
            }
            holder.binding.notice.setMovementMethod(LinkMovementMethod.getInstance());
            holder.binding.line.setVisibility(View.GONE);
        }
        // Requests a new layout, because the text and icon can change the row's height.
        holder.binding.notice.requestLayout();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_im_discord_chat_notice;
    }

    public static class ViewHolder extends BaseViewHolder<ItemImDiscordChatNoticeBinding> {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
