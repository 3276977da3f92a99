/*
 * Opens a feed item's media full screen: a tapped video goes to the video player activity, while a
 * tapped image opens the image previewer over every media of the item. Each preview entry pairs a
 * media URL with the on-screen rectangle of the matching grid cell, so the previewer can animate
 * from that cell. previewMedia picks the path, buildPreviewBeans builds the entries, and
 * indexOfMedia chooses which entry is shown first by matching guids.
 */
package com.d.mobile.gogo.tools.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridLayout;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.tools.AppTool;
import com.d.mobile.gogo.tools.preview.entity.PhotoPreviewBean;
import com.d.mobile.gogo.tools.video.CommonVideoPlayerActivity;
import com.d.mobile.gogo.tools.video.VideoUtils;
import com.d.utils.Cu;
import com.pelrotia.imagepreview.GPreviewBuilder;
import com.pelrotia.zhiqiu.common.utils.GlobalConfig;
import com.pelrotia.zhiqiu.common.utils.gif.GifUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImagePreviewUtils {

    /**
     * Returns the position of the first item whose guid equals the media's guid. If none matches
     * it falls back to 0, so the previewer opens on the first entry. media must not be null, and
     * TextUtils.equals counts two null guids as equal.
     */
    public static int indexOfMedia(ItemCommonFeedEntity.ItemMedia media, List<ItemCommonFeedEntity.ItemMedia> list) {
        for (int index = 0; index < list.size(); index++) {
            final ItemCommonFeedEntity.ItemMedia item = list.get(index);
            if (TextUtils.equals(media.getGuid(), item.getGuid())) {
                return index;
            }
        }
        return 0;
    }

    public static void previewMedia(GridLayout mLayout, ItemCommonFeedEntity entity, ItemCommonFeedEntity.ItemMedia media) {
        List<ItemCommonFeedEntity.ItemMedia> images = entity.getImages();
        // Nothing opens when the item has no media list or no media was given, even for a video.
        if (Cu.isNullOrEmpty(images) || media == null) {
            return;
        }
        if (VideoUtils.isVideo(media)) {
            ItemCommonFeedEntity entity1 = new ItemCommonFeedEntity();
            // The player gets a copy whose guid is the built URL; the caller's media keeps its guid.
            ItemCommonFeedEntity.ItemMedia video = new ItemCommonFeedEntity.ItemMedia(media);
            video.setGuid(AppTool.buildImageUrl(media.getGuid(), ImageBucket.FEED, ImageLevel.VIDEO));
            entity1.setImages(Collections.singletonList(video));
            CommonVideoPlayerActivity.launch(entity1);
            return;
        }

        // The previewer needs a live activity; with none, or with one that is finishing, the tap
        // is ignored.
        Activity activity = GlobalConfig.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        GPreviewBuilder builder = GPreviewBuilder.from(activity);
        List<PhotoPreviewBean> beans = buildPreviewBeans(mLayout, images);
        builder.setData(beans);
        builder.setAnimEnabled(true);
        builder.setCurrentIndex(indexOfMedia(media, images));
        builder.setType(GPreviewBuilder.IndicatorType.Dot);
        builder.start();
    }

    public static List<PhotoPreviewBean> buildPreviewBeans(GridLayout layout, List<ItemCommonFeedEntity.ItemMedia> medias) {
        List<PhotoPreviewBean> photoPreviewBeans = new ArrayList<>();
        int childCount = layout.getChildCount();
        for (int i = 0; i < medias.size(); i++) {
            View childView;
            // Entries and grid cells are paired by position. Media past the last cell reuse the
            // last cell's rectangle: 5 media and 3 cells give media 3 and 4 the rect of cell 2.
            // With no cells, getChildAt(-1) returns null and that media gets no entry.
            if (i >= childCount) {
                childView = layout.getChildAt(childCount - 1);
            } else {
                childView = layout.getChildAt(i);
            }
            if (childView != null) {
                Rect rect = new Rect();
                // Fills rect with the screen coordinates of the cell's visible part; the previewer
                // animates to and from this area.
                childView.getGlobalVisibleRect(rect);
                ItemCommonFeedEntity.ItemMedia media = medias.get(i);
                String url;
                // A video is shown as its still image, a GIF uses the GIF URL, and any other image
                // uses the large level.
                if (VideoUtils.isVideo(media)) {
                    url = VideoUtils.getImageUrl(media.getGuid(), ImageBucket.FEED);
                } else if (GifUtils.isGif(media.getExt())) {
                    url = GifUtils.resolveUrl(media.getGuid(), ImageBucket.FEED);
                } else {
                    url = AppTool.buildImageUrl(medias.get(i).getGuid(), ImageBucket.FEED, ImageLevel.L);
                }
                PhotoPreviewBean bean = new PhotoPreviewBean("", url, rect);
                photoPreviewBeans.add(bean);
            }
        }
        return photoPreviewBeans;
    }
}
