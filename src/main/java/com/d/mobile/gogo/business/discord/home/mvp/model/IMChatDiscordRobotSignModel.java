package com.d.mobile.gogo.business.discord.home.mvp.model;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.im.entity.CustomMsgDataBtn;
import com.d.mobile.gogo.business.im.entity.CustomMsgDataData;
import com.d.mobile.gogo.business.im.entity.ItemFullMessageData;
import com.d.mobile.gogo.business.im.model.BaseItemMessageModel;
import com.d.mobile.gogo.business.im.presenter.BaseIMChatMsgPresenter;
import com.d.mobile.gogo.business.user.UserRelationUtils;
import com.d.mobile.gogo.databinding.ItemImDiscordChatRobotSignBinding;
import com.d.mobile.gogo.gotox.GotoBean;
import com.d.mobile.gogo.tools.schema.JumpHelper;
import com.d.mobile.gogo.tools.utils.CommentUtils;
import com.d.mobile.gogo.webview.mk.MKWebActivity;
import com.d.utils.Cu;
import com.d.utils.Vu;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class IMChatDiscordRobotSignModel extends BaseItemMessageModel<BaseIMChatMsgPresenter, IMChatDiscordRobotSignModel.ViewHolder> {

    public ItemFullMessageData fullData;
    public ItemImDiscordChatRobotSignBinding binding;
    public CustomMsgDataData data;

    public IMChatDiscordRobotSignModel(ItemFullMessageData fullData, CustomMsgDataData data) {
        this.fullData = fullData;
        this.data = data;
        this.itemMessage = fullData.getCurrentMessage();
    }

    private void handleGotoAction(GotoBean gotoX, GotoBean.PrmBean prm, View view) {
        if (TextUtils.equals(gotoX.getAction(), "goto_discord_chat_at")) {
            presenter.autoInputMessage(prm.getChannelId(), prm.getUserId(), prm.getName());
        } else if (TextUtils.equals(gotoX.getAction(), "goto_webview")) {
            if (UserRelationUtils.isCurrentUser(prm.getUserId())) {
                MKWebActivity.start(presenter.getCurrentActivity(), prm.getUrl(), null, null);
            } else if (!TextUtils.isEmpty(prm.getNotice())) {
                ToastUtils.show(prm.getNotice());
            }
        } else {
            try {
                JSONObject actionParams = new JSONObject(GsonUtils.toJson(prm));
                JumpHelper.getInstance().dispatchAction(gotoX.getAction(), actionParams, "channel");
            } catch (JSONException e) {
            }
        }
    }

    /**
     * 长按消息，交给 presenter 处理
     */
    private void onItemLongClick(View view) {
        this.presenter.handleLongClickItemMessage(fullData);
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
        bindUserInfo(binding.ivAvatar, binding.tvNickname, binding.userTag);

        binding.tvTime.setText(this.presenter.getShowChatTimestamp(fullData.getCurrentMessage(), fullData.getLastMessage()));
        if (data != null) {
            Vu.setTextOrHide(binding.tvTitle, data.getTitle());
            Vu.setTextOrHide(binding.tvContent, CommentUtils.parseAtText(data.getContent()));
            Vu.setTextOrHide(binding.tvTips, CommentUtils.parseAtText(data.getTips()));
            // 按钮
            CustomMsgDataBtn btnData = data.getBtn();
            if (btnData != null && btnData.getGotoX() != null && btnData.getGotoX().getPrm() != null) {
                binding.tvButton.setText(btnData.getText());
                GotoBean gotoX = btnData.getGotoX();
                GotoBean.PrmBean prm = gotoX.getPrm();
                binding.tvButton.setVisibility(View.VISIBLE);
                ClickUtils.setOnClick(binding.tvButton, view -> {
                    handleGotoAction(gotoX, prm, view);
                });
            } else {
                binding.tvButton.setVisibility(View.GONE);
            }
        }
        ClickUtils.setOnLongClick(Cu.newArrayListOf(new View[]{binding.layoutContent}), v -> onItemLongClick(v));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_im_discord_chat_robot_sign;
    }

    public static class ViewHolder extends BaseViewHolder<ItemImDiscordChatRobotSignBinding> {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
