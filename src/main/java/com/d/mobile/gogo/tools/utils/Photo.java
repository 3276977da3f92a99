package com.d.mobile.gogo.tools.utils;

import com.d.mobile.gogo.business.discord.entity.ItemCommonFeedEntity;
import com.d.mobile.gogo.tools.media.MediaType;

/**
 * Kind tests for album media.
 */
public class Photo {

    /** A still picture or a GIF. */
    public static boolean isImage(ItemCommonFeedEntity.ItemMedia media) {
        MediaType type = media.getMediaType();
        return type == MediaType.PICTURE || type == MediaType.GIF;
    }
}
