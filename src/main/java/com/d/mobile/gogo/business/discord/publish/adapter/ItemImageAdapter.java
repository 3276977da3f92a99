/*
 * Shows the media chosen for a post in a grid ending with an add tile, and routes taps to a
 * preview or to the album picker. The constructor appends a placeholder with mediaId -1; convert
 * sizes each cell and toggles the add button or the thumbnail. previewMedia opens a video player
 * or an image gallery over the real items, and openImagePicker hands the whole list to
 * SelectImageAlbumActivity. mediaList and the adapter's data are the same list, and setMediaList
 * replaces both.
 */
package com.d.mobile.gogo.business.discord.publish.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.d.mobile.gogo.R;
import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.tools.media.MediaType;
import com.d.mobile.gogo.tools.preview.SelectImageAlbumActivity;
import com.d.mobile.gogo.tools.preview.entity.PhotoPreviewBean;
import com.d.mobile.gogo.tools.preview.entity.SelectImageParam;
import com.d.mobile.gogo.tools.video.CommonVideoPlayerActivity;
import com.d.mobile.gogo.tools.video.VideoUtils;
import com.d.utils.Metrics;
import com.pelrotia.imagepreview.GPreviewBuilder;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemImageAdapter extends BaseQuickAdapter<ItemCommonFeedEntity.ItemMedia, BaseViewHolder> {
    public FragmentActivity activity;
    /**
     * The last element is expected to be the mediaId -1 placeholder, which previewMedia skips and
     * openImagePicker checks for.
     */
    public List<ItemCommonFeedEntity.ItemMedia> mediaList;

    public ItemImageAdapter(FragmentActivity activity, List<ItemCommonFeedEntity.ItemMedia> list) {
        super(R.layout.item_gride, list);
        this.mediaList = list;
        // trailing placeholder item that shows the "add image" button
        ItemCommonFeedEntity.ItemMedia media = new ItemCommonFeedEntity.ItemMedia();
        media.setMediaId(-1);
        // This adds to the list passed in, so the caller's list also gains the placeholder and
        // must be mutable.
        this.mediaList.add(media);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ItemCommonFeedEntity.ItemMedia media) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        lp.width = calcItemSize(ViewUtils.getScreenWidth());
        lp.height = calcItemSize(ViewUtils.getScreenWidth());
        lp.topMargin = Metrics.DP_4;
        holder.itemView.setLayoutParams(lp);
        holder.itemView.findViewById(R.id.video_pause_btn).setVisibility(VideoUtils.isVideo(media) ? View.VISIBLE : View.GONE);
        // The add button shows only on the placeholder and only while the size is not 10; with 9
        // real items plus the placeholder the tile is blank.
        holder.itemView.findViewById(R.id.item_add_image).setVisibility(media.getMediaId() == -1 && mediaList.size() != 10 ? View.VISIBLE : View.GONE);
        holder.itemView.findViewById(R.id.item_grid_image).setVisibility(media.getMediaId() != -1 ? View.VISIBLE : View.GONE);
        GlideUtils.loadCenterCropDefault(10, (ImageView) holder.itemView.findViewById(R.id.item_grid_image), media.getMediaPath());
        holder.itemView.findViewById(R.id.item_grid_image).setOnClickListener(v -> previewMedia(media));
        holder.itemView.findViewById(R.id.item_add_image).setOnClickListener(v -> openImagePicker());
    }

    public void previewMedia(ItemCommonFeedEntity.ItemMedia clickImg) {
        if (clickImg.getMediaType() == MediaType.VIDEO) {
            ItemCommonFeedEntity itemCommonFeedEntity = new ItemCommonFeedEntity();
            itemCommonFeedEntity.setImages(Collections.singletonList(clickImg));
            CommonVideoPlayerActivity.launch(itemCommonFeedEntity);
        } else {
            final List<PhotoPreviewBean> previewList = new ArrayList<>();
            int currentIndex = -1;
            int index = -1;
            // Stops before the last element to leave out the placeholder. index always equals i,
            // and a later item with the same path overwrites currentIndex, so duplicates open at
            // the last match.
            for (int i = 0; i < mediaList.size() - 1; i++) {
                ItemCommonFeedEntity.ItemMedia mediaItem = mediaList.get(i);
                index++;
                previewList.add(new PhotoPreviewBean(mediaItem.getGuid(), mediaItem.getMediaPath(), null));
                if (TextUtils.equals(mediaItem.getMediaPath(), clickImg.getMediaPath())) {
                    currentIndex = index;
                }
            }
            // A click whose path matches none of the listed items opens nothing.
            if (currentIndex < 0) {
                return;
            }
            GPreviewBuilder builder = GPreviewBuilder.from(this.activity);
            builder.setData(previewList);
            builder.setMultiFingerZoom(true);
            builder.setCurrentIndex(currentIndex);
            builder.setType(GPreviewBuilder.IndicatorType.Dot);
            builder.layout(R.layout.activity_image_preview_has_delete);
            builder.start();
        }
    }

    /**
     * Subtracts DP_50 of padding and DP_8 of gaps, then splits the rest in three. For example,
     * where DP_50 is 150 px and DP_8 is 24 px, a 1080 px screen gives (1080-150-24)/3 = 302 px.
     */
    public static int calcItemSize(int width) {
        return (subtractPadding(width) - (Metrics.DP_8)) / 3;
    }

    public static int subtractPadding(int width) {
        return width - (Metrics.DP_50);
    }

    public final void openImagePicker() {
        int count = mediaList.size() - 1;
        SelectImageParam param = SelectImageParam.builder()
                .fromPublishAppend(true)
                .appendImageList(mediaList)
                .imageCount(mediaList.get(count).getMediaId() != -1 ? mediaList.size() : count)
                .maxCanSelectCount(9)
                .maxCanSelectVideoCount(1)
                .build();

        SelectImageAlbumActivity.launch(activity, param, 8192);
    }

    /**
     * A null list is ignored. The new list is used as given, so callers must include the trailing
     * placeholder if the add tile should appear.
     */
    public void setMediaList(List<ItemCommonFeedEntity.ItemMedia> mediaList) {
        if (mediaList != null) {
            this.mediaList = mediaList;
            setNewInstance(mediaList);
            notifyDataSetChanged();
        }
    }
}
