/*
 * Static helpers that pass image URLs to a shared load strategy and test whether a string names
 * the gif format.
 */
package com.pelrotia.zhiqiu.common.utils.gif;

import android.text.TextUtils;

import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;
import com.pelrotia.zhiqiu.common.utils.glide.momo.MoMoImageLoadStrategy;

public class GifUtils {

    /**
     * Must be assigned before resolveUrl is called, because resolveUrl reads it without a null
     * check.
     */
    public static MoMoImageLoadStrategy loadStrategy;

    /**
     * 按照图片加载策略处理
     *
     * @param imageUrl
     * @param bucket    ImageBucket对象
     * @return
     */

    public static String resolveUrl(String imageUrl, ImageBucket bucket) {
        return loadStrategy.buildUrlDefault(imageUrl, bucket);
    }

    /**
     * 判断是不是gif
     *
     * @param imageUrl
     * @return
     */
    public static boolean isGif(String imageUrl) {
        // Returns true only when the string RR.toStringOrEmpty returns matches "gif" exactly, with
        // case.
        return TextUtils.equals(RR.toStringOrEmpty(imageUrl), "gif");
    }
}
