package com.pelrotia.zhiqiu.common.utils.glide;

import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageLevel;

/**
 * Turns an image key into the URL GlideUtils loads.
 */
public interface ImageLoadStrategy {

    /** The URL of the key in the bucket at the level; URLs and local paths come back unchanged. */
    String getImageUrl(String originUrl, ImageBucket imageBucket, ImageLevel imageLevel);

    /** The bucket images of the kind are kept in. */
    ImageBucket getImageBucket(boolean isAvatar);
}
