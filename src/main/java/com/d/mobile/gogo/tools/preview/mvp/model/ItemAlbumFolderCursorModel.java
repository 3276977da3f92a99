/*
 * Shows one album folder as a list cell with its cover, display name and item count, and reports
 * the Album when the cell is tapped. The Context given at construction serves both the cover load
 * and the name lookup. The tap is forwarded only if a callback is set at the time of the click.
 */
package com.d.mobile.gogo.tools.preview.mvp.model;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.databinding.ItemAlbumFolderViewBinding;
import com.d.mobile.gogo.tools.preview.mvp.presenter.MediaSelectPresenter;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;
import com.zhihu.matisse.internal.entity.Album;

public class ItemAlbumFolderCursorModel
        extends BaseCellModel<MediaSelectPresenter, ItemAlbumFolderCursorModel.ViewHolder> {


    public Callback<Album> clickCallback;

    public Album album;

    public Context context;

    public ItemAlbumFolderCursorModel(Context context, Album album) {
        this.album = album;
        this.context = context;
    }

    private void onItemClicked(View v) {
        // With no callback set, the tap does nothing.
        if (clickCallback != null) {
            clickCallback.onResult(album);
        }
    }

    @Override
    public void bindData(@NonNull ItemAlbumFolderCursorModel.ViewHolder holder) {
        GlideUtils.loadUri(context, album.getCoverUri(), holder.binding.imagePicture, 10);
        holder.binding.textName.setText(album.getDisplayName(context));
        holder.binding.textNum.setText(String.valueOf(album.getCount()));

        // The listener is attached again on every bind, so a recycled holder reports this model's
        // album.
        ClickUtils.setOnClickListener(holder.itemView, this::onItemClicked);
    }

    /**
     * Returns the model so the callback can be set in the same expression that creates it.
     */
    public ItemAlbumFolderCursorModel setClickCallback(Callback<Album> clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }


    @Override
    public @NonNull
    CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }


    public static class ViewHolder extends BaseViewHolder<ItemAlbumFolderViewBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_album_folder_view;
    }
}
