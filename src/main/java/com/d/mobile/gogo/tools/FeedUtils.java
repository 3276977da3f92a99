/*
 * Turns a publish draft's media into a list and works out on-screen tile sizes for feed media.
 */
package com.d.mobile.gogo.tools;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.tools.media.ItemPreparePublishData;
import com.d.mobile.gogo.tools.media.MediaSizeInfo;
import com.d.mobile.gogo.tools.video.FeedStyleType;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedUtils {
    /**
     * The draft's media in the order they were picked; none when the draft holds no media.
     */
    public static List<ItemCommonFeedEntity.ItemMedia> getMediaList(ItemPreparePublishData sticker) {
        // Copies the map's values into a new list, so changing the list leaves the map untouched.
        return sticker.getMediaMap() == null ? new ArrayList<>() : new ArrayList<>(sticker.getMediaMap().values());
    }

    /**
     * Width is the screen width minus the style margin, split across showFeedCount tiles; height
     * follows the media aspect ratio and is capped at 4/3 of the width. For example, screen 1080,
     * margin 40 and two tiles give width 520, and a 1000x2000 image gives 1040, capped to 693. A
     * height that works out to zero, for example when the media height is zero, falls back to the
     * width.
     */
    public static MediaSizeInfo calculateMediaSize(ItemCommonFeedEntity.ItemMedia media, FeedStyleType styleType) {
        int widthO = (ViewUtils.getScreenWidth() - styleType.margin()) / styleType.showFeedCount();
        int width = widthO;
        float rate = media.getWidth() * 1.0f / media.getHeight();
        int height = (int) (width / rate);
        int maxHeight = width * 4 / 3;
        height = Math.min(maxHeight, height);
        return new MediaSizeInfo(width, height == 0 ? width : height);
    }
}
