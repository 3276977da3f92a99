package com.d.mobile.gogo.business.discord.home.ui.user.notify.model;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.im.IMHelper;
import com.d.mobile.gogo.business.im.entity.CustomMsgDataBtn;
import com.d.mobile.gogo.business.im.entity.CustomMsgDataData;
import com.d.mobile.gogo.business.im.entity.CustomShareMessageData;
import com.d.mobile.gogo.business.im.entity.ItemFullMessageData;
import com.d.mobile.gogo.business.im.model.BaseItemMessageModel;
import com.d.mobile.gogo.business.im.presenter.BaseIMChatMsgPresenter;
import com.d.mobile.gogo.databinding.ItemCustomMessageStyleChatViewBinding;
import com.d.utils.Cu;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;

/**
 * Robot card whose text and buttons are redrawn from server replies. data is replaced after each
 * click or refresh reply.
 */
public class ItemCustomServerMsgStyleModel extends BaseItemMessageModel<BaseIMChatMsgPresenter, ItemCustomServerMsgStyleModel.ViewHolder> {

    private CustomShareMessageData data;
    private final ItemFullMessageData messageData;

    public ItemCustomServerMsgStyleModel(boolean isSelf , ItemFullMessageData data , String scene) {
        super(isSelf,data.getCurrentMessage(), data.getUserInfo(), scene);
        this.messageData = data;
        this.data = data.customShareMessageData();
    }

    public static class ViewHolder extends BaseViewHolder<ItemCustomMessageStyleChatViewBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Sends the second entry's param together with the card param, then redraws from the reply.
     */
    private void onSecondButtonClick(CustomMsgDataBtn finalSecondButtonData, TextView content, TextView bt, TextView bt2, View v) {
        VdsAgent.lambdaOnClick(v);
        IMHelper.getInstance().clickRobot(
                GlobalConfig.getCurrentActivity(),
                messageData.customShareMessageData().getCardParam(),
                finalSecondButtonData.getBtnParam(),
                (CustomMsgDataData p) -> onSecondButtonResult(content,  bt, bt2, p));
    }

    private void onRefreshDataLoaded(TextView content, TextView bt, TextView bt2, CustomMsgDataData customMsgDataData) {
        data.setData(customMsgDataData);
        if (content.getTag() == this) {
            refresh(content,  bt, bt2,false);
        }
    }

    /**
     * Redraws from data and sets nothing when it is missing. With needRequest true it also asks
     * for fresh data. That reply redraws with needRequest false while the views still show this
     * card, so each bind starts one request and no loop follows.
     */
    private void refresh(TextView content, TextView bt, TextView bt2, boolean needRequest) {
        if (data.getData() == null) {
            if (needRequest) {
                IMHelper.getInstance().refreshRobot(GlobalConfig.getCurrentActivity(),
                        data.getCardParam(),
                        (CustomMsgDataData p) -> onRefreshDataLoaded(content,  bt, bt2, p));
            }
            return;
        }
        content.setText(data.getData().getText());

        // With noBtnDesc set, bt is hidden, and bt2 shows the description and stops taking clicks.
        if (data.getData().getNoBtnDesc() != null) {
            bt.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bt, View.GONE);
            bt2.setText(data.getData().getNoBtnDesc().getText());
            bt2.setClickable(false);
        } else {
            bt.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(bt, View.VISIBLE);
            bt2.setClickable(true);

            // Entry 0 goes to bt2 and entry 1 to bt. Entries after the second are ignored.
            CustomMsgDataBtn firstButtonData = null;
            if (Cu.hasNonEmptyFirstItem(data.getData().getBtns())) {
                firstButtonData = data.getData().getBtns().get(0);
            }
            if (firstButtonData != null) {
                bt2.setText(firstButtonData.getText());
                CustomMsgDataBtn finalFirstButtonData = firstButtonData;
                bt2.setOnClickListener(v -> onFirstButtonClick(finalFirstButtonData, content ,  bt, bt2, v));

                if (data.getData().getBtns().size() >= 2) {
                    CustomMsgDataBtn secondButtonData = data.getData().getBtns().get(1);
                    bt.setText(secondButtonData.getText());
                    CustomMsgDataBtn finalSecondButtonData = secondButtonData;
                    bt.setOnClickListener(v -> onSecondButtonClick(finalSecondButtonData, content ,  bt, bt2, v));
                } else {
                    bt.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(bt, View.GONE);
                }
            }

        }

        if (needRequest) {
            IMHelper.getInstance().refreshRobot(GlobalConfig.getCurrentActivity(),
                    data.getCardParam(),
                 (CustomMsgDataData p) -> onRefreshDataLoaded(content,  bt, bt2, p));
        }
    }

    /**
     * Replaces the whole card data with the reply and, while the views still show this card,
     * redraws without a new request.
     */
    private void onFirstButtonResult(TextView content, TextView bt, TextView bt2, CustomMsgDataData py) {
        data.setData(py);
        if (content.getTag() == this) {
            refresh(content,  bt, bt2,false);
        }
    }

    private void onFirstButtonClick(CustomMsgDataBtn finalFirstButtonData, TextView content, TextView bt, TextView bt2, View v) {
        VdsAgent.lambdaOnClick(v);
        IMHelper.getInstance().clickRobot(
                GlobalConfig.getCurrentActivity(),
                messageData.customShareMessageData().getCardParam(),
                finalFirstButtonData.getBtnParam(),
                (CustomMsgDataData p) -> onFirstButtonResult(content,  bt, bt2, p));
    }

    private void onSecondButtonResult(TextView content, TextView bt, TextView bt2, CustomMsgDataData py) {

        data.setData(py);
        if (content.getTag() == this) {
            refresh(content,  bt, bt2,false);
        }
    }




    @Override
    public int getLayoutRes() {
        return R.layout.item_custom_message_style_chat_view;
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    /**
     * Passes secondButton as bt and firstButton as bt2.
     */
    @Override
    public void bindData(@NonNull ViewHolder holder) {
        ItemCustomMessageStyleChatViewBinding binding = holder.binding;
        bindCommonUserInfo(binding.imageAvatarLeft, binding.imageAvatarRight, binding.textUserNameLeft, binding.textUserNameRight, binding.layoutContentLeft, binding.layoutContentRight);
        bindChatTimestamp(binding.chatTimestamp);
        binding.content.setTag(this);
        // Only binding requests fresh data. Click replies redraw without one.
        refresh(binding.content, binding.secondButton, binding.firstButton, true);
    }
}
