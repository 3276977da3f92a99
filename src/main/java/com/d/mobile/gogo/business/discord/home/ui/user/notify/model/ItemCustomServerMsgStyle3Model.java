/*
 * List model for a custom message card with a title, content text and cover image, where the whole
 * card acts as one link. bindData fills or hides the views from the card data. Any tap on the
 * card's views runs the card's goto through IMMessageUtils and finishes the current activity once
 * that reports back. A long press hands the full message to the presenter.
 */
package com.d.mobile.gogo.business.discord.home.ui.user.notify.model;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.im.IMMessageUtils;
import com.d.mobile.gogo.business.im.entity.CustomMsgDataData;
import com.d.mobile.gogo.business.im.entity.ItemFullMessageData;
import com.d.mobile.gogo.business.im.model.BaseItemMessageModel;
import com.d.mobile.gogo.business.im.presenter.BaseIMChatMsgPresenter;
import com.d.mobile.gogo.databinding.ItemCustomMessageStyle3ChatViewBinding;
import com.d.utils.Cu;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

public class ItemCustomServerMsgStyle3Model extends BaseItemMessageModel<BaseIMChatMsgPresenter, ItemCustomServerMsgStyle3Model.ViewHolder> {

    public CustomMsgDataData data;
    public ItemFullMessageData fullData;
    public ItemCustomMessageStyle3ChatViewBinding binding;

    /**
     * fullData must be non-null, since its current message is read at once. messageData may be
     * null, and bindData handles that case.
     */
    public ItemCustomServerMsgStyle3Model(ItemFullMessageData data, CustomMsgDataData messageData) {
        this.fullData = data;
        this.data = messageData;
        this.itemMessage = data.getCurrentMessage();
    }

    public static class ViewHolder extends BaseViewHolder<ItemCustomMessageStyle3ChatViewBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void onGotoResult(Object value) {
        // Any goto reply, whatever its value, closes the presenter's current activity.
        presenter.getCurrentActivity().finish();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_custom_message_style3_chat_view;
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }


    private void onContentClick(View v) {
        // Taps do nothing when there is no card data or no goto, so the click binding below can
        // stay unconditional.
        if (data == null || data.getGotoX() == null) {
            return;
        }
        IMMessageUtils.handleGotoBean(data.getGotoX(), this::onGotoResult);
    }

    private void onLongClick(View v) {
        presenter.handleLongClickItemMessage(this.fullData);
    }


    @Override
    public void bindData(@NonNull ViewHolder holder) {
        super.bindData(holder);
        this.binding = holder.binding;
        // The avatar is bound from the current message's chatType and chatWith before the card
        // data is checked.
        bindCommonUserInfo(fullData.getCurrentMessage().chatType, fullData.getCurrentMessage().chatWith, binding.commentUserAvatar);

        if (data != null) {

            // TextUtils.isEmpty treats null and "" alike, so a missing title hides the view.
            // Setting both states resets a recycled view.
            if (TextUtils.isEmpty(data.getTitle())) {
                this.binding.title.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(this.binding.title, View.GONE);
            } else {
                this.binding.title.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(this.binding.title, View.VISIBLE);
                this.binding.title.setText(data.getTitle());
            }

            if (TextUtils.isEmpty(data.getContent())) {
                this.binding.content.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(this.binding.content, View.GONE);
            } else {
                this.binding.content.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(this.binding.content, View.VISIBLE);
                this.binding.content.setText(data.getContent());
            }
            GlideUtils.loadCenterCropDefault(4, binding.cover, data.getImageUrl());

        } else {
            this.binding.title.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.binding.title, View.GONE);
            this.binding.content.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.binding.content, View.GONE);
            // Clearing the drawable keeps a recycled view from showing an earlier card's cover.
            binding.cover.setImageDrawable(null);
        }
        // Five views share one tap handler, including the outer custom view, which also takes the
        // long press below.
        ClickUtils.bindClicks(Cu.newArrayListOf(binding.title, binding.content, binding.cover, binding.detail, binding.custom), v -> onContentClick(v));
        ClickUtils.bindLongClicks(Cu.newArrayListOf(binding.custom), v -> onLongClick(v));
    }
}
