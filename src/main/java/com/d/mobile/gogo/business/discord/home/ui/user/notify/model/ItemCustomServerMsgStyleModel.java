/*
 * List model for an interactive card whose text and up to two buttons come from IMHelper's
 * refreshRobot and clickRobot calls. bindData tags the content view with this model and calls
 * refresh, which draws the stored card data and asks for fresh data. Button clicks send the card
 * and button parameters. Every reply replaces the card data and redraws only if the content view's
 * tag still points at this model. The shared data object keeps the latest reply across rebinds.
 */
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

public class ItemCustomServerMsgStyleModel extends BaseItemMessageModel<BaseIMChatMsgPresenter, ItemCustomServerMsgStyleModel.ViewHolder> {

    /**
     * Card wrapper read once from the message data. Replies replace only its inner data, through
     * setData.
     */
    private CustomShareMessageData data;
    private final ItemFullMessageData messageData;

    public ItemCustomServerMsgStyleModel(boolean isSelf , ItemFullMessageData data , String scene) {
        super(isSelf,data.getCurrentMessage(), data.getUserInfo(), scene);
        this.messageData = data;
        // The button handlers read the card parameter through messageData.customShareMessageData()
        // rather than through this field.
        this.data = data.customShareMessageData();
    }

    public static class ViewHolder extends BaseViewHolder<ItemCustomMessageStyleChatViewBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private void onSecondButtonClick(CustomMsgDataBtn finalSecondButtonData, TextView content, TextView secondButton, TextView firstButton, View v) {
        VdsAgent.lambdaOnClick(v);
        // The reply goes to onSecondButtonResult with the same three views, so it can redraw them
        // if they still belong to this card.
        IMHelper.getInstance().clickRobot(
                GlobalConfig.getCurrentActivity(),
                messageData.customShareMessageData().getCardParam(),
                finalSecondButtonData.getBtnParam(),
                (CustomMsgDataData reply) -> onSecondButtonResult(content,  secondButton, firstButton, reply));
    }

    private void onRefreshDataLoaded(TextView content, TextView secondButton, TextView firstButton, CustomMsgDataData customMsgDataData) {
        data.setData(customMsgDataData);
        // The tag check stops a late reply from drawing over views that were rebound to another
        // message. The data is still stored, so the next bind draws it.
        if (content.getTag() == this) {
            refresh(content,  secondButton, firstButton,false);
        }
    }

    /**
     * Redraws from data and sets nothing when it is missing. With needRequest true it also asks
     * for fresh data. That reply redraws with needRequest false while the views still show this
     * card, so each bind starts one request and no loop follows.
     */
    private void refresh(TextView content, TextView secondButton, TextView firstButton, boolean needRequest) {
        // A null reply stored by one of the result handlers lands here with needRequest false and
        // simply returns.
        if (data.getData() == null) {
            if (needRequest) {
                IMHelper.getInstance().refreshRobot(GlobalConfig.getCurrentActivity(),
                        data.getCardParam(),
                        (CustomMsgDataData reply) -> onRefreshDataLoaded(content,  secondButton, firstButton, reply));
            }
            return;
        }
        content.setText(data.getData().getText());

        // With noBtnDesc set, secondButton is hidden, and firstButton shows the description and
        // stops taking clicks.
        if (data.getData().getNoBtnDesc() != null) {
            secondButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(secondButton, View.GONE);
            firstButton.setText(data.getData().getNoBtnDesc().getText());
            firstButton.setClickable(false);
        } else {
            secondButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(secondButton, View.VISIBLE);
            firstButton.setClickable(true);

            // Entry 0 goes to firstButton and entry 1 to secondButton. Entries after the second are
            // ignored.
            CustomMsgDataBtn firstButtonData = null;
            // When Cu.hasNonEmptyFirstItem fails, firstButtonData stays null and neither button's
            // text nor listener is set in this pass.
            if (Cu.hasNonEmptyFirstItem(data.getData().getBtns())) {
                firstButtonData = data.getData().getBtns().get(0);
            }
            if (firstButtonData != null) {
                firstButton.setText(firstButtonData.getText());
                CustomMsgDataBtn finalFirstButtonData = firstButtonData;
                firstButton.setOnClickListener(v -> onFirstButtonClick(finalFirstButtonData, content ,  secondButton, firstButton, v));

                // With one entry, firstButton gets its text and secondButton is hidden. With two,
                // secondButton also gets entry 1's text and its own click handler.
                if (data.getData().getBtns().size() >= 2) {
                    CustomMsgDataBtn secondButtonData = data.getData().getBtns().get(1);
                    secondButton.setText(secondButtonData.getText());
                    CustomMsgDataBtn finalSecondButtonData = secondButtonData;
                    secondButton.setOnClickListener(v -> onSecondButtonClick(finalSecondButtonData, content ,  secondButton, firstButton, v));
                } else {
                    secondButton.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(secondButton, View.GONE);
                }
            }

        }

        // When card data is already stored, the card is drawn first and the request runs
        // afterwards. The user sees the stored state until the reply arrives.
        if (needRequest) {
            IMHelper.getInstance().refreshRobot(GlobalConfig.getCurrentActivity(),
                    data.getCardParam(),
                 (CustomMsgDataData reply) -> onRefreshDataLoaded(content,  secondButton, firstButton, reply));
        }
    }

    /**
     * Replaces the whole card data with the reply and, while the views still show this card,
     * redraws without a new request.
     */
    private void onFirstButtonResult(TextView content, TextView secondButton, TextView firstButton, CustomMsgDataData reply) {
        data.setData(reply);
        if (content.getTag() == this) {
            refresh(content,  secondButton, firstButton,false);
        }
    }

    private void onFirstButtonClick(CustomMsgDataBtn finalFirstButtonData, TextView content, TextView secondButton, TextView firstButton, View v) {
        // VdsAgent receives the clicked view first. clickRobot then gets the card parameter and
        // this button's parameter, and its reply replaces all card data.
        VdsAgent.lambdaOnClick(v);
        IMHelper.getInstance().clickRobot(
                GlobalConfig.getCurrentActivity(),
                messageData.customShareMessageData().getCardParam(),
                finalFirstButtonData.getBtnParam(),
                (CustomMsgDataData reply) -> onFirstButtonResult(content,  secondButton, firstButton, reply));
    }

    private void onSecondButtonResult(TextView content, TextView secondButton, TextView firstButton, CustomMsgDataData reply) {

        // Same handling as the first button's reply: store the reply, then redraw without a
        // request only if the views still show this card.
        data.setData(reply);
        if (content.getTag() == this) {
            refresh(content,  secondButton, firstButton,false);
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

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        ItemCustomMessageStyleChatViewBinding binding = holder.binding;
        // The left and right avatar, name and content views all go to the base class, along with
        // the timestamp view below.
        bindCommonUserInfo(binding.imageAvatarLeft, binding.imageAvatarRight, binding.textUserNameLeft, binding.textUserNameRight, binding.layoutContentLeft, binding.layoutContentRight);
        bindChatTimestamp(binding.chatTimestamp);
        // The tag marks which model currently owns these views. Every async result checks it
        // before drawing.
        binding.content.setTag(this);
        // Unlike the result callbacks, bind always passes needRequest true, so every bind issues
        // one refreshRobot call.
        refresh(binding.content, binding.secondButton, binding.firstButton, true);
    }
}
