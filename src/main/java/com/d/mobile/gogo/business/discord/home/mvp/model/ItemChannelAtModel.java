package com.d.mobile.gogo.business.discord.home.mvp.model;

import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordMemberListEntity;
import com.d.mobile.gogo.business.discord.setting.fragment.role.entity.RoleEntity;
import com.d.mobile.gogo.business.user.SimpleUserInfo;
import com.d.mobile.gogo.databinding.ItemChannelAtBinding;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.Callback2;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.DrawableBgUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

public class ItemChannelAtModel extends BaseCellModel<EmptyPresenter, ItemChannelAtModel.ViewHolder> {

    public final Callback2<Boolean, SimpleUserInfo> callback;
    public final DiscordMemberListEntity.DiscordUserInfo userInfo;

    public ItemChannelAtModel(DiscordMemberListEntity.DiscordUserInfo userInfo, Callback2<Boolean, SimpleUserInfo> submit) {
        this.userInfo = userInfo;
        this.callback = submit;
    }

    private void onUserClicked(View view) {
        callback.onResult(false, userInfo);
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        super.bindData(holder);
        ItemChannelAtBinding b = holder.binding;
        GlideUtils.loadCircle(userInfo.getAvatar(), b.ivAvatar);
        b.tvNickname.setText(userInfo.getNickname());

        ClickUtils.setOnClick(b.layoutItem, v -> onUserClicked(v));

        if (userInfo.getRoles() == null || userInfo.getRoles().size() <= 0) {
            b.tvRole.setVisibility(View.GONE);
        } else {
            RoleEntity.ItemRoleBean role = userInfo.getRoles().get(0);
            b.tvRole.setVisibility(View.VISIBLE);
            b.tvRole.setText(role.getRoleName());
            b.tvRole.setBackgroundStyle(DrawableBgUtils.parseColorOrTransparent(role.getColor()), 0, 0, 4);
        }
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_channel_at;
    }

    public static class ViewHolder extends BaseViewHolder<ItemChannelAtBinding> {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
