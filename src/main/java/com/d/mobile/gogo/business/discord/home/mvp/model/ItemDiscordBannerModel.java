/*
 * Renders a banner card. bindData clears the container and inflates one row per banner with its
 * title and picture. Each row's tap goes through onBannerClicked, which reports the banner id
 * before following its goto content.
 */
package com.d.mobile.gogo.business.discord.home.mvp.model;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.DiscordBannerEntity;
import com.d.mobile.gogo.business.discord.helper.DiscordHelper;
import com.d.mobile.gogo.databinding.ItemBannerBinding;
import com.d.mobile.gogo.databinding.ItemDiscordBannerBinding;
import com.d.mobile.gogo.tools.schema.AppGotoUtils;
import com.d.utils.Cu;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.gson.GsonUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.talvetra.framework.cement.CementAdapter;
import com.talvetra.framework.cement.CementModel;

import lombok.Builder;

/**
 * The discover page's banners: a title, then one picture per banner; a tap is reported and opens
 * the banner's goto.
 */
@Builder
public class ItemDiscordBannerModel extends CementModel<ItemDiscordBannerModel.ViewHolder> {

    public final DiscordBannerEntity bannerEntity;

    @Override
    public void bindData(@NonNull ViewHolder holder) {
        super.bindData(holder);
        ItemDiscordBannerBinding b = holder.binding;
        b.textTitle.setText(bannerEntity.title);
        // The holder can be bound again, so old rows are removed first; otherwise banners would
        // pile up on each bind.
        b.layoutBanners.removeAllViews();
        // A null list gives no rows, leaving only the title.
        for (DiscordBannerEntity.ItemBannerTab tab : Cu.nullToEmptyList(bannerEntity.list)) {
            ItemBannerBinding item = DataBindingUtil.inflate(LayoutInflater.from(b.layoutBanners.getContext()),
                    R.layout.item_banner, b.layoutBanners, false);
            item.textName.setText(tab.title);
            GlideUtils.loadImage(tab.picUrl, item.imageBg);
            // Each lambda captures its own tab, so a row reports and opens the banner it shows.
            ClickUtils.setOnClick(item.getRoot(), v -> onBannerClicked(tab));
            b.layoutBanners.addView(item.getRoot());
        }
    }

    private void onBannerClicked(DiscordBannerEntity.ItemBannerTab tab) {
        DiscordHelper.getInstance().reportBannerClick(tab.bannerId);
        // Without goto content the click is still reported, but nothing opens.
        if (tab.gotoContent != null) {
            // The goto object is passed on as its JSON text.
            AppGotoUtils.gotoSchemaDefault(GsonUtils.toJson(tab.gotoContent));
        }
    }

    @NonNull
    @Override
    public CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_discord_banner;
    }

    public static class ViewHolder extends BaseViewHolder<ItemDiscordBannerBinding> {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
