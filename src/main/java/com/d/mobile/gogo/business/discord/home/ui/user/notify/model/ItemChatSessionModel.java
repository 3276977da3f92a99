package com.d.mobile.gogo.business.discord.home.ui.user.notify.model;

import android.text.format.DateFormat;
import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.home.ui.user.HomeNotificationPresenter;
import com.d.mobile.gogo.business.discord.home.ui.user.notify.entity.IMChatSessionData;
import com.d.mobile.gogo.business.discord.user.api.UserInfoApi;
import com.d.mobile.gogo.business.im.IMChatMsgActivity;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.databinding.ItemChatSessionViewBinding;
import com.galravan.photon.im.PhotonIMSession;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.talvetra.framework.cement.CementAdapter;

/**
 * A one-to-one IM session: the other user, the last message, its time and the unread count. A tap
 * opens the chat; a long press offers deleting the item.
 */
public class ItemChatSessionModel extends BaseItemNotifyModel<HomeNotificationPresenter, ItemChatSessionModel.ViewHolder> {

    public final IMChatSessionData data;
    public SimpleUserInfo userInfo;

    public ItemChatSessionModel(IMChatSessionData data) {
        this.data = data;
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        super.bindData(holder);
        PhotonIMSession session = data.getItemSession();
        ItemChatSessionViewBinding b = holder.binding;
        b.subTitle.setText(session.lastMsgContent);
        b.timestamp.setText(DateFormat.format("MM-dd HH:mm", session.lastMsgTime));
        b.unreadCount.setText(session.unreadCount > 0 ? String.valueOf(session.unreadCount) : "");
        if (userInfo == null) {
            b.mainTitle.setText(session.chatWith);
            UserInfoApi.request(null, session.chatWith, user -> {
                userInfo = user;
                showUser(b);
            });
        } else {
            showUser(b);
        }
        ClickUtils.setOnClick(holder.itemView, v -> {
            if (userInfo != null) {
                IMChatMsgActivity.start(userInfo, null, null);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            showActionSheet(model -> presenter.removeItem(this));
            return true;
        });
    }

    private void showUser(ItemChatSessionViewBinding b) {
        if (userInfo == null) {
            return;
        }
        b.mainTitle.setText(userInfo.getNickname());
        GlideUtils.loadCircle(userInfo.getAvatar(), b.avatar);
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_chat_session_view;
    }

    public static class ViewHolder extends BaseViewHolder<ItemChatSessionViewBinding> {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
