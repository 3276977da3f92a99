package com.d.mobile.gogo.business.discord.home.mvp.model;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.home.mvp.presenter.BaseDiscordDetailPresenter;
import com.d.mobile.gogo.business.im.IMMessageUtils;
import com.d.mobile.gogo.databinding.ItemDiscordAvatarBinding;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

public class ItemDiscordAvatarModel extends BaseCellModel<BaseDiscordDetailPresenter, ItemDiscordAvatarModel.ViewHolder> {

    public DiscordInfoEntity info;
    public View indicatorView;
    public boolean selected = false;
    public View unreadView;

    public ItemDiscordAvatarModel(DiscordInfoEntity info) {
        this.info = info;
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    private void onAvatarClicked(ViewHolder holder, View view) {
        presenter.onDiscordItemSelected(holder.getLayoutPosition(), info);
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    @Override
    public void bindData(@NonNull ViewHolder holder) {
        super.bindData(holder);
        ItemDiscordAvatarBinding b = holder.binding;
        ClickUtils.setOnClick(holder.itemView, v -> onAvatarClicked(holder, v));
        indicatorView = b.selectedIndicator;
        indicatorView.setVisibility(selected ? View.VISIBLE : View.GONE);
        unreadView = b.unreadDot;
        updateUnreadBadge();
        GlideUtils.loadCenterCropDefault(10, b.ivAvatar, info.getAvatar());
        Log.e("HHH", "bindData: " + IMMessageUtils.getUnreadCount(info.getDiscordId()));
    }

    public DiscordInfoEntity getInfo() {
        return info;
    }

    public void setInfo(DiscordInfoEntity info) {
        this.info = info;
    }

    public void updateUnreadBadge() {
        if (unreadView == null) {
            return;
        }
        unreadView.setVisibility(IMMessageUtils.getUnreadCount(info.getDiscordId()) > 0 ? View.VISIBLE : View.GONE);
    }

    public void setSelectedFlag(boolean selected) {
        this.selected = selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        if (indicatorView == null) {
            return;
        }
        indicatorView.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_discord_avatar;
    }

    public static class ViewHolder extends BaseViewHolder<ItemDiscordAvatarBinding> {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
