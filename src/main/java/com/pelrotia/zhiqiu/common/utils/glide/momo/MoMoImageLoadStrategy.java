/*
 * Turns a stored file key into a full download address for the image loader. getImageUrl and
 * buildUrlDefault both go through buildUrl; buildUrlDefault uses the level given to the
 * constructor. The CDN prefix comes from the replaceable imageCDN field, which by default asks
 * CdnResolver and passes it this anonymous instance.
 */
package com.pelrotia.zhiqiu.common.utils.glide.momo;

import app.core.base.aop.glide.image.cdn.CdnResolver;

import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.glide.ImageLoadStrategy;

import java.io.File;
import java.text.MessageFormat;

public class MoMoImageLoadStrategy implements ImageLoadStrategy {
    public ImageCDNInterface imageCDN = new ImageCDNInterface() {
        @Override
        public String getCDN() {
            return CdnResolver.getCdn(this);
        }
    };

    public ImageLevel imageLevel;

    public MoMoImageLoadStrategy(ImageLevel imageLevel) {
        this.imageLevel = imageLevel;
    }

    @Override
    public String getImageUrl(String originUrl, ImageBucket imageBucket, ImageLevel imageLevel) {
        return buildUrl(originUrl, imageBucket, imageLevel);
    }

    public String buildUrlDefault(String originUrl, ImageBucket imageBucket) {
        return buildUrl(originUrl, imageBucket, this.imageLevel);
    }

    @Override
    public ImageBucket getImageBucket(boolean isAvatar) {
        return isAvatar ? ImageBucket.AVATAR : ImageBucket.FEED;
    }

    /**
     * 本地文件或网络链接原样返回；
     * 否则拼接为：CDN + bucket + 前两位/第三四位/ + 原始 key + level 后缀
     */
    public final String buildUrl(String originUrl, ImageBucket imageBucket, ImageLevel imageLevel) {
        // The local-file check runs first, so a key that happens to name an existing path is
        // returned as it is rather than turned into a CDN address.
        if (existsLocally(originUrl) || isUrl(originUrl)) {
            return originUrl;
        }

        // A null key counts as empty here. Any key under four characters yields an empty string,
        // because the two folder segments need the first four characters.
        if (RR.toStringOrEmpty(originUrl).length() < 4) {
            return "";
        }

        String identifier1 = originUrl.substring(0, 2);
        String identifier2 = originUrl.substring(2, 4);

        // Example: CDN prefix "X", bucket FEED, key "abcdef12" and level M give
        // "Xchannelfeed/ab/cd/abcdef12_M.jpg".
        return MessageFormat.format("{0}{1}{2}/{3}/{4}{5}", imageCDN.getCDN(), imageBucket.getDownBucketName(), identifier1, identifier2, originUrl, imageLevel.getLevel());
    }

    public final boolean isUrl(String originUrl) {
        return RR.isHttpUrl(originUrl);
    }

    public final boolean existsLocally(String originUrl) {
        return new File(RR.toStringOrEmpty(originUrl)).exists();
    }

    /**
     * Returns this so calls can be chained; every URL built afterwards uses the new prefix.
     */
    public MoMoImageLoadStrategy setImageCDN(ImageCDNInterface imageCDN) {
        this.imageCDN = imageCDN;
        return this;
    }
}
