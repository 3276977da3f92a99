/*
 * Binds one cell of a three-column album grid from one row of a shared media cursor, and decides
 * whether the cell can be tapped. bindData moves the cursor to position and builds an ItemMedia
 * from that row. It checks the row against the media map of the draft for the presenter's current
 * channel, then sets the thumbnail, duration, GIF badge, selection tag and mask. The click handler
 * reads the media and onlyVideoSelected values that the latest bind wrote. Rows labelled Capture
 * and rows with an empty file show a placeholder icon.
 */
package com.d.mobile.gogo.tools.preview.mvp.model;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.databinding.ItemAlbumMediaViewBinding;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.media.MediaKey;
import com.d.mobile.gogo.tools.media.MediaSizeInfo;
import com.d.mobile.gogo.tools.media.MediaType;
import com.d.mobile.gogo.tools.persistence.provider.DraftFeedDataProvider;
import com.d.mobile.gogo.tools.preview.mvp.presenter.MediaSelectPresenter;
import com.d.mobile.gogo.tools.utils.AlbumPhotoUtils;
import com.d.utils.Cu;
import com.talvetra.framework.cement.CementAdapter;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseCellModel;
import com.pelrotia.zhiqiu.common.base.mvp.model.BaseViewHolder;
import com.pelrotia.zhiqiu.common.utils.ClickUtils;
import com.pelrotia.zhiqiu.common.utils.FileUtils;
import com.pelrotia.zhiqiu.common.utils.FormatUtils;
import com.pelrotia.zhiqiu.common.utils.NumberUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Description: 相册列表item
 */
public class ItemAlbumCursorModel extends BaseCellModel<MediaSelectPresenter, ItemAlbumCursorModel.ViewHolder> {

    /**
     * Row index into the cursor. bindData moves the cursor here on each bind, which lets many
     * cells share one cursor.
     */
    public int position;
    public Cursor cursor;
    /**
     * Set by bindData to whether the row's path has a key in the current draft's media map. It
     * drives the selection tag for non-video items.
     */
    public boolean inMediaMap;
    /**
     * bindData replaces this with an empty ItemMedia at the start of each bind and fills it only
     * for rows with a non-empty file, so placeholder cells pass an empty media to the callback.
     */
    public ItemCommonFeedEntity.ItemMedia media;
    public Callback<ItemCommonFeedEntity.ItemMedia> clickCallback;
    /**
     * True when the draft already holds an item of a known non-video type and this cell is a
     * video. It both drops taps and shows the mask, so images and videos are not picked together.
     */
    public boolean onlyVideoSelected;
    public DraftFeedDataProvider draftProvider;


    private void onItemClicked(View view) {
        // Taps are ignored while onlyVideoSelected is set, so a masked video cell never reaches
        // the callback.
        if (clickCallback != null && !onlyVideoSelected) {
            clickCallback.onResult(media);
        }
    }

    @Override
    public void bindData(@NonNull ItemAlbumCursorModel.ViewHolder holder) {
        media = new ItemCommonFeedEntity.ItemMedia();
        // If the cursor cannot reach position, no column is read and every overlay is hidden;
        // inMediaMap then keeps its previous value.
        if (cursor.moveToPosition(position)) {
            // Column 5 serves as the file path, used both as the draft lookup key and for the file
            // checks.
            String path = cursor.getString(5);
            MediaKey mediaKey = AppTool.findMediaKey(draftProvider.findDraft(presenter.getCurChannelId()).getMediaMap(), path);
            inMediaMap = mediaKey != null;
            ItemAlbumMediaViewBinding binding = holder.binding;
            // Cells are square and a third of the screen wide: a 1080-pixel screen gives 360 by
            // 360 for both the cell and the image.
            int width = ViewUtils.getScreenWidth() / 3;
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            lp.width = width;
            lp.height = width;
            holder.itemView.setLayoutParams(lp);
            ClickUtils.setOnClickListener(holder.itemView, this::onItemClicked);

            FrameLayout.LayoutParams picLp = (FrameLayout.LayoutParams) binding.imagePicture.getLayoutParams();
            picLp.width = width;
            picLp.height = width;
            binding.imagePicture.setLayoutParams(picLp);

            if (TextUtils.equals(cursor.getString(1), "Capture")) {
                binding.imagePicture.setImageResource(R.drawable.icon_album_button);
                hideMediaViews(holder);
            } else if (!FileUtils.isEmptyFile(path)) {
                long timeLong = AlbumPhotoUtils.getFileLastModified(path);
                MediaSizeInfo sizeInfo = AlbumPhotoUtils.getPictureSize(path);
                MediaType mediaType = MediaType.getTypeByMimeType(cursor.getString(2));
                // A .mp4 suffix overrides the type taken from the MIME column, so such files get
                // the video badge and duration.
                if (path.toLowerCase().endsWith(".mp4")) {
                    mediaType = MediaType.VIDEO;
                }
                media = new ItemCommonFeedEntity.ItemMedia(cursor.getInt(0), sizeInfo.getWidth(), sizeInfo.getHeight(),
                        timeLong, path, mediaType);
                binding.textVideoDuration.setVisibility(mediaType == MediaType.VIDEO ? View.VISIBLE : View.GONE);
                binding.iconGif.setVisibility(mediaType == MediaType.GIF ? View.VISIBLE : View.GONE);
                // Column 4 is read as milliseconds, falling back to 0 when it cannot be parsed. A
                // video with 0 then has its length read from the file.
                long duration = NumberUtils.parseLongOrDefault(cursor.getString(4), 0L);
                if (duration == 0 && media.getMediaType() == MediaType.VIDEO) {
                    duration = FormatUtils.getVideoDurationMs(media.getMediaPath());
                }
                // Whole seconds for the label: 95,400 ms gives 95.
                int durationTime = (int) (duration / 1000);
                binding.textVideoDuration.setText(RR.toStringOrEmpty(FormatUtils.formatDuration(durationTime)));
                if (mediaType == MediaType.NONE) {
                    binding.imagePicture.setImageResource(R.drawable.icon_album_button);
                } else {
                    GlideUtils.loadImage(media.getMediaPath(), binding.imagePicture);
                }
                //标记是否选中
                binding.imageSelectTag.setVisibility((mediaType != MediaType.VIDEO && inMediaMap) ? View.VISIBLE : View.GONE);
            } else {
                binding.imagePicture.setImageResource(R.drawable.icon_album_button);
                hideMediaViews(holder);
            }

            //判断是否含有非视频的媒体
            LinkedHashMap<MediaKey, ItemCommonFeedEntity.ItemMedia> mediaMap = draftProvider.findDraft(presenter.getCurChannelId()).getMediaMap();
            // Walks the draft's entries and stops at the first one whose type is set and is not
            // VIDEO. Entries with a null type never count.
            boolean hasNotVideoType = false;
            for (Map.Entry<MediaKey, ItemCommonFeedEntity.ItemMedia> entry : mediaMap.entrySet()) {
                if (entry.getValue().getMediaType() != null && entry.getValue().getMediaType() != MediaType.VIDEO) {
                    hasNotVideoType = true;
                    break;
                }
            }
            //不支持图片视频同时选择
            onlyVideoSelected = hasNotVideoType && (Cu.isMapNotEmpty(mediaMap) && media.getMediaType() == MediaType.VIDEO);
            binding.viewMask.setVisibility(onlyVideoSelected ? View.VISIBLE : View.GONE);
            // Returning here keeps the hideMediaViews call below for the case where the cursor
            // move fails.
            return;
        }
        hideMediaViews(holder);
    }

    public ItemCommonFeedEntity.ItemMedia getMedia() {
        return media;
    }

    public final void hideMediaViews(@NonNull ItemAlbumCursorModel.ViewHolder holder) {
        holder.binding.viewMask.setVisibility(View.GONE);
        holder.binding.imageSelectTag.setVisibility(View.GONE);
        holder.binding.textVideoDuration.setVisibility(View.GONE);
        holder.binding.iconGif.setVisibility(View.GONE);
    }

    public boolean isInMediaMap() {
        return inMediaMap;
    }

    @Override
    public @NonNull
    CementAdapter.IViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    public void setInMediaMap(boolean inMediaMap) {
        this.inMediaMap = inMediaMap;
    }

    public void setOnlyVideoSelected(boolean onlyVideoSelected) {
        this.onlyVideoSelected = onlyVideoSelected;
    }

    public static class ViewHolder extends BaseViewHolder<ItemAlbumMediaViewBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_album_media_view;
    }
}
