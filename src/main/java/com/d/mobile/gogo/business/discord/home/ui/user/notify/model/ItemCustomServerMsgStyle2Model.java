/*
 * List model that draws a server-defined custom message card: an avatar, title, content and tips
 * texts, and at most one action button. bindData fills the views from the card data. A button
 * click runs the button's goto through IMMessageUtils and finishes the current activity when that
 * reports back. A long press on the card hands the full message to the presenter.
 */
package com.d.mobile.gogo.business.discord.home.ui.user.notify.model;

import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.im.IMMessageUtils;
import com.d.mobile.gogo.business.im.entity.CustomMsgDataBtn;
import com.d.mobile.gogo.business.im.entity.CustomMsgDataData;
import com.d.mobile.gogo.business.im.entity.ItemFullMessageData;
import com.d.mobile.gogo.business.im.model.BaseItemMessageModel;
import com.d.mobile.gogo.business.im.presenter.BaseIMChatMsgPresenter;
import com.d.mobile.gogo.databinding.ItemCustomMessageStyle2ChatViewBinding;
import com.d.mobile.gogo.tools.utils.CommentUtils;
import com.d.utils.Cu;
import com.d.utils.Vu;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;

public class ItemCustomServerMsgStyle2Model extends BaseItemMessageModel<BaseIMChatMsgPresenter, ItemCustomServerMsgStyle2Model.ViewHolder> {

    /**
     * Card payload. The constructor accepts null here, unlike fullData, which it dereferences at
     * once.
     */
    public CustomMsgDataData data;
    public ItemFullMessageData fullData;
    public ItemCustomMessageStyle2ChatViewBinding binding;

    public ItemCustomServerMsgStyle2Model(ItemFullMessageData data, CustomMsgDataData messageData) {
        this.fullData = data;
        this.data = messageData;
        // itemMessage is the base-class message field, taken from the full data's current message
        // so both point at the same message.
        this.itemMessage = data.getCurrentMessage();
    }

    public static class ViewHolder extends BaseViewHolder<ItemCustomMessageStyle2ChatViewBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void onGotoResult(Object value) {
        // The goto result value is ignored; any reply closes the presenter's current activity.
        presenter.getCurrentActivity().finish();
    }

    private void onButtonClick(CustomMsgDataBtn dataBtn, View v) {
        IMMessageUtils.handleGotoBean(dataBtn.getGotoX(), this::onGotoResult);
    }

    private void onLongClick(View v) {
        presenter.handleLongClickItemMessage(this.fullData);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_custom_message_style2_chat_view;
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        super.bindData(holder);
        binding = holder.binding;
        // The avatar is bound from the current message's chatType and chatWith whether or not card
        // data exists.
        bindCommonUserInfo(fullData.getCurrentMessage().chatType, fullData.getCurrentMessage().chatWith, binding.imageCommentUserAvatar);
        // When data is null, the title, texts and button are hidden. The long click below is
        // still bound.
        if (data != null) {
            Vu.setTextOrHide(binding.title, data.getTitle());
            // Content and tips pass through CommentUtils.parseAtText first; the title is set as it
            // is.
            Vu.setTextOrHide(binding.content, CommentUtils.parseAtText(data.getText()));
            Vu.setTextOrHide(binding.tips, CommentUtils.parseAtText(data.getTips()));

            CustomMsgDataBtn dataBtn = null;
            // Only the first button is used. With btns [A, B], the view shows A's text and B is
            // ignored.
            if (Cu.hasNonEmptyFirstItem(data.getBtns())) {
                dataBtn = data.getBtns().get(0);
            }
            // The button shows only when the first entry, its gotoX and that goto's prm are all
            // non-null. Both branches set visibility, because a recycled view may still carry the
            // state of an earlier card.
            if (dataBtn == null || dataBtn.getGotoX() == null || dataBtn.getGotoX().getPrm() == null) {
                binding.gotoX.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.gotoX, View.GONE);
            } else {
                binding.gotoX.setText(dataBtn.getText());
                // Effectively final copy so the click lambda can capture it.
                CustomMsgDataBtn finalDataBtn = dataBtn;
                ClickUtils.bindClick(binding.gotoX, v -> this.onButtonClick(finalDataBtn, v));
                binding.gotoX.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.gotoX, View.VISIBLE);
            }

        } else {
            binding.title.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.title, View.GONE);
            binding.content.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.content, View.GONE);
            binding.tips.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.tips, View.GONE);
            binding.gotoX.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.gotoX, View.GONE);
        }
        // The long press sits on the outer layout only and passes fullData rather than the card
        // payload.
        ClickUtils.bindLongClicks(Cu.newArrayListOf(binding.customLayout), v -> onLongClick(v));
    }
}
