/*
 * Recycler cell that shows one discord search result (avatar, title, member info, description)
 * with one action button. The button's label and behaviour depend on whether the user has already
 * joined. For a joined discord the tap passes the entity straight to the owner's callback.
 * Otherwise it asks DiscordHelper for a direct join, and the callback fires from that join's
 * completion. The callback comes from whoever creates the cell.
 */
package com.d.mobile.gogo.tools.search.mvp.model;

import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordInfoEntity;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.databinding.ItemDiscordSearchBinding;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.base.mvp.presenter.EmptyPresenter;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

public class ItemDiscordSearchMode extends BaseCellModel<EmptyPresenter<?>, ItemDiscordSearchMode.ViewHolder> {

    public DiscordInfoEntity discordInfo;
    public Callback<DiscordInfoEntity> callback;

    public ItemDiscordSearchMode(DiscordInfoEntity discordInfo, Callback<DiscordInfoEntity> callback) {
        this.discordInfo = discordInfo;
        this.callback = callback;
    }

    /**
     * Passed to joinDiscordDirect as its completion hook, and forwards this cell's discordInfo to
     * the owner's callback.
     */
    private void notifyCallback(DiscordInfoEntity info){
        callback.onResult(discordInfo);
    }

    /**
     * A joined discord only needs opening, so the callback runs at once. Otherwise the join
     * request runs first and the callback waits for it.
     */
    private void onJoinClicked(boolean hasJoin, View v){
        if (hasJoin){
            callback.onResult(discordInfo);
            return;
        }
        DiscordHelper.getInstance().joinDiscordDirect(discordInfo.getDiscordId(), this::notifyCallback);
    }

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        GlideUtils.loadImage(discordInfo.getAvatar(), holder.binding.icon);
        holder.binding.tagText.setText(discordInfo.getTitle());
        holder.binding.extraText.setText(discordInfo.generateMembersInfo());
        holder.binding.infoText.setText(discordInfo.getDesc());

        // hasJoin is captured at bind time, so a tap acts on the join state from when the row was
        // last bound, not on the state at the moment of the tap.
        boolean hasJoin = discordInfo.hasJoinDiscord();
        // The first label is shown for a discord already joined, the second for one not yet
        // joined.
        holder.binding.nameText.setText(hasJoin ? "查看" : "立即加入");
        ClickUtils.setClickListener(holder.binding.nameText, v->onJoinClicked(hasJoin, v));
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_discord_search;
    }

    public static class ViewHolder extends BaseViewHolder<ItemDiscordSearchBinding> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
