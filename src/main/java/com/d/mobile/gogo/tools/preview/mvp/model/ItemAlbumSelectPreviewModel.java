/*
 * Shows one already chosen media item as a thumbnail in a preview strip, and hands that item back
 * to a callback when tapped. The media is fixed at construction. bindData only loads its path into
 * the image and rebinds the click listener. The click reads the callback field at tap time, so
 * setClickCallback can be called before or after binding.
 */
package com.d.mobile.gogo.tools.preview.mvp.model;

import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.databinding.ItemAlbumSelectPreviewImageBinding;
import com.d.mobile.gogo.tools.preview.mvp.presenter.AlbumPreviewPresenter;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

/**
 * Description: 相册列表item
 */
public class ItemAlbumSelectPreviewModel extends BaseCellModel<AlbumPreviewPresenter, ItemAlbumSelectPreviewModel.ViewHolder> {

    public Callback<ItemCommonFeedEntity.ItemMedia> clickCallback;
    public ItemCommonFeedEntity.ItemMedia media;

    public ItemAlbumSelectPreviewModel(ItemCommonFeedEntity.ItemMedia media) {
        this.media = media;
    }

    private void onItemClicked(View view) {
        // Without a callback the tap is dropped.
        if (clickCallback != null) {
            clickCallback.onResult(media);
        }
    }

    @Override
    public void bindData(@NonNull ItemAlbumSelectPreviewModel.ViewHolder holder) {
        GlideUtils.loadCenterCropDefault(6, holder.binding.imagePicture, media.getMediaPath());
        // Binding the listener on each bind keeps a recycled holder tied to this model's media.
        ClickUtils.setOnClickListener(holder.itemView, this::onItemClicked);
    }

    public ItemCommonFeedEntity.ItemMedia getMedia() {
        return media;
    }


    public void setClickCallback(Callback<ItemCommonFeedEntity.ItemMedia> clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    public @NonNull
    CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }


    public static class ViewHolder extends BaseViewHolder<ItemAlbumSelectPreviewImageBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_album_select_preview_image;
    }
}
